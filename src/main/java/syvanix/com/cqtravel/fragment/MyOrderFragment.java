/*
 * Lists the user's orders from the shared OrderUtil cache, filtered by a type index passed at
 * creation. Every resume and every pull-to-refresh asks APIUtil for all orders. When the matching
 * API event returns, the cache is reloaded and update refills the shared list and notifies the
 * adapter on the UI thread. Closed orders offer deletion through a confirm dialog; when that API
 * call succeeds, the remembered order is removed from the cache before the same update runs. API
 * events are tagged with the class name plus the type, so each instance reacts only to its own
 * requests.
 */
package syvanix.com.cqtravel.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.OrderDetailActivity;
import syvanix.com.cqtravel.activity.SiteListActivity;
import syvanix.com.cqtravel.adapter.OrderAdapter;
import syvanix.com.cqtravel.databinding.FragmentMyOrderBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.network.GetAllOrderResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.OrderUtil;
import syvanix.com.cqtravel.view.CustomDialog;
import syvanix.com.cqtravel.view.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyOrderFragment extends BaseFragment {
    private FragmentMyOrderBinding binding;
    /**
     * Rebuilt by initRecyclerView; update notifies whichever adapter is current.
     */
    private OrderAdapter adapter;
    /**
     * One list object shared with every adapter built here. It is cleared and refilled in place
     * rather than replaced, so the adapters keep seeing it.
     */
    private List<Order> list;
    /**
     * Order filter read from the arguments: 0 all, 1 pending, 2 paid, 3 dealing, 4 refunded or
     * after-sale.
     */
    private int type;
    /**
     * Order awaiting deletion on the server; it leaves the cache only once the delete succeeds.
     */
    private Order removedOrder;

    public static MyOrderFragment newInstance(int orderType) {
        MyOrderFragment orderFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", orderType);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so returning to the screen reloads orders from the server.
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, container, false);
        // Needs the arguments set by newInstance; a fragment created without them throws here.
        type = getArguments().getInt("type");
        list = new ArrayList<>();
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Starts with an empty list, so the empty view shows until the first fetch returns.
        initRecyclerView(null);
        return binding.getRoot();
    }

    private List<Order> getList() {
        List<Order> orderList = null;
        // Any type outside 0 to 4 leaves the result null, which callers treat as an empty list.
        switch (type) {
            case 0:
                orderList = OrderUtil.getInstance().getAll();
                break;
            case 1:
                orderList = OrderUtil.getInstance().getPendingOrders();
                break;
            case 2:
                orderList = OrderUtil.getInstance().getPaidOrders();
                break;
            case 3:
                orderList = OrderUtil.getInstance().getDealingOrders();
                break;
            case 4:
                orderList = OrderUtil.getInstance().getRefundedOrAfterSaledOrders();
                break;
        }
        return orderList;
    }

    private void checkType() {
        // Reads the filtered orders on a new single-thread executor and rebuilds the recycler view
        // on the UI thread, skipping the rebuild if the fragment is detached.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final List<Order> orderList = getList();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initRecyclerView(orderList);
                        }
                    });
                }
            }
        });
    }

    private void refresh() {
        // The source is the class name followed by the type, so the type 2 fragment tags its
        // request with the class name and the digit 2. onAPIEventReceived compares this string, so
        // instances of other types ignore the response.
        APIUtil.getInstance().getAllOrders(APIEvent.API_EVENT_CHANNEL_GET_ALL_ORDERS, getClass().getName() + type);
    }

    private void showDeleteDialog(final Order order) {
        new CustomDialog.Builder(getActivity())
                .setContent(R.string.delte_order_commit)
                .setPositiveButton(R.string.make_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress bar stays up until onAPIEventReceived handles the delete
                        // result, whether it succeeds or fails.
                        showProgressBar();
                        removedOrder = order;
                        APIUtil.getInstance().deleteOrder(APIEvent.API_EVENT_CHANNEL_DELETE_ORDER, MyOrderFragment.this.getClass().getName() + type, order.id);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void initRecyclerView(List<Order> orderList) {
        // Clearing and refilling in place keeps list the same object that update later changes.
        list.clear();
        if (orderList != null) {
            list.addAll(orderList);
        }
        adapter = new OrderAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailActivity.start(getContext(), list.get(position).id);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the detail button is handled; clicks on other child views do nothing.
                if (view.getId() == R.id.btnViewDetail) {
                    // Closed orders offer deletion instead of opening the detail page
                    boolean isClosed = view.getTag(R.id.order_is_closed) != null ? (boolean) view.getTag(R.id.order_is_closed) : false;
                    // A view without the closed tag counts as open and goes to the detail page.
                    if (isClosed) {
                        showDeleteDialog(list.get(position));
                    } else {
                        OrderDetailActivity.start(getContext(), list.get(position).id);
                    }
                }
            }
        });
        adapter.setEmptyView(EmptyViewHelper.get()
                .setImgRes(R.drawable.empty_order)
                .setBtnStr(getString(R.string.order_imediately))
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SiteListActivity.start(getActivity());
                    }
                })
                .setDesc(getString(R.string.empty_order_hint))
                .create(getContext()));
        // A new layout manager and adapter are attached on each call.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the cache on the calling thread. Refilling the shared list, finishing the refresh and
     * notifying the adapter are posted to the UI thread, and all are skipped when detached.
     */
    private void update() {
        final List<Order> orders = getList();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    if (orders != null) {
                        list.addAll(orders);
                    }
                    binding.refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        switch (mainEvent.getChannel()) {
            // The cache read in update runs on a new thread, and update posts the UI work back
            // itself.
            case MainEvent.MAIN_EVENT_UPDATE:
                new Thread() {
                    @Override
                    public void run() {
                        update();
                    }
                }.start();
                break;
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        // Events from other sources, including MyOrderFragment instances of another type, are
        // ignored.
        if ((getClass().getName() + type).equals(apiEvent.getSource())) {
            if (apiEvent.isSuccessful()) {
                if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_ALL_ORDERS) {
                    hideProgressBar();
                    GetAllOrderResponse response = (GetAllOrderResponse) apiEvent.getResponseBody();
                    // Loads the fetched orders into the shared cache before update reads this
                    // type's share of it.
                    OrderUtil.getInstance().clearAndAll(response.orders);
                    update();
                } else if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_DELETE_ORDER) {
                    hideProgressBar();
                    // Removes the order remembered by showDeleteDialog, then update redraws the
                    // list without it.
                    OrderUtil.getInstance().delete(removedOrder);
                    update();
                }
            } else {
                // On failure the refresh spinner is stopped on the UI thread if the fragment is
                // still attached, then the shared failure handling runs.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.refreshLayout.finishRefresh();
                        }
                    });
                }
                handleAPIFailure(apiEvent);
                hideProgressBar();
            }
        }
    }
}
