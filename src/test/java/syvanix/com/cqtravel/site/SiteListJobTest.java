package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.SiteListActivity;

/**
 * The site list from home, narrowed by sort, star level with ticket label, and district; each
 * choice goes to the server, whose answer the list then shows.
 */
public class SiteListJobTest extends SiteJobTestBase {

    @Test
    public void filtersReachTheServerAndTheListShowsItsAnswer() {
        HomeActivity home = startHome();
        click(home, R.id.siteButton);
        SiteListActivity sites = next(home, SiteListActivity.class);
        View root = sites.getWindow().getDecorView();
        RecyclerView list = sites.findViewById(R.id.siteList);
        idle(200);
        assertEquals(Arrays.asList("洪崖洞", "磁器口古镇", "长江索道", "武隆天生三桥", "南山一棵树观景台"), siteNames(list));

        click(sites, R.id.sortByButton);
        idle(100);
        tap(sites.findViewById(R.id.filterContainer), sites.getResources().getStringArray(R.array.sort_arr)[1]);
        waitFor(() -> siteNames(list).get(0).equals("洪崖洞") && siteNames(list).get(1).equals("长江索道"));
        // nearest first from the city's default point, as no location is known
        assertEquals(Arrays.asList("洪崖洞", "长江索道", "南山一棵树观景台", "磁器口古镇", "武隆天生三桥"), siteNames(list));

        click(sites, R.id.otherFilterButton);
        idle(100);
        tap(sites.findViewById(R.id.filterContainer), sites.getResources().getStringArray(R.array.star_levels)[2]);
        tap(sites.findViewById(R.id.filterContainer), "随买随用");
        click(sites, R.id.btn_sure);
        // 4A alone gives three sites and the label alone two; together only one
        waitFor(() -> siteNames(list).size() == 1);
        assertEquals(Collections.singletonList("长江索道"), siteNames(list));

        click(sites, R.id.districtFilterButton);
        idle(100);
        tap(sites.findViewById(R.id.filterContainer), "南岸区");
        waitFor(() -> siteNames(list).isEmpty());
        assertEquals(View.GONE, sites.findViewById(R.id.filterContainer).getVisibility());
    }
}
