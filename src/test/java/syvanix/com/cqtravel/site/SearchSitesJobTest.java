/*
 * Opens search from the site list, where the history starts with no tags. A keyword of spaces is
 * refused with a toast and adds no history. Two real searches each give one result and leave two
 * tags, newest first. Tapping the older tag restores its keyword and its result, and that result
 * opens site 3.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.SearchSiteActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.SiteListActivity;
import syvanix.com.cqtravel.view.flowlayout.TagFlowLayout;

/**
 * Search from the site list: no history at first, an empty keyword is refused, each search
 * becomes a history tag that searches again, and a result opens its site.
 */
public class SearchSitesJobTest extends SiteJobTestBase {

    @Test
    public void searchRefusesEmptyKeywordKeepsHistoryAndOpensAResult() {
        HomeActivity home = startHome();
        click(home, R.id.siteButton);
        SiteListActivity sites = next(home, SiteListActivity.class);
        click(sites, R.id.keyword);
        SearchSiteActivity search = next(sites, SearchSiteActivity.class);
        TagFlowLayout history = search.findViewById(R.id.flowLayout);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        EditText keyword = search.findViewById(R.id.keyword);
        assertEquals(0, history.getChildCount());

        // A keyword of only whitespace counts as empty: the search is refused and nothing enters
        // the history.
        keyword.setText("  ");
        click(search, R.id.tv_sure);
        assertEquals(search.getString(R.string.key_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.getChildCount());

        keyword.setText("索道");
        click(search, R.id.tv_sure);
        waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList("长江索道"), siteNames(results));
        keyword.setText("古镇");
        click(search, R.id.tv_sure);
        waitFor(() -> siteNames(results).equals(Collections.singletonList("磁器口古镇")));
        // The newest keyword comes first, and each tag wraps its keyword in # marks.
        assertEquals(Arrays.asList("#古镇#", "#索道#"), texts(history));

        // Tapping a tag puts its keyword back in the search box and runs the search again.
        tap(history, "#索道#");
        waitFor(() -> siteNames(results).equals(Collections.singletonList("长江索道")));
        assertEquals("索道", keyword.getText().toString());
        // Lets the result list lay out before its row is tapped.
        idle(100);
        tap(results, "长江索道");
        // The single result for that keyword must open site 3.
        assertEquals(3, next(search, SiteDetailActivity.class).getIntent().getIntExtra(SiteDetailActivity.SITE_ID, -1));
    }
}
