/*
 * Shows the user's travel plans as a horizontal carousel that ends with one extra placeholder
 * card, with delete, add and customer-service actions. Each onResume fills the list from
 * ItineraryUtil's cache, or fetches the plans through APIUtil when the cache is empty.
 * addDataToList appends the placeholder, an Itinerary with itemViewType 1, whenever there is at
 * least one plan. onPause strips that placeholder before writing the list back, so the cache holds
 * only real plans. Item clicks and child clicks compare the position with list.size() - 1 to tell
 * the placeholder from a plan.
 */
package syvanix.com.cqtravel.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.MyTripAdapter;
import syvanix.com.cqtravel.databinding.ActivityMyTripBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.network.GetItinerariesResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.ItineraryUtil;
import syvanix.com.cqtravel.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的行程
 */
public class MyItineraryActivity extends FullScreenToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private ActivityMyTripBinding binding;
    /**
     * Same instance as the adapter's data. Whenever it holds any plans, its last entry is the
     * placeholder, so the real plans sit at indices 0 to size - 2.
     */
    private List<Itinerary> list;
    private MyTripAdapter tripAdapter;
    /**
     * Index of the plan awaiting the server's delete reply, or -1 when none is pending.
     */
    private int deletePosition = -1;

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_my_trip;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.my_trip);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        this.binding = (ActivityMyTripBinding) bindingLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initView() {
        list = new ArrayList<>();
        // Sets up a horizontal carousel: the zoom listener resizes cards after each layout, and
        // the scroll listener settles scrolling on a centered card.
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        binding.content.recyclerView.setLayoutManager(layoutManager);
        binding.content.recyclerView.setHasFixedSize(true);
        binding.content.recyclerView.addOnScrollListener(new CenterScrollListener());
        tripAdapter = new MyTripAdapter(list);
        binding.content.recyclerView.setAdapter(tripAdapter);
        layoutManager.setMaxVisibleItems(1);
        tripAdapter.setOnItemChildClickListener(this);
        binding.content.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddTrip();
            }
        });
        tripAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the placeholder and opens no detail screen. With plans A
                // and B the list is [A, B, placeholder], so only positions 0 and 1 open
                // ItineraryDetailActivity.
                if (position != list.size() - 1) {
                    ItineraryDetailActivity.start(MyItineraryActivity.this, list.get(position));
                }
            }
        });
        binding.content.chatFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceActivity.start(MyItineraryActivity.this);
            }
        });
    }

    private void getData() {
        binding.content.linearEmpty.setVisibility(View.GONE);
        // A non-empty cache skips the network. A null or empty cache starts a fetch whose reply
        // arrives in onAPIEventReceived.
        if (ItineraryUtil.getInstance().getItineraries() != null && ItineraryUtil.getInstance().getItineraries().size() > 0) {
            addDataToList(ItineraryUtil.getInstance().getItineraries());
            tripAdapter.notifyDataSetChanged();
            binding.content.linearEmpty.setVisibility(View.GONE);
        } else {
            showProgressBar();
            APIUtil.getInstance().getItineraries(APIEvent.API_EVENT_CHANNEL_GET_ITINERARIES, getClass().getName());
        }
    }

    private void addDataToList(List<Itinerary> data) {
        // Clears and refills in place so the adapter keeps the list it was built with.
        list.clear();
        list.addAll(data);
        // The placeholder is added only when there is at least one plan, so an empty reply leaves
        // the list empty and the empty view takes over.
        if (list.size() > 0) {
            list.add(getEmptyItinerary());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_trip, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_trip:
                startAddTrip();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void startAddTrip() {
        CreateItineraryActivity.createItinerary(this);
    }

    public Itinerary getEmptyItinerary() {
        Itinerary itinerary = new Itinerary();
        itinerary.itemViewType = 1;
        return itinerary;
    }

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        if (apiEvent.getSource().equalsIgnoreCase(getClass().getName())) {
            if (apiEvent.isSuccessful()) {
                switch (apiEvent.getChannel()) {
                    case APIEvent.API_EVENT_CHANNEL_GET_ITINERARIES:
                        final GetItinerariesResponse response = (GetItinerariesResponse) apiEvent.getResponseBody();
                        if (response.travel_plans != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addDataToList(response.travel_plans);
                                    // A size above 0 here means at least one plan plus the
                                    // placeholder.
                                    if (list != null && list.size() > 0) {
                                        binding.content.linearEmpty.setVisibility(View.GONE);
                                    } else {
                                        binding.content.linearEmpty.setVisibility(View.VISIBLE);
                                    }
                                    tripAdapter.notifyDataSetChanged();
                                    hideProgressBar();
                                }
                            });
                        } else {
                            hideProgressBar();
                        }
                        break;
                    case APIEvent.API_EVENT_CHANNEL_DELETE_ITINERARY:
                        if (deletePosition != -1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Removes by index before deletePosition is reset.
                                    // notifyItemRemoved uses the same index, so the carousel drops
                                    // just that card.
                                    list.remove(deletePosition);
                                    tripAdapter.notifyItemRemoved(deletePosition);
                                    deletePosition = -1;
                                    hideProgressBar();
                                }
                            });
                        } else {
                            hideProgressBar();
                        }
                        break;
                }
            } else {
                hideProgressBar();
                handleAPIFailure(apiEvent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the last entry, the placeholder, so the cache holds only plans; getData adds it
        // back on the next onResume. For example, [A, B, placeholder] is cached as [A, B].
        if (list != null && list.size() > 0) {
            list.remove(list.size() - 1);
        }
        ItineraryUtil.getInstance().setItineraries(list);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tv_add_trip:
                // tv_add_trip starts a new plan only on the placeholder card, which is the last
                // position.
                if (position == list.size() - 1) {
                    startAddTrip();
                }
                break;
            case R.id.iv_delete:
                new CustomDialog.Builder(this).setContent(R.string.delte_make_sure)
                        .setPositiveButton(R.string.no_willing, null)
                        .setNegativeButton(R.string.delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Records the position and sends the plan's id. The list changes
                                // only when the success reply arrives.
                                deletePosition = position;
                                APIUtil.getInstance().deleteItinerary(APIEvent.API_EVENT_CHANNEL_DELETE_ITINERARY, MyItineraryActivity.this.getClass().getName(), list.get(position).id);
                            }
                        }).show();
                break;
        }
    }
}
