/*
 * Shows the user's orders in five tabs over a ViewPager, each page a MyOrderFragment built with
 * its tab position, and opens on the page passed to start. renderDot replaces every tab with a
 * custom view holding the title and a dot, which showOrHideDot shows when OrderUtil reports orders
 * for that tab. A listener then bolds the selected title and unbolds the previous one. init,
 * renderDot and getToolBar all read the binding field, so setBindingLayout must have run before
 * any of them.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.ViewPagerFragmentAdapter;
import syvanix.com.cqtravel.databinding.ActivityMyOrderBinding;
import syvanix.com.cqtravel.databinding.OrderTabLayoutBinding;
import syvanix.com.cqtravel.fragment.MyOrderFragment;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.utility.OrderUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends FullScreenToolBarActivity {
    private ActivityMyOrderBinding binding;
    List<String> titles;
    private int index;

    /**
     * index picks the opening tab, from 0 for all orders to 4 for refunded or after-sale.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // A missing extra falls back to the first tab; the value is passed to setCurrentItem
        // without a range check.
        index = getIntent().getIntExtra("index", 0);
        titles = new ArrayList<>();
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.pending_payment));
        titles.add(getString(R.string.pending_use));
        titles.add(getString(R.string.dealing));
        titles.add(getString(R.string.refunded_after_saled));
        List<Fragment> fragments = new ArrayList<>();
        // One fragment per title, so fragment i, title i and the dot case for i all refer to the
        // same tab.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(MyOrderFragment.newInstance(i));
        }
        ViewPagerFragmentAdapter pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewPager);
        // The tabs are built by setupWithViewPager, so decorating them has to come after that
        // call.
        renderDot();
        // Only selection changes from here on reach the listener; setCurrentItem below fires it
        // when index differs from the already selected tab.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps up to three pages on each side of the visible one alive, so from tab 0 pages 1 to
        // 3 stay loaded.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(index);
    }

    public void renderDot() {
        int tabCount = binding.tabs.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            // Each call inflates fresh views, so calling renderDot again rebuilds every tab view
            // with current dot states.
            OrderTabLayoutBinding layoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.order_tab_layout, null, false);
            layoutBinding.tvName.setText(titles.get(i));
            showOrHideDot(layoutBinding.dot, i);
            if (tab != null) {
                tab.setCustomView(layoutBinding.getRoot());
            }
        }
    }

    private void showOrHideDot(View dot, int index) {
        boolean showOrHide = false;
        List<Order> orders = null;
        // Tab 0 has no case, so orders stays null and its dot is always hidden.
        switch (index) {
            case 1:
                orders = OrderUtil.getInstance().getPendingOrders();
                break;
            case 2:
                orders = OrderUtil.getInstance().getPaidOrders();
                break;
            case 3:
                orders = OrderUtil.getInstance().getDealingOrders();
                break;
            case 4:
                orders = OrderUtil.getInstance().getRefundedOrAfterSaledOrders();
                break;
            default:
                break;
        }

        if (orders != null && orders.size() > 0) {
            showOrHide = true;
        }

        // For tab 4 the refunding list alone decides: with two refunded orders but an empty
        // refunding list, the dot is hidden.
        if (index == 4 && OrderUtil.getInstance().getRefundingOrders() != null && OrderUtil.getInstance().getRefundingOrders().size() > 0) {
            showOrHide = true;
        } else if (index == 4 && ((OrderUtil.getInstance().getRefundingOrders() == null || OrderUtil.getInstance().getRefundingOrders().size() == 0))) {
            showOrHide = false;
        }
        dot.setVisibility(showOrHide ? View.VISIBLE : View.GONE);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.my_order);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivityMyOrderBinding) bindingLayout;
    }
}
