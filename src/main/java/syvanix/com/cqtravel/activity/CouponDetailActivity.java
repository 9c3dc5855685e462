/*
 * Shows one coupon passed under the "coupon" extra and acts on its button according to the
 * coupon's state. A welfare coupon is claimed through APIUtil, and the reply replaces the shown
 * coupon with the returned snapshot, which then behaves as an owned coupon. An owned coupon marked
 * available later only shows a hint dialog, and any other opens the site list.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityCouponDetailBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.network.AddCouponResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.view.CustomDialog;

public class CouponDetailActivity extends FullScreenToolBarActivity implements View.OnClickListener {

    private ActivityCouponDetailBinding binding;
    private Coupon coupon;

    /**
     * Puts the coupon under the same "coupon" key that init() reads.
     */
    public static void start(Context context, Coupon coupon) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("coupon", coupon);
        context.startActivity(intent);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        coupon = getIntent().getParcelableExtra("coupon");
        binding.setCoupon(coupon);
        binding.btnUse.setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.coupon_detail);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivityCouponDetailBinding) bindingLayout;
    }

    @Override
    public void onClick(View view) {
        // Welfare coupons take the claim path first and skip the usage checks below.
        if (coupon.isWelfare) {
            showProgressBar();
            APIUtil.getInstance().addCoupon(APIEvent.API_EVENT_CHANNEL_ADD_COUPON, getClass().getName(), coupon.id);
            return;
        }
        if ("available_later".equals(coupon.usable_status)) {
            // The hint text includes the days figure that DataBindingUtil.formatCouponExpiredDays
            // derives from the coupon.
            new CustomDialog.Builder(this)
                    .setContent(getString(R.string.coupon_unavailable_temp_hint, DataBindingUtil.formatCouponExpiredDays(coupon)))
                    .setPositiveButton(R.string.known, null)
                    .show();
        } else {
            SiteListActivity.start(this);
        }
    }


    @Override
    public void onAPIEventReceived(APIEvent event) {
        // Only a reply on channel 38 is handled, and the event source is not checked. A failed
        // reply hides the progress bar and shows the error.
        if (!event.isSuccessful() && event.getChannel() == APIEvent.API_EVENT_CHANNEL_ADD_COUPON) {
            hideProgressBar();
            handleAPIFailure(event);
        }
        if (event.isSuccessful() && event.getChannel() == APIEvent.API_EVENT_CHANNEL_ADD_COUPON) {
            hideProgressBar();
            AddCouponResponse addCoupnResponse = (AddCouponResponse) event.getResponseBody();
            // The coupon is swapped for the server's snapshot and isWelfare is cleared, so the
            // next tap on the button goes down the usage path instead of claiming again.
            coupon = addCoupnResponse.coupon_snapshot;
            coupon.isWelfare = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // executePendingBindings applies the new coupon at once rather than on the
                    // next frame.
                    binding.setCoupon(coupon);
                    binding.executePendingBindings();
                }
            });
        }
    }
}
