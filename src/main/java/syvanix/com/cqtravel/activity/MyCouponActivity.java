/*
 * Shows the user's coupons in two swipeable tabs, one for coupons usable now or later and one for
 * coupons that cannot be used. initView builds one pull-to-refresh page per tab, and each page's
 * adapter is fed from a CouponUtil holder. requestData asks APIUtil for the coupons and tags the
 * request with this class name as its source. onAPIEventReceived splits the reply between the two
 * holders, then on the UI thread ends the refresh spinners and tells both adapters to redraw.
 * Pulling either page sends the same request again, and the welfare icon or an empty page's button
 * opens the welfare center.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.CouponAdapter;
import syvanix.com.cqtravel.adapter.ViewPagerAdapter;
import syvanix.com.cqtravel.databinding.ActivityMyCouponBinding;
import syvanix.com.cqtravel.databinding.CouponRecyclerviewLayoutBinding;
import syvanix.com.cqtravel.databinding.OrderTabLayoutBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.network.CouponResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.CouponUtil;
import syvanix.com.cqtravel.view.CustomDialog;
import syvanix.com.cqtravel.view.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends FullScreenToolBarActivity implements View.OnClickListener {

    /**
     * Adapter for the first tab. It is built in initView from the CouponUtil available holder,
     * which also receives the coupons that become usable later.
     */
    private CouponAdapter availableAdapter;
    private CouponAdapter unavailableAdapter;
    private ViewPagerAdapter pagerAdapter;
    private ActivityMyCouponBinding binding;
    /**
     * Root views of the two pages, in tab order. The ViewPager shows them, and finishRefresh
     * searches each one for its refresh layout.
     */
    private List<View> views;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCouponActivity.class));
    }


    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // The view is built before the request goes out, because the reply handler and onResume
        // both redraw the adapters that initView creates.
        initView();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the coupon holders every time the screen comes back, so any change made to
        // them while the screen was hidden shows up.
        availableAdapter.notifyDataSetChanged();
        unavailableAdapter.notifyDataSetChanged();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.my_coupon);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        this.binding = (ActivityMyCouponBinding) bindingLayout;
    }

    private void requestData() {
        // The class name is passed as the event source. onAPIEventReceived drops events whose
        // source differs, so replies to other screens' requests are ignored.
        APIUtil.getInstance().getUserCoupons(APIEvent.API_EVENT_CHANNEL_GET_USER_COUPONS, getClass().getName());
    }

    private void initView() {
        binding.ivWelfare.setOnClickListener(this);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.wating_to_use));
        titles.add(getString(R.string.order_expired));
        views = new ArrayList<>();
        // There are two titles, so there are two pages: index 0 holds the usable list with its tap
        // handlers, and index 1 holds the unusable list. The local binding shadows the field,
        // which is why the field is written as this.binding below.
        for (int i = 0; i < titles.size(); i++) {
            CouponRecyclerviewLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.coupon_recyclerview_layout, null, false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Only pull-down refresh is offered, because the request has no paging and all coupons
            // come back in one reply.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    requestData();
                }
            });
            // Each page gets its own empty view. Its button reports clicks to this activity's
            // onClick.
            View emptyView = EmptyViewHelper.get().setBtnStr(getString(R.string.get_coupon_immeidately))
                    .setDesc(getString(R.string.empty_coupon_hint))
                    .setImgRes(R.drawable.empty_coupon)
                    .setClickListener(this)
                    .create(this);
            if (i == 0) {
                availableAdapter = new CouponAdapter(CouponUtil.getAvailableInstance().getAvailableAndAvailableLaterTicketCoupons());
                availableAdapter.setEmptyView(emptyView);
                binding.recyclerView.setAdapter(availableAdapter);
                availableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CouponDetailActivity.start(MyCouponActivity.this, availableAdapter.getItem(position));
                    }
                });

                availableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Coupon coupon = availableAdapter.getItem(position);
                        // A coupon that is usable only later cannot be used yet, so a dialog shows
                        // when it becomes usable instead of opening the site list. Any other
                        // coupon on this page opens SiteListActivity.
                        if ("available_later".equals(coupon.usable_status)) {
                            new CustomDialog.Builder(MyCouponActivity.this).setContent(getString(R.string.coupon_unavailable_temp_hint, syvanix.com.cqtravel.utility.DataBindingUtil.formatCouponExpiredDays(coupon)))
                                    .setPositiveButton(R.string.known, null)
                                    .show();
                        } else {
                            SiteListActivity.start(MyCouponActivity.this);
                        }
                    }
                });
            } else {
                unavailableAdapter = new CouponAdapter(CouponUtil.getUnavailableInstance().getUnAvailableTicketCoupons());
                unavailableAdapter.setEmptyView(emptyView);
                binding.recyclerView.setAdapter(unavailableAdapter);
            }
            views.add(binding.getRoot());
        }
        // Titles and pages are built from the same loop order, so title i labels page i.
        pagerAdapter = new ViewPagerAdapter(titles, views);
        this.binding.viewPager.setAdapter(pagerAdapter);
        this.binding.tabs.setupWithViewPager(this.binding.viewPager);
        int tabCount = this.binding.tabs.getTabCount();
        // Replaces each tab's default view with an order_tab_layout view holding the title, so the
        // listener below can bold or unbold its tv_name.
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = this.binding.tabs.getTabAt(i);
            OrderTabLayoutBinding layoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.order_tab_layout, null, false);
            layoutBinding.tvName.setText(titles.get(i));
            if (tab != null) {
                tab.setCustomView(layoutBinding.getRoot());
            }
        }
        this.binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_name);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_name);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With only two pages, a limit of 2 keeps both page views alive, so swiping never rebuilds
        // a page or loses its refresh state.
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.binding.viewPager.setCurrentItem(0);
    }


    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        // Only replies to this screen's own request, where the source equals the class name, on
        // the coupon channel are handled.
        if (getClass().getName().equals(apiEvent.getSource())) {
            if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_USER_COUPONS) {
                if (apiEvent.isSuccessful()) {
                    hideProgressBar();
                    CouponResponse couponResponse = (CouponResponse) apiEvent.getResponseBody();
                    // Splits the reply. The usable list is available_coupons plus every
                    // unavailable coupon whose usable_status is available_later, and the unusable
                    // list is the rest of unavailable_coupons. For example, unavailable [A later,
                    // B other] gives usable available_coupons + A and unusable [B]. clearAndAll
                    // has to run before addAll and deleteAll; otherwise the later-usable coupons
                    // would be wiped out or left in both lists.
                    CouponUtil.getAvailableInstance().clearAndAll(couponResponse.available_coupons);
                    List<Coupon> unavailableCoupons = new ArrayList<>();
                    // A null unavailable list just means no later-usable coupons are moved.
                    if (couponResponse.unavailable_coupons != null) {
                        for (Coupon c : couponResponse.unavailable_coupons) {
                            if ("available_later".equals(c.usable_status)) {
                                unavailableCoupons.add(c);
                            }
                        }
                    }
                    CouponUtil.getAvailableInstance().addAll(unavailableCoupons);
                    CouponUtil.getUnavailableInstance().clearAndAll(couponResponse.unavailable_coupons);
                    CouponUtil.getUnavailableInstance().deleteAll(unavailableCoupons);
                    // Adapter and refresh-layout updates are posted to the UI thread because this
                    // callback may run off it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initRecyclerView();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stops the spinner on both pages so a failed pull does not leave them
                            // spinning.
                            finishRefresh();
                        }
                    });
                    hideProgressBar();
                    handleAPIFailure(apiEvent);
                }
            }
        }
    }

    private void finishRefresh() {
        // Looks up refreshLayout inside each page root instead of keeping the page bindings. This
        // ends both pages' refresh even when only one page was pulled.
        for (View view : views) {
            SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
            refreshLayout.finishRefresh();
        }
    }

    private void initRecyclerView() {
        finishRefresh();
        // The adapters are not given new lists here; they only redraw from what they were built
        // with in initView.
        availableAdapter.notifyDataSetChanged();
        unavailableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The welfare icon, and the empty views through setClickListener(this), report clicks
            // here. The ids tv_create and iv_welfare both open the welfare center, and any other
            // id is ignored.
            case R.id.tv_create:
            case R.id.iv_welfare:
                WelfareCenterActivity.start(this);
                break;
        }
    }
}
