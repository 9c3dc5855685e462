/*
 * Lets the user pick a coupon for a purchase and sends the choice back to the activity that opened
 * this screen for a result. start packs the price, the optional current coupon id and the site id
 * into the intent, and init reads them back and asks for the user's coupons. onAPIEventReceived
 * keeps only replies for this class on the coupons channel, stores them in the shared CouponUtil
 * instance and passes its ticket coupons to initView on the UI thread. initView narrows them by
 * site and price, marks the current choice and returns the tapped coupon under "data". The not-use
 * button returns RESULT_OK with no "data".
 */
package syvanix.com.cqtravel.activity;

import android.app.Activity;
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
import syvanix.com.cqtravel.databinding.ActivitySelectCouponBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.network.CouponResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.CouponUtil;
import syvanix.com.cqtravel.utility.ReuseUtil;

import java.util.List;

public class SelectCouponActivity extends FullScreenToolBarActivity {

    private ActivitySelectCouponBinding binding;
    private float currentPrice;
    /**
     * Null means no coupon was chosen yet, because start leaves the extra out when it is null.
     */
    private Integer selectCouponId;
    private int siteId;

    public static final int REQUEST_CODE = 102;


    /**
     * The caller must be an Activity, since the result comes back to its onActivityResult with
     * REQUEST_CODE.
     */
    public static void start(Activity context, float totalPrice,Integer selectCoupon,int siteId) {
        Intent starter = new Intent(context, SelectCouponActivity.class);
        starter.putExtra("price", totalPrice);

        if(selectCoupon!=null){
            starter.putExtra("selectCoupon",selectCoupon);
        }
        starter.putExtra("siteId", siteId);
        context.startActivityForResult(starter, REQUEST_CODE);
    }


    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to a price of 0f and a site id of 0.
        currentPrice = getIntent().getFloatExtra("price", 0f);
        selectCouponId = (Integer) getIntent().getSerializableExtra("selectCoupon");
        siteId = getIntent().getIntExtra("siteId", 0);

        // Both branches of the coupons reply hide this progress bar again.
        showProgressBar();
        // 34 is the user coupons API channel
        APIUtil.getInstance().getUserCoupons(APIEvent.API_EVENT_CHANNEL_GET_USER_COUPONS, this.getClass().getName());
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.select_coupon);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivitySelectCouponBinding) bindingLayout;
    }

    @Override
    public void onAPIEventReceived(final APIEvent apiEvent) {
        // init sent this class name as the source, so replies requested by other screens on the
        // same channel are ignored here.
        if (!this.getClass().getName().equals(apiEvent.getSource()))
            return;

        if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_USER_COUPONS) {
            if (apiEvent.isSuccessful()) {
                hideProgressBar();
                final CouponResponse couponResponse = (CouponResponse) apiEvent.getResponseBody();
                // The reply is written into the shared available-coupon store first, and the
                // ticket coupons are then read back from that store.
                CouponUtil.getAvailableInstance().clearAndAll(couponResponse.available_coupons);
                final List<Coupon> couponList = CouponUtil.getAvailableInstance().getAvailableTicketCoupons();
                // initView changes views, so it is posted to the UI thread rather than run where
                // the event arrived.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initView(couponList);
                    }
                });
            } else {
                hideProgressBar();
                handleAPIFailure(apiEvent);
            }
        }
    }

    private void initView(final List<Coupon> couponList) {
        final List<Coupon> availableList = ReuseUtil.getAvailableCoupons(siteId, couponList, currentPrice);
        // A null or empty filtered list shows a count of 0, for example 3 usable coupons show 3.
        binding.setCount(availableList != null && availableList.size() > 0 ? availableList.size() : 0);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CouponAdapter couponAdapter = new CouponAdapter(availableList);
        couponAdapter.setSelectCouponId(selectCouponId);
        binding.recyclerView.setAdapter(couponAdapter);

        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes availableList, which is the same list the adapter was built
                // from, so the row and the coupon match.
                Coupon coupon = availableList.get(position);
                Intent intent = new Intent();
                intent.putExtra("data", coupon);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // A click on a child view inside a row returns the coupon the same way a tap on the row
        // does.
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Coupon coupon = availableList.get(position);
                Intent intent = new Intent();
                intent.putExtra("data", coupon);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    public void onButtonClicked(View view) {
        switch (view.getId()) {
            // The intent has no "data" extra, which tells the caller to use no coupon while still
            // getting RESULT_OK.
            case R.id.btn_un_use:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
