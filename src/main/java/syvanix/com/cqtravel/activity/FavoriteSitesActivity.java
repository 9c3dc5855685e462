/*
 * Shows the user's starred sites in a vertical list. init shows a progress bar and starts the
 * starred-sites load. When the starred-sites API event arrives, the progress bar is hidden; on
 * success the sites are stored in DataUtil and the list is rebuilt on the UI thread. The list is
 * also rebuilt from DataUtil on every resume and when a starred-sites-updated main event arrives.
 * Tapping a row opens that site's detail screen, and the start-exploring button opens the full
 * site list.
 */
package syvanix.com.cqtravel.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.SiteAdapter;
import syvanix.com.cqtravel.databinding.ActivityFavoriteSitesBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.network.GetSitesResponse;
import syvanix.com.cqtravel.utility.DataUtil;

public class FavoriteSitesActivity extends FullScreenToolBarActivity {
    /**
     * Assigned in setBindingLayout, which the base onCreate calls before init, so it is already
     * set whenever init, getToolBar or render use it.
     */
    private ActivityFavoriteSitesBinding binding;

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        showProgressBar();

        loadStarredSitesDirectly();

        // Only the layout manager is set here; the adapter is attached later by render, once
        // starred sites are available.
        binding.content.siteList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_favorite_sites;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.title_activity_favorite_sites);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivityFavoriteSitesBinding)bindingLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilding on each resume makes changes to the stored starred list, made while another
        // screen was in front, appear when the user returns.
        render();
    }

    private void render() {
        // While no starred list has been stored (null), no adapter is attached and the list stays
        // blank. An empty but non-null list still gets an adapter, so the empty view below is
        // shown.
        if (DataUtil.getInstance().getStarredSites() != null) {
            // A new adapter is built on every render and replaces the previous one, so the list
            // always mirrors the current stored list.
            SiteAdapter siteAdapter = new SiteAdapter(DataUtil.getInstance().getStarredSites(), false, null);
            binding.content.siteList.setAdapter(siteAdapter);
            // The empty view is placed inside content.container and is shown when the starred list
            // has no items.
            siteAdapter.setEmptyView(R.layout.empty_favorite_view, binding.content.container);
            siteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's model is read back from the adapter by position and cast to Site,
                    // and its id selects the site to show.
                    Site site = (Site)adapter.getItem(position);
                    SiteDetailActivity.start(mActivity, site.getId());
                }
            });
        }
    }

    /**
     * Only startExploringButton does anything; any other id falls through to default and is
     * ignored.
     */
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.startExploringButton:
                Intent intent = new Intent(this, SiteListActivity.class);
                startActivity(intent);

                break;

            default:
                break;
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent apiEvent) {
        // channel 14: starred sites loaded
        if (APIEvent.API_EVENT_CHANNEL_GET_STARRED_SITES == apiEvent.getChannel()) {
            // The progress bar is hidden on both success and failure, and the hide is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressBar();
                }
            });

            if (apiEvent.isSuccessful()) {
                GetSitesResponse response = (GetSitesResponse) apiEvent.getResponseBody();
                // The sites are stored before render is posted, because render reads them back
                // from DataUtil rather than from the response.
                DataUtil.getInstance().setStarredSites(response.getSites());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        render();
                    }
                });
            }
            else {
                // On failure the stored list and the adapter are left as they were.
                handleAPIFailure(apiEvent);
            }
        }
    }

    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        switch (mainEvent.getChannel()) {
            case MainEvent.MAIN_EVENT_CHANNEL_STARRED_SITES_UPDATED:
                // This re-reads the stored starred list, which another screen changed before
                // posting this event.
                render();

                break;

            default:
                break;
        }
    }
}
