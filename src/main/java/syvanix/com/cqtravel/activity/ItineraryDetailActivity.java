/*
 * Shows one itinerary as a flat list of rows and keeps that list in step with every new version of
 * the itinerary. onCreate reads the itinerary from the intent, and render turns it into rows: a
 * header per day, then that day's sites or a placeholder. Taps either open another screen with the
 * day recorded in belongsDay, or send a time change to the server. The server's answer arrives in
 * onAPIEventReceived, as does the fresh list fetched in onRestart, and both pass through
 * setItinerary, which caches the new version and renders again.
 */
package syvanix.com.cqtravel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.ItineraryAddAdapter;
import syvanix.com.cqtravel.databinding.ActivityItineraryDetailBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.helper.ItineraryChangeTimePopHelper;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.PlanSite;
import syvanix.com.cqtravel.network.CreateItineraryResponse;
import syvanix.com.cqtravel.network.GetItinerariesResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.utility.ItineraryUtil;

/**
 * An itinerary day by day: each day's title, its sites (or an empty placeholder), adding a site to
 * a day through the site list, moving a site to another day or removing it, and buying its tickets.
 * Every new version of the itinerary goes into the ItineraryUtil cache.
 */
public class ItineraryDetailActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Intent key for the Parcelable itinerary; start writes it and onCreate reads it back.
     */
    private static final String ITINERARY = "syvanix.com.cqtravel.activity.ItineraryDetailActivity.ITINERARY";

    private ActivityItineraryDetailBinding binding;
    private Itinerary itinerary;
    /**
     * One list of mixed rows (headers, sites, placeholders) that the adapter was built on; render
     * refills this same object rather than replacing it.
     */
    private final List<PlanSite> rows = new ArrayList<>();
    private ItineraryAddAdapter adapter;
    private ItineraryChangeTimePopHelper changeTimePopHelper;

    public static void start(Context context, Itinerary itinerary) {
        Intent intent = new Intent(context, ItineraryDetailActivity.class);
        intent.putExtra(ITINERARY, itinerary);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itinerary_detail);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.my_trip);
        // This screen must be opened through start, since render reads the itinerary's fields with
        // no null check.
        itinerary = getIntent().getParcelableExtra(ITINERARY);
        ItineraryUtil.getInstance().addOrSetItinerary(itinerary);
        adapter = new ItineraryAddAdapter(rows, itinerary);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        changeTimePopHelper = new ItineraryChangeTimePopHelper(this);
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateItineraryActivity.updateItinerary(ItineraryDetailActivity.this, itinerary);
            }
        });
        render();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Sites may have been added from the site list meanwhile.
        APIUtil.getInstance().getItineraries(APIEvent.API_EVENT_CHANNEL_GET_ITINERARIES, getClass().getName());
    }

    private void render() {
        binding.tvName.setText(itinerary.name);
        binding.tvTime.setText(getString(R.string.my_itinerary_time,
                FormatUtil.formatTimeInPattern(itinerary.start_time, "yyyy.MM.dd"),
                FormatUtil.formatTimeInPattern(itinerary.end_time, "MM.dd")));
        // Rows are rebuilt from scratch each time. Example: a two-day trip with two sites on day 0
        // and none on day 1 gives header 0, site, site, header 1, empty 1, five rows in all.
        rows.clear();
        int days = ItineraryUtil.getInstance().getDays(itinerary.start_time, itinerary.end_time);
        for (int i = 0; i < days; i++) {
            String date = ItineraryUtil.getInstance().getNextDayInServerFormat(itinerary.start_time, i);
            rows.add(PlanSite.createHeaderSite(date, i));
            // Row count before this day's sites, so an unchanged size afterwards means the day had
            // none and gets a placeholder.
            int before = rows.size();
            if (itinerary.plan_sites != null) {
                for (PlanSite planSite : itinerary.plan_sites) {
                    if (ItineraryUtil.getInstance().dateEqual(planSite.date, date)) {
                        // The itinerary's own PlanSite objects are tagged as site rows and given
                        // their day index, so the adapter and onItemClick can tell them from
                        // headers and placeholders.
                        planSite.itemViewType = PlanSite.TYPE_SITE;
                        planSite.parentPosition = i;
                        rows.add(planSite);
                    }
                }
            }
            if (rows.size() == before) {
                rows.add(PlanSite.createEmptySite(date, i));
            }
        }
        // The adapter also gets the current itinerary, since setItinerary may have replaced the
        // object it was built with.
        adapter.setItinerary(itinerary);
        adapter.notifyDataSetChanged();
    }

    private void setItinerary(Itinerary updated) {
        // The day chosen for adding a site is copied from the old object so it survives the
        // replacement.
        updated.belongsDay = itinerary.belongsDay;
        itinerary = updated;
        ItineraryUtil.getInstance().addOrSetItinerary(itinerary);
        render();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes rows, the same list the adapter shows, so header and placeholder rows
        // are found here as well as sites.
        final PlanSite row = rows.get(position);
        switch (view.getId()) {
            case R.id.tv_add:
            case R.id.btn_add_site:
                // The tapped row's date, whether header, site or placeholder, becomes belongsDay
                // and travels with the itinerary to the site list.
                itinerary.belongsDay = row.date;
                SiteListActivity.startToAddSite(this, itinerary);
                break;
            case R.id.tv_edit:
                // The helper edits the row's timing and hands back a changed itinerary; the
                // request carries this class's name as its source so the answer is picked up in
                // onAPIEventReceived.
                changeTimePopHelper.show(itinerary, row, new ItineraryChangeTimePopHelper.OnCompleteListener() {
                    @Override
                    public void complete(Itinerary changed) {
                        showProgressBar();
                        APIUtil.getInstance().updateItinerary(APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY, ItineraryDetailActivity.this.getClass().getName(), changed);
                    }
                });
                break;
            case R.id.btn_buy:
                SiteDetailActivity.start(this, row.site_id);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlanSite row = rows.get(position);
        // Only site rows open the detail; taps on headers and placeholders do nothing.
        if (row.itemViewType == PlanSite.TYPE_SITE) {
            itinerary.belongsDay = row.date;
            SiteDetailActivity.start(this, row.site_id, itinerary);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edits made in CreateItineraryActivity come back under the key "data"; a cancelled edit
        // or a missing intent leaves the screen as it was.
        if (requestCode == CreateItineraryActivity.UPDATE_ACTION && resultCode == Activity.RESULT_OK && data != null) {
            setItinerary((Itinerary) data.getParcelableExtra("data"));
        }
    }

    @Override
    public void onAPIEventReceived(final APIEvent apiEvent) {
        super.onAPIEventReceived(apiEvent);
        // Events for other screens are skipped; the source is the class name, so every open
        // instance of this screen accepts the same answers.
        if (!apiEvent.getSource().equals(getClass().getName())) {
            return;
        }
        if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY) {
            hideProgressBar();
            if (apiEvent.isSuccessful()) {
                final Itinerary updated = ((CreateItineraryResponse) apiEvent.getResponseBody()).travel_plan;
                // The views are changed on the UI thread; the pop-up closes only after a
                // successful update, so a failure leaves it open for another try.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeTimePopHelper.dismiss();
                        setItinerary(updated);
                    }
                });
            } else {
                handleAPIFailure(apiEvent);
            }
        } else if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_ITINERARIES && apiEvent.isSuccessful()) {
            // Only the itinerary with the same id replaces the shown one; a failed fetch is
            // ignored and the screen keeps its current version.
            for (final Itinerary each : ((GetItinerariesResponse) apiEvent.getResponseBody()).travel_plans) {
                if (each.id.equals(itinerary.id)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setItinerary(each);
                        }
                    });
                }
            }
        }
    }
}
