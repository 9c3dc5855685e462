/*
 * Shows the booking screen for one ticket pack of a site. start() packs the site, the pack id and
 * an optional ticket id into the intent. init reads them back and finishes if site or pack id is
 * missing, then asks APIUtil for the pack details. onAPIEventReceived stores the reply in packInfo
 * and builds the views on the UI thread. After that, choosing a ticket type re-renders its labels,
 * metadata, calendar and price, and a calendar click updates the chosen date and the price. The
 * order button passes site and packInfo to CommitOrderActivity.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.TicketTypeAdapter;
import syvanix.com.cqtravel.databinding.ActivityTicketOrderBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.network.GetTicketPacksResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.utility.ReuseUtil;

import java.util.HashMap;
import java.util.List;

public class TicketOrderActivity extends BaseTicketActivity implements BaseQuickAdapter.OnItemClickListener,
        CalendarView.OnCalendarSelectListener {

    private ActivityTicketOrderBinding binding;

    /**
     * Required pack id; the screen closes in init when it is null.
     */
    private Integer packInfoId;
    /**
     * Optional; picks which ticket type is selected first, falling back to the first one.
     */
    private Integer ticketId;

    /**
     * The Integer arguments resolve to the Serializable overload of putExtra, so null is allowed
     * and init reads them with getSerializableExtra.
     */
    public static void start(Context context, Site site, Integer packInfoId, Integer ticketId) {
        Intent intent = new Intent(context, TicketOrderActivity.class);
        intent.putExtra("data", site);
        intent.putExtra("ticketId", ticketId);
        intent.putExtra("packInfoId", packInfoId);
        context.startActivity(intent);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // A saved bundle wins over the launch intent, so the screen rebuilds with the same site
        // and pack after recreation.
        if (savedInstanceState != null) {
            site = savedInstanceState.getParcelable("data");
            ticketId = (Integer) savedInstanceState.getSerializable("ticketId");
            packInfoId = (Integer) savedInstanceState.getSerializable("packInfoId");
        } else {
            site = getIntent().getParcelableExtra("data");
            packInfoId = (Integer) getIntent().getSerializableExtra("packInfoId");
            ticketId = (Integer) getIntent().getSerializableExtra("ticketId");
        }
        // ticketId may stay null; site and packInfoId are needed for the request below.
        if (site == null || packInfoId == null) {
            finish();
            return;
        }
        requestData();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_ticket_order;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.ticket_order);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivityTicketOrderBinding) bindingLayout;
    }

    private void requestData() {
        showProgressBar();
        // The class name is passed as the event source, so the reply can be matched to this screen
        // in onAPIEventReceived.
        APIUtil.getInstance().getTicketPacks(site.getId(), packInfoId, APIEvent.API_EVENT_CHANNEL_GET_TICKET_PACKS, getClass().getName());
    }

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {

        // Events whose source is another class are ignored here.
        if (getClass().getName().equals(apiEvent.getSource())) {
            if (apiEvent.isSuccessful()) {
                switch (apiEvent.getChannel()) {
                    case APIEvent.API_EVENT_CHANNEL_GET_TICKET_PACKS: {
                        // 获取票组详细，按照票种，规制…… 布局数据，并绘制日期选择控件
                        final GetTicketPacksResponse response = (GetTicketPacksResponse) apiEvent.getResponseBody();
                        // packInfo must be set before initView runs, since every render method
                        // reads ticket_packs from it.
                        packInfo = response.pack_info;
                        // View work is posted to the UI thread; runOnUiThread runs it at once if
                        // already on that thread, otherwise queues it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initView();
                            }
                        });
                        hideProgressBar();
                    }
                    break;
                }
            } else {
                // On failure no views are built, and only the progress bar is cleared.
                handleAPIFailure(apiEvent);
                hideProgressBar();
            }
        }
    }


    /**
     * Runs once per successful reply; it binds the ticket-type list and preselects one type.
     */
    private void initView() {
        binding.tvName.setText(packInfo.name);
        initCountPicker();
        TicketTypeAdapter ticketTypeAdapter = new TicketTypeAdapter(packInfo.ticket_packs);
        binding.recyclerViewTicketType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewTicketType.setAdapter(ticketTypeAdapter);
        ticketTypeAdapter.setOnItemClickListener(this);

        // With an empty or null ticket_packs list nothing is preselected, but the calendar
        // listener is still set.
        if (packInfo.ticket_packs != null && packInfo.ticket_packs.size() > 0) {
            int index = 0;
            if (ticketId != null) {
                // Finds the type whose id matches ticketId. For ids 11, 12, 13 and ticketId 13 the
                // index is 2; with ticketId 99 or null it stays 0.
                for (int i = 0; i < packInfo.ticket_packs.size(); i++) {
                    if (packInfo.ticket_packs.get(i).getId() == ticketId.intValue()) {
                        index = i;
                        break;
                    }
                }
            }
            ticketTypeChangedHandle(index);
            // Called for the same index right after the selection is rendered.
            addCount(index);
        }

        binding.calendarView.setOnCalendarSelectListener(this);
    }

    /**
     * Only btn_order is handled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order:
                // Ignored until the pack has loaded and totalPrice is nonzero, so a zero total
                // never opens CommitOrderActivity.
                if (packInfo != null && totalPrice != 0) {
                    CommitOrderActivity.start(this, site, packInfo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the ticket-type list reports clicks here; a click re-runs the full selection for
        // that position.
        if (adapter instanceof TicketTypeAdapter) {
            ticketTypeChangedHandle(position);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the same keys init reads first when a bundle is present.
        outState.putParcelable("data", site);
        outState.putSerializable("packInfoId", packInfoId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // onRestoreInstanceState runs after onCreate, so this reassigns the values init already
        // took from the bundle.
        site = savedInstanceState.getParcelable("data");
        packInfoId = (Integer) savedInstanceState.getSerializable("packInfoId");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /*********
     * monitor select time
     ********/
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Only user clicks are handled; renderCalendar sets the default date itself.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (isClick) {
            binding.tvEnterTime.setText(FormatUtil.formatTimeInDay(calendar.getTimeInMillis()));
            // The chosen time is kept on packInfo, which is the object handed to
            // CommitOrderActivity.
            packInfo.setSelectTimeMills(calendar.getTimeInMillis());
            countTotalPrice();
        }
    }

    /**
     * Loads the price list of the chosen ticket into the calendar and scrolls to its earliest
     * date. It then takes the calendar's current time as the default entry date, so packInfo has a
     * date before the user taps one.
     */
    private void renderCalendar(int index) {
        binding.calendarView.setTicketPriceList(packInfo.ticket_packs.get(index).getPrice_list());
        binding.calendarView.scrollToCalendar(binding.calendarView.getMinYear(), binding.calendarView.getMinMonth(),
                binding.calendarView.getMinDay());
        binding.tvEnterTime.setText(FormatUtil.formatTimeInDay(binding.calendarView.getCurrentTimeMills()));
        packInfo.setSelectTimeMills(binding.calendarView.getCurrentTimeMills());
    }

    private void renderMetaData(int index) {
        // Old rows are removed first; otherwise switching types would append a second set of
        // metadata rows.
        binding.linearMetaContainer.removeAllViews();
        ReuseUtil.renderTicketLabelRecyclerView(binding.recyclerViewLabel, packInfo.ticket_packs.get(index).getLabels());
        Ticket ticket = packInfo.ticket_packs.get(index);
        HashMap<String, String> params = new HashMap<>();
        // A missing booking-time or validity text is shown as the to_be_supplemented string, not
        // left blank.
        params.put(getString(R.string.order_time), ticket.getDes_book_time() != null ? ticket.getDes_book_time() : getString(R.string.to_be_supplemented));
        params.put(getString(R.string.expired_time2), ticket.getDes_validation() != null ? ticket.getDes_validation() : getString(R.string.to_be_supplemented));
        ReuseUtil.renderTicketMetaData(binding.linearMetaContainer,  params);
    }

    /**
     * Keeps exactly one ticket marked selected: all flags are cleared, then the chosen one is set.
     * An out-of-range position throws from data.get.
     */
    private void ticketTypeChangedHandle(int position) {
        TicketTypeAdapter adapter = (TicketTypeAdapter) binding.recyclerViewTicketType.getAdapter();
        List<Ticket> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
        }
        data.get(position).setSelect(true);
        renderMetaData(position);
        renderCalendar(position);
        // Runs after renderCalendar has stored the default date in packInfo.
        countTotalPrice();
        // The whole list is refreshed because both the old and the new selection flags changed.
        adapter.notifyDataSetChanged();
    }


    /**********
     * calculate total count and price
     *************/

    @Override
    RecyclerView getRecyclerViewBuyCount() {
        // Hook for the base class, which uses this list for the buy count.
        return binding.recyclerViewBuyCount;
    }

    @Override
    TextView getTotalPriceTextView() {
        // Hook for the base class, which uses this view to show the total price.
        return binding.tvPrice;
    }



    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        if (mainEvent.getChannel() == MainEvent.MAIN_EVENT_PAY_SUCCESS) {
        }
    }
}
