/*
 * Lets the user request a refund for an order: it shows the order's ticket card with a status
 * label, lets the user pick a reason from a popup, and sends the order id with that reason. It is
 * opened for a result; a successful refund returns RESULT_OK and closes the screen, while a failed
 * request reports the error and leaves the screen open.
 */
package syvanix.com.cqtravel.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityRefundBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.helper.RefundReasonPopHelper;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.ReuseUtil;

public class RefundActivity extends FullScreenToolBarActivity {
    private ActivityRefundBinding binding;
    private Site site;
    private Order order;
    private RefundReasonPopHelper popHelper;

    /**
     * Takes an Activity rather than a Context because startActivityForResult is needed; the
     * request code is 5.
     */
    public static void start(Activity activity, Site site, Order order) {
        Intent starter = new Intent(activity, RefundActivity.class);
        starter.putExtra("site", site);
        starter.putExtra("order", order);
        activity.startActivityForResult(starter, 5);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // Values come only from the Intent extras. The site must have at least one image, because
        // the first one is loaded into the ticket card.
        site = getIntent().getParcelableExtra("site");
        order = getIntent().getParcelableExtra("order");

        binding.setOrder(order);
        binding.setSite(site);

        popHelper = new RefundReasonPopHelper(this);
        binding.ticketLayout.iv.setImageURI(Uri.parse(site.getImages().get(0).getImage()));

        binding.ticketLayout.labelView.setLabelText(ReuseUtil.getOrderLabel(order.charge_status));

        // The gradient is set first as the default; ticketed orders keep it, and any other status
        // replaces it with a plain grey background.
        binding.ticketLayout.labelView.setBackgroundGradient(R.color.light_royal_blue, R.color.robin_s_egg_two);
        String charge_status = order.charge_status;
        if ("ticketed".equals(charge_status)) {
            binding.ticketLayout.labelView.setBackgroundGradient(R.color.light_royal_blue, R.color.robin_s_egg_two);
        } else {
            binding.ticketLayout.labelView.setLabelBackgroundColor(R.color.pinkish_grey);
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.apply_refund);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivityRefundBinding) bindingLayout;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refund:
                showProgressBar();
                // The reason sent is whatever text tvReason holds at that moment, whether or not a
                // reason was picked from the popup.
                APIUtil.getInstance().refund(APIEvent.API_EVENT_CHANNEL_REFUND, getClass().getName(), order.id, binding.tvReason.getText().toString());
                break;

            case R.id.linear_refund_reason:
                popHelper.show(new RefundReasonPopHelper.OnCompleteListener() {
                    @Override
                    public void complete(String reason) {
                        // Picking a reason only fills tvReason; nothing is sent until btn_refund
                        // is tapped.
                        binding.tvReason.setText(reason);
                    }
                });
                break;
        }
    }

    @Override
    public void onAPIEventReceived(final APIEvent event) {

        if (!event.getSource().equals(getClass().getName())) {
            return;
        }

        if (event.getChannel() == APIEvent.API_EVENT_CHANNEL_REFUND) {
            if (event.isSuccessful()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                        toast(R.string.refund_successed);
                        // RESULT_OK is how the caller learns that the refund went through; a
                        // failure returns nothing and keeps this screen open for another try.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            } else {
                hideProgressBar();
                handleAPIFailure(event);
            }
        }
    }
}
