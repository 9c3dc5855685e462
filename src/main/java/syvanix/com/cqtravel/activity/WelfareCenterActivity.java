/*
 * Lists the user's coupons in two groups. The first group is available coupons that can be
 * claimed, marked isWelfare; the second group is the coupon snapshots that follow them. init sets
 * up the list and its click handlers, then asks APIUtil for the coupons. Claiming goes through
 * addCoupon, and both replies arrive in onAPIEventReceived, which fills couponList or swaps in the
 * claimed coupon. Tapping a row opens its detail. A child tap on a claimable coupon claims it when
 * a phone is bound; on any other coupon it opens the site list.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.CouponAdapter;
import syvanix.com.cqtravel.databinding.ActivityWelfareCenterBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.network.AddCouponResponse;
import syvanix.com.cqtravel.network.CouponResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.CouponUtil;
import syvanix.com.cqtravel.view.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

public class WelfareCenterActivity extends FullScreenToolBarActivity {
    private ActivityWelfareCenterBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, WelfareCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // The adapter wraps couponList itself. Later clear and add calls on that list change what
        // is shown once the adapter is notified.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponList = new ArrayList<>();
        couponAdapter = new CouponAdapter(couponList);
        binding.recyclerView.setAdapter(couponAdapter);
        couponAdapter.setWelfareCenter(true);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Coupon currentCoupon = couponList.get(position);
                CouponDetailActivity.start(WelfareCenterActivity.this, currentCoupon);
            }
        });
        // Shown while couponList is empty, including before the first reply arrives.
        couponAdapter.setEmptyView(EmptyViewHelper.get()
                .setDesc(getString(R.string.empty_coupon_hint))
                .setImgRes(R.drawable.empty_coupon)
                .create(this));

        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final Coupon coupon = couponList.get(position);
                // isWelfare is set only on coupons from available_coupons, and cleared once a
                // coupon is claimed.
                if (coupon.isWelfare) {
                    // Without a bound phone no claim request is sent.
                    if (hasBindPhone()) {
                        addCoupon(coupon);
                    }
                } else {
                    SiteListActivity.start(WelfareCenterActivity.this);
                }
            }
        });

        showProgressBar();
        APIUtil.getInstance().getCoupons(APIEvent.API_EVENT_CHANNEL_GET_COUPONS, getClass().getName());
    }

    private void addCoupon(final Coupon coupon) {
        showProgressBar();
        // The class name is the event source; the coupon id selects the coupon to claim.
        APIUtil.getInstance().addCoupon(APIEvent.API_EVENT_CHANNEL_ADD_COUPON, getClass().getName(), coupon.id);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_welfare_center;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.welfare_center);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivityWelfareCenterBinding) bindingLayout;
    }

    /**
     * Shared by the adapter and both click handlers; it must stay this one instance, so it is only
     * cleared and refilled, never replaced.
     */
    private List<Coupon> couponList;
    CouponAdapter couponAdapter;

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        if (getClass().getName().equals(apiEvent.getSource())) {
            if (apiEvent.isSuccessful()) {
                // Rebuilds the list with claimable coupons first, then snapshots. For example, 2
                // available and 3 snapshots give 5 rows, and only the first 2 are marked
                // isWelfare.
                if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_COUPONS) {
                    hideProgressBar();
                    final CouponResponse response = (CouponResponse) apiEvent.getResponseBody();
                    List<Coupon> welfareCoupons = response.available_coupons;
                    // Cleared before refilling, so a repeated load does not duplicate rows.
                    couponList.clear();
                    if (welfareCoupons != null) {
                        for (Coupon coupon : welfareCoupons) {
                            coupon.isWelfare = true;
                        }
                        couponList.addAll(welfareCoupons);
                    }
                    if (response.coupon_snapshots != null) {
                        couponList.addAll(response.coupon_snapshots);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Adapter changes are posted to the UI thread, since the list backing
                            // it has just changed.
                            couponAdapter.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                handleAPIFailure(apiEvent);
                hideProgressBar();
            }
        }
        if (apiEvent.isSuccessful() && apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_ADD_COUPON) {
            hideProgressBar();
            final AddCouponResponse couponResponse = (AddCouponResponse) apiEvent.getResponseBody();
            Coupon coupon = couponResponse.coupon_snapshot;
            // After a claim the coupon counts as owned; its child tap now opens the site list
            // instead of claiming again.
            coupon.isWelfare = false;
            // Also records the claimed coupon in the shared available-coupon store that CouponUtil
            // keeps.
            CouponUtil.getAvailableInstance().addOrUpdate(coupon);
            // indexOf finds the entry through Coupon.equals; the claimed coupon then replaces it
            // in place.
            final int pos = couponList.indexOf(coupon);
            couponList.set(pos, coupon);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the changed row is redrawn, not the whole list.
                    couponAdapter.notifyItemChanged(pos);
                }
            });
        }
    }
}
