/*
 * Shows a vertical list of sites under a horizontal strip of recommended sites, and in add mode
 * lets each row add a site to an itinerary or remove it. onCreateView reads the mode and itinerary
 * from the arguments, wires SiteFilterHelper, requests cities and labels, and renders whatever
 * DataUtil already holds. Replies come back through onAPIEventReceived: an all-sites reply
 * re-renders from DataUtil, a filter reply renders the returned list, city and label replies feed
 * the filter helper, and an itinerary update replaces the held itinerary and refreshes the
 * adapter. The itinerary field is shared by the adapter, the row button handler and the update
 * reply, so each local change is sent with updateItinerary and later replaced by the server's
 * copy.
 */
package syvanix.com.cqtravel.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.SearchSiteActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.adapter.CSSiteAdapter;
import syvanix.com.cqtravel.adapter.SiteAdapter;
import syvanix.com.cqtravel.databinding.ActivitySiteSearchBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.helper.SiteFilterHelper;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.network.CreateItineraryResponse;
import syvanix.com.cqtravel.network.GetCityResponse;
import syvanix.com.cqtravel.network.GetSiteLabelResponse;
import syvanix.com.cqtravel.network.GetSitesResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.ItineraryUtil;
import syvanix.com.cqtravel.view.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SiteListFragment extends BaseFragment implements SiteFilterHelper.FilterCallBack, View.OnClickListener {
    /**
     * Mode values stored under the "action" argument; ACTION_ADD turns on the add buttons in the
     * site rows.
     */
    public static final int ACTION_NORMAL = 0x1;
    public static final int ACTION_ADD = 0x2;

    private Activity mActivity;

    private ActivitySiteSearchBinding binding;
    private SiteFilterHelper siteFilterHelper;

    private boolean mIsRestoredToTop = false;

    private int currentMode = ACTION_NORMAL;

    /**
     * Itinerary edited in add mode; it is replaced by each local add or remove and again by the
     * server's copy in an update reply. It stays null in normal mode.
     */
    private Itinerary itinerary;

    /**
     * Base for this fragment's city and label request channels; replies on random + 40 and random
     * + 41 are routed to the filter helper.
     */
    private int random;

    public static SiteListFragment instance() {
        return new SiteListFragment();
    }

    /**
     * The "action" argument switches onCreateView to ACTION_ADD, and "data" carries the itinerary
     * that the row buttons will edit.
     */
    public static SiteListFragment startToAddSite(Itinerary itinerary) {
        SiteListFragment fragment = new SiteListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", ACTION_ADD);
        bundle.putParcelable("data", itinerary);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_site_search, null, false);
        mActivity = getActivity();

        // If all sites are not loaded, показать progress bar.
        if (!DataUtil.getInstance().isAllSitesLoaded()) {
            // Every reply branch in onAPIEventReceived hides it again, including the all-sites
            // reply that re-renders the list.
            showProgressBar();
        }

        // Получить stated - add to site mode?
        if (getArguments() != null) {
            // Falls back to ACTION_NORMAL when the key is absent, which is the case for
            // instance().
            currentMode = getArguments().getInt("action", ACTION_NORMAL);
        }

        // Получить маршрут для обновления.
        if (currentMode == ACTION_ADD) {
            // Read only in add mode, so SiteAdapter and SiteDetailActivity receive null in normal
            // mode.
            itinerary = getArguments().getParcelable("data");
        }

        // Setup filter
        siteFilterHelper = new SiteFilterHelper(binding, mActivity);
        // Filter choices come back through onStartFilter, which sends the search request.
        siteFilterHelper.setFilterCallBack(this);

        // Получить список из городов и лейблов
        getCitiesAndLabels();

        // Setup view.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        binding.siteList.setLayoutManager(linearLayoutManager);

        // Renders from the cache; if getAllSites returns null, the site list keeps no adapter
        // until the all-sites reply triggers another render.
        renderSites();

        // Setup recommended site list.
        binding.popularSiteList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        // Подключить listener.
        binding.chatFAB.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.keyword.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * Sends the city and label requests on channels derived from a fresh random value, so their
     * replies can be told apart in onAPIEventReceived.
     */
    private void getCitiesAndLabels() {
        Random r = new Random();
        // For example, if nextInt returns 3, random is 300 and the two requests use channels 340
        // and 341.
        random = r.nextInt() * 100;
        APIUtil.getInstance().getCities(random + 40, getClass().getName());
        APIUtil.getInstance().getSiteLabel(random + 41, getClass().getName());
    }

    /**
     * The first two branches do not check the event source, so update and all-sites replies act
     * here whoever sent them. The rest require this class name as the source.
     */
    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY) {
            hideProgressBar();
            if (apiEvent.isSuccessful()) {
                CreateItineraryResponse response = (CreateItineraryResponse) apiEvent.getResponseBody();
                // belongsDay is carried over to the server's copy because isAdded checks
                // membership against that day.
                String time = itinerary.belongsDay;
                itinerary = response.travel_plan;
                itinerary.belongsDay = time;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((SiteAdapter)binding.siteList.getAdapter()).setItinerary(itinerary);
                        binding.siteList.getAdapter().notifyDataSetChanged();
                    }
                });
            } else {
                handleAPIFailure(apiEvent);
            }
        } else if (apiEvent.getChannel() == APIEvent.API_EVENT_CHANNEL_GET_ALL_SITES) {
            hideProgressBar();
            // Events arrive off the UI thread, and renderSites sets adapters on views.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    renderSites();
                }
            });
        }
        if (apiEvent.getSource().equals(getClass().getName())) {
            switch (apiEvent.getChannel()) {

                case APIEvent.API_EVENT_CHANNEL_SITES_FILTER:
                    hideProgressBar();
                    if (apiEvent.isSuccessful()) {
                        final List<Site> sites = ((GetSitesResponse) apiEvent.getResponseBody()).getSites();
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clears the keyword box so it does not suggest that a text search
                                // produced the filtered list.
                                binding.keyword.setText("");
                                renderSites(sites);
                            }
                        });
                    } else {
                        handleAPIFailure(apiEvent);
                    }
                    break;

            }
            // These channels are computed at runtime, so they cannot be switch case labels and are
            // compared here instead.
            if (apiEvent.getChannel() == random + 40) {
                hideProgressBar();
                if (apiEvent.isSuccessful()) {
                    GetCityResponse cityResponse = (GetCityResponse) apiEvent.getResponseBody();
                    siteFilterHelper.setCities(cityResponse.cities);
                }
            } else if (apiEvent.getChannel() == random+41) {
                hideProgressBar();
                if (apiEvent.isSuccessful()) {
                    GetSiteLabelResponse cityResponse = (GetSiteLabelResponse) apiEvent.getResponseBody();
                    siteFilterHelper.setLabels(cityResponse.labels);
                }
            }
        }
    }

    /**
     * Builds the recommended strip, then renders the full cached site list through
     * renderSites(List).
     */
    private void renderSites() {

        // Copied into a new list so that a null from DataUtil gives an empty strip; the click
        // handler indexes this same list.
        final List<Site> sites = new ArrayList<>();
        if (DataUtil.getInstance().getRecommendedSites() != null) {
            sites.addAll(DataUtil.getInstance().getRecommendedSites());
        }
        final CSSiteAdapter recommendAdapter = new CSSiteAdapter(sites);
        binding.popularSiteList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SiteDetailActivity.start(mActivity, sites.get(position).getId());
            }
        });

        renderSites(DataUtil.getInstance().getAllSites());
    }

    /**
     * A null list leaves the current adapter in place. Otherwise a new SiteAdapter replaces the
     * old one on each call, with its listeners attached again.
     */
    private void renderSites(final List<Site> sites) {

        if (sites != null) {

            boolean canAddToItinerary = false;
            if (currentMode == ACTION_ADD) {
                canAddToItinerary = true;
            }
            final SiteAdapter siteAdapter = new SiteAdapter(sites, canAddToItinerary, itinerary);
            binding.siteList.setAdapter(siteAdapter);
            siteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Site site = (Site) adapter.getItem(position);
                    // Passes the itinerary so the detail screen can work with it; in normal mode
                    // it is null.
                    SiteDetailActivity.start(mActivity, site.getId(), itinerary);
                }
            });

            // Shown when the list is empty, for example when a filter returns no sites.
            siteAdapter.setEmptyView(R.layout.empty_search_view, binding.container);
            siteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.addToItineraryButton:
                            // Toggles membership: if the site is already on belongsDay it is
                            // removed, otherwise it is added. In both cases the whole itinerary is
                            // sent on the update channel, and the reply is handled by the first
                            // branch of onAPIEventReceived.
                            if (!ItineraryUtil.getInstance().isAdded(itinerary.belongsDay, sites.get(position).getId(), itinerary.plan_sites)) {
                                itinerary = ItineraryUtil.getInstance().itineraryAddSite(itinerary, sites.get(position).getId());
                                APIUtil.getInstance()
                                        .updateItinerary(APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY, SiteListFragment.this.getClass().getName(), itinerary);
                            } else {
                                itinerary = ItineraryUtil.getInstance().itineraryRemoveSite(itinerary, sites.get(position).getId());
                                APIUtil.getInstance()
                                        .updateItinerary(APIEvent.API_EVENT_CHANNEL_UPDATE_ITINERARY, SiteListFragment.this.getClass().getName(), itinerary);
                            }
                    }
                }
            });
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Back scrolls the parent HomeFragment when the list is embedded there; otherwise it
        // closes the hosting activity.
        switch (view.getId()) {
            case R.id.back: {
                if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                    ((HomeFragment) getParentFragment()).scrollToLastItem();
                } else {
                    mActivity.finish();
                }
            }
            break;

            case R.id.keyword: {
                SearchSiteActivity.Companion.start(mActivity);
            }
            break;

            case R.id.chatFAB: {
                CustomerServiceActivity.start(mActivity);
            }
            break;
        }
    }

    @Override
    public void onStartFilter(String sortBy, List<Integer> cityId, List<String> labels, List<Integer> levels) {
        // The progress bar stays up until the SITES_FILTER reply. That reply is only accepted when
        // its source is this class name, which is the source sent here.
        showProgressBar();
        APIUtil.getInstance().searchSites(APIEvent.API_EVENT_CHANNEL_SITES_FILTER, getClass().getName(),
                null, sortBy, cityId, labels, levels);
    }
}
