/*
 * Shows a swipeable pager of sites on the home screen. It uses the recommended sites when any
 * exist, and otherwise every site sorted by distance. It keeps the selected site and tells the
 * host activity, which must implement the nested listener, about each change. Three overlay
 * buttons open the itinerary, the site list or customer service, and they fade out together with
 * the host's frame layer as the pager scrolls beyond the last site. A recommended-sites update
 * event rebuilds the pager, and banner images of recommended sites are prefetched when the view is
 * created.
 */
package syvanix.com.cqtravel.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.piasy.biv.BigImageViewer;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MyItinerary2Activity;
import syvanix.com.cqtravel.activity.SiteListActivity;
import syvanix.com.cqtravel.adapter.SitePagerAdapter;
import syvanix.com.cqtravel.databinding.FragmentHomeBinding;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.ParamUtil;
import syvanix.com.cqtravel.utility.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned in onCreateView, so methods that touch it, such as scrollToLastItem, need the view
     * to exist first.
     */
    public FragmentHomeBinding binding;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    /**
     * Sites backing the pager. render replaces it only when a source yields data, so otherwise it
     * keeps the list from an earlier render.
     */
    private List<Site> sites;
    /**
     * Site on the selected page, set through setCurrentSite; the site button does nothing while it
     * is null.
     */
    private Site currentSite;

    public HomeFragment() {
    }

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Keeps two pages on each side of the current one alive off screen.
        binding.sitePager.setOffscreenPageLimit(2);
        binding.mapButton.setOnClickListener(this);
        binding.siteButton.setOnClickListener(this);
        binding.chatButton.setOnClickListener(this);
        // Builds the pager from whatever DataUtil holds now; later changes arrive through
        // onMainEventReceived.
        render();
        prefetchSiteBanners();
        return binding.getRoot();
    }

    private void render() {
        // Recommended sites are used only when that list is non-null and non-empty; an empty list
        // falls through to all sites sorted by distance. If both sources are null, sites is left
        // unchanged.
        if (DataUtil.getInstance().getRecommendedSites() != null && DataUtil.getInstance().getRecommendedSites().size() > 0) {
            sites = DataUtil.getInstance().getRecommendedSites();
        } else if (DataUtil.getInstance().getAllSites() != null) {
            sites = Site.sortByDistance(DataUtil.getInstance().getAllSites());
        }

        if (sites != null && sites.size() > 0) {
            // Drops the old pages and detaches the old adapter before a fresh one is attached,
            // since render runs again on each update event.
            binding.sitePager.removeAllViews();
            binding.sitePager.setAdapter(null);
            SitePagerAdapter adapter = new SitePagerAdapter(getChildFragmentManager(), sites);
            binding.sitePager.setAdapter(adapter);
            // The first site is reported at once because the pager opens on page 0 and selecting
            // the initial page fires no page-selected callback.
            setCurrentSite(sites.get(0));
            binding.sitePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Fade the overlay buttons out while scrolling past the last site
                    if (position == sites.size() - 1 && positionOffset > 0) {
                        // For example, an offset of 0.3 gives alpha 0.7, while 0.95 gives 0.05,
                        // which setViewAlpha turns into hiding the buttons.
                        setViewAlpha(1 - positionOffset);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Index sites.size() is a page past the last site with no entry in sites, so
                    // the current site stays as it was.
                    if (position != sites.size()) {
                        setCurrentSite(sites.get(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Shows or hides the three buttons together with the host HomeActivity's frame layer; any
     * other host only gets the button change.
     */
    private void setViewVisible(int visibility) {
        binding.chatButton.setVisibility(visibility);
        binding.mapButton.setVisibility(visibility);
        binding.siteButton.setVisibility(visibility);
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).binding.frameLayer.setVisibility(visibility);
        }
    }

    private void setViewAlpha(float alpha) {
        binding.chatButton.setAlpha(alpha);
        binding.mapButton.setAlpha(alpha);
        binding.siteButton.setAlpha(alpha);
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).binding.frameLayer.setAlpha(alpha);
        }
        // Below 0.1 the views are removed from layout; at or above it they are made visible again,
        // so scrolling back restores them.
        if (alpha < 0.1) {
            setViewVisible(View.GONE);
        } else {
            setViewVisible(View.VISIBLE);
        }
    }

    /**
     * Records the site and forwards it to the host listener, which is null before onAttach and
     * after onDetach.
     */
    private void setCurrentSite(Site site) {
        currentSite = site;
        if (mListener != null) {
            mListener.onSiteChanged(site);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.mapButton:
                // Users who are not logged in get the login dialog instead of the itinerary
                // screen.
                if (!UserUtil.isLogin()) {
                    UserUtil.showLoginDialog(getActivity());
                } else {
                    intent = new Intent(getContext(), MyItinerary2Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.siteButton:
                // The site list opens only once a site has been set; the intent itself carries no
                // site data.
                if (currentSite != null) {
                    intent = new Intent(getContext(), SiteListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.chatButton:
                CustomerServiceActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        switch (mainEvent.getChannel()) {
            case MainEvent.MAIN_EVENT_CHANNEL_RECOMMENDED_SITES_UPDATED:
                render();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one banner URI per recommended site with a height limit of 222 dp converted to
     * pixels, and passes them all to BigImageViewer in a single prefetch call. The all-sites
     * fallback is not prefetched.
     */
    private void prefetchSiteBanners() {
        if (DataUtil.getInstance().getRecommendedSites() != null) {
            List<Uri> images = new ArrayList<>();
            for (Site site : DataUtil.getInstance().getRecommendedSites()) {
                images.add(Uri.parse(site.getBannerWithHeightLimit(ParamUtil.getInstance().dpToPx(getContext(), 222))));
            }
            BigImageViewer.prefetch(images.toArray(new Uri[images.size()]));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onSiteChanged(Site site);
    }

    /**
     * Moves the pager back one page from the current one, with animation.
     */
    public void scrollToLastItem() {
        binding.sitePager.setCurrentItem(binding.sitePager.getCurrentItem() - 1, true);
    }
}
