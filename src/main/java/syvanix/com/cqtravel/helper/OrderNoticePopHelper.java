/*
 * Bottom popup showing a ticket's booking notice for a site. show dims the window, stores the site
 * and ticket, toggles the order bar and calls initData. initData binds both models, wires the
 * click listeners and rebuilds the notice sections from the ticket's description fields. The order
 * button sends a logged-in user on to the ticket order screen, and the close icon just dismisses
 * the popup.
 */
package syvanix.com.cqtravel.helper;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.BaseActivity;
import syvanix.com.cqtravel.activity.TicketOrderActivity;
import syvanix.com.cqtravel.databinding.PopOrderNoticeLayoutBinding;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.utility.ReuseUtil;
import syvanix.com.cqtravel.utility.UserUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class OrderNoticePopHelper extends BasePopHelper implements View.OnClickListener {
    private PopOrderNoticeLayoutBinding binding;
    private Ticket ticket;
    private Site site;

    @Override
    void setBinding(ViewDataBinding binding) {
        this.binding = (PopOrderNoticeLayoutBinding) binding;
    }

    @Override
    int getInflateLayout() {
        return R.layout.pop_order_notice_layout;
    }

    public OrderNoticePopHelper(BaseActivity activity) {
        super(activity);
    }


    /**
     * Runs on every show because the layout binds whichever site and ticket were stored last.
     * Listeners are set here as well, since this class has no init override.
     */
    void initData() {
        binding.setSite(site);
        binding.setTicket(ticket);
        binding.layoutBottomOrder.btnOrder.setOnClickListener(this);
        binding.ivDismiss.setOnClickListener(this);
        ReuseUtil.renderTicketLabelRecyclerView(binding.recyclerViewLabel, ticket.getLabels());
        addMetaData();
    }

    @SuppressLint("SetTextI18n")
    private void addMetaData() {
        // Emptied first so that repeated shows don't stack sections left over from earlier
        // tickets.
        binding.linearMetaContainer.removeAllViews();
        // LinkedHashMap keeps insertion order, so sections render as order, fee, usage and then
        // refund, and the rows inside each section follow the order of their put calls.
        LinkedHashMap<String, LinkedHashMap<String, String>> metaData = new LinkedHashMap<>();
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        // Any description that is null shows the to_be_supplemented text instead, so every row has
        // a value.
        orderMap.put(activity.getString(R.string.order_time), ticket.getDes_book_time() != null ? ticket.getDes_book_time() : activity.getString(R.string.to_be_supplemented));
        orderMap.put(activity.getString(R.string.expired_time2), ticket.getDes_validation() != null ? ticket.getDes_validation() : activity.getString(R.string.to_be_supplemented));
        metaData.put(activity.getString(R.string.order_desc), orderMap);

        LinkedHashMap<String, String> feeMap = new LinkedHashMap<>();
        feeMap.put(activity.getString(R.string.fee_include), ticket.getDes_coverage() != null ? ticket.getDes_coverage() : activity.getString(R.string.to_be_supplemented));
        metaData.put(activity.getString(R.string.fee_desc), feeMap);

        LinkedHashMap<String, String> usageMap = new LinkedHashMap<>();
        usageMap.put(activity.getString(R.string.usage_method), ticket.getDes_usage() != null ? ticket.getDes_usage() : activity.getString(R.string.to_be_supplemented));
        usageMap.put(activity.getString(R.string.exchange_address2), ticket.getDes_exchange_address() != null ? ticket.getDes_exchange_address() : activity.getString(R.string.to_be_supplemented));
        metaData.put(activity.getString(R.string.usage_desc), usageMap);

        LinkedHashMap<String, String> refundMap = new LinkedHashMap<>();
        refundMap.put(activity.getString(R.string.refund_method), ticket.getDes_refund() != null ? ticket.getDes_refund() : activity.getString(R.string.to_be_supplemented));
        metaData.put(activity.getString(R.string.refund_desc), refundMap);

        // The built map is stored on the ticket and read back below through getMetadata.
        ticket.setMetadata(metaData);

        if (ticket.getMetadata() != null) {
            Iterator<String> iter = ticket.getMetadata().keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                // For each section this inflates a header view, sets its title to the section key,
                // and fills its content container with that section's label-value rows.
                View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_order_notice_header, null);
                TextView tvHeader = (TextView) headerView.findViewById(R.id.tv_name);
                tvHeader.setText(key);
                LinearLayout container = (LinearLayout) headerView.findViewById(R.id.linear_content_container);
                LinkedHashMap<String, String> value = ticket.getMetadata().get(key);
                container.removeAllViews();
                ReuseUtil.renderTicketMetaData(container, value);
                binding.linearMetaContainer.addView(headerView);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order:
                // A logged-out user gets the login dialog, and the popup stays open.
                if (!UserUtil.isLogin()) {
                    UserUtil.showLoginDialog(activity);
                    return;
                }
                // The popup is dismissed before the order screen starts; that screen receives the
                // site, the ticket's pack info id and the ticket's id.
                dismiss();
                TicketOrderActivity.start(activity, site, ticket.getPack_info_id(), ticket.getId());
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
        }
    }


    /**
     * Shows the popup with the order bar visible.
     */
    public void show(Site site, Ticket ticket) {
        show(site, ticket, true);
    }

    public void show(Site site, Ticket ticket, boolean isShowOrderLayout) {
        // A null site or ticket shows nothing and leaves the window undimmed.
        if (site == null || ticket == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        this.ticket = ticket;
        this.site = site;
        binding.layoutBottomOrder.getRoot().setVisibility(isShowOrderLayout ? View.VISIBLE : View.GONE);
        initData();
        super.showBottom();
    }
}
