/*
 * Lists the user's travel plans in a recycler view and lets the user add or delete plans or
 * contact customer service. Each onResume fills the list from ItineraryUtil's cached plans when
 * there are any; otherwise it shows a progress bar and requests the plans through APIUtil, and
 * onAPIEventReceived copies the reply into the list on the UI thread. onPause writes the list back
 * into ItineraryUtil, so coming back to the screen reuses it without a request. Deleting goes
 * through a confirm dialog, and the chosen index is held in deletePosition until the delete reply
 * arrives.
 */
package syvanix.com.cqtravel.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.MyTripAdapter2;
import syvanix.com.cqtravel.databinding.ActivityMyTrip2Binding;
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
public class MyItinerary2Activity extends FullScreenToolBarActivity {

    private ActivityMyTrip2Binding binding;
    /**
     * This is the same list instance handed to the adapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing its contents.
     */
    private List<Itinerary> list;
    private MyTripAdapter2 tripAdapter;
    /**
     * Index of the plan whose delete request is still pending, or -1 when none is. It is set in
     * the dialog and reset after the item is removed.
     */
    private int deletePosition = -1;

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_my_trip2;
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
        this.binding = (ActivityMyTrip2Binding) bindingLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, not only when it is first created.
        getData();
    }

    private void initView() {
        list = new ArrayList<>();
        tripAdapter = new MyTripAdapter2(list, this);
        tripAdapter.setAddTripClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddTrip();
            }
        });
        binding.content.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddTrip();
            }
        });
        binding.content.recyclerView.setAdapter(tripAdapter);
        binding.content.chatFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceActivity.start(MyItinerary2Activity.this);
            }
        });
        // Integer division happens before the minus sign: a 1080-pixel-wide screen gives 1080/3 =
        // 360, which is passed as -360.
        binding.content.recyclerView.setCenterPageScaleOffset(- ScreenUtils.getScreenWidth()/3);
    }

    private void getData() {
        binding.content.linearEmpty.setVisibility(View.GONE);
        // A non-empty cache skips the network. A null or empty cache starts a fetch, and its reply
        // comes back through onAPIEventReceived.
        if (ItineraryUtil.getInstance().getItineraries() != null && ItineraryUtil.getInstance().getItineraries().size() > 0) {
            addDataToList(ItineraryUtil.getInstance().getItineraries());
            refreshAdapter();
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

    private void refreshAdapter() {
        tripAdapter.notifyDataSetChanged();
        // Setting the same adapter again after notifying makes the recycler view throw away and
        // rebind all of its item views.
        binding.content.recyclerView.setAdapter(tripAdapter);
    }

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        // The source check ignores case; only replies to this class's own requests go on.
        if (apiEvent.getSource().equalsIgnoreCase(getClass().getName())) {
            if (apiEvent.isSuccessful()) {
                switch (apiEvent.getChannel()) {
                    case APIEvent.API_EVENT_CHANNEL_GET_ITINERARIES:
                        final GetItinerariesResponse response = (GetItinerariesResponse) apiEvent.getResponseBody();
                        // A null travel_plans only hides the progress bar and leaves the list and
                        // empty view as they were. An empty list instead shows linearEmpty.
                        if (response.travel_plans != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addDataToList(response.travel_plans);
                                    if (list != null && list.size() > 0) {
                                        binding.content.linearEmpty.setVisibility(View.GONE);
                                    } else {
                                        binding.content.linearEmpty.setVisibility(View.VISIBLE);
                                    }
                                    refreshAdapter();
                                    hideProgressBar();
                                }
                            });
                        } else {
                            hideProgressBar();
                        }
                        break;
                    case APIEvent.API_EVENT_CHANNEL_DELETE_ITINERARY:
                        // -1 means this screen has no pending delete, so the reply changes
                        // nothing.
                        if (deletePosition != -1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The index is read before deletePosition is reset to -1, so a
                                    // later reply cannot reuse it.
                                    list.remove(deletePosition);
                                    refreshAdapter();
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
        // Caches the current list, deletions included, so the next onResume shows it without a
        // fetch.
        ItineraryUtil.getInstance().setItineraries(list);
    }

    /**
     * Asks for confirmation first. Only the delete button has an action: it records the position,
     * shows progress and sends the plan's id. The list itself changes only when the success reply
     * arrives.
     */
    public void onDeleteButtonClicked(final int position) {
        new CustomDialog.Builder(this).setContent(R.string.delte_make_sure)
                .setPositiveButton(R.string.no_willing, null)
                .setNegativeButton(R.string.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePosition = position;
                        showProgressBar();
                        APIUtil.getInstance().deleteItinerary(APIEvent.API_EVENT_CHANNEL_DELETE_ITINERARY, MyItinerary2Activity.this.getClass().getName(), list.get(position).id);
                    }
                }).show();
    }
}
