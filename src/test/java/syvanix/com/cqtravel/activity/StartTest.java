/*
 * Runs the app's start twice in one test. The first SplashActivity shows a three-page guide while
 * the site lists load; clicking the last page finishes the splash and opens home. A second
 * SplashActivity then finishes at once and opens home, which must show the first recommended site.
 */
package syvanix.com.cqtravel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;

import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.utility.DataUtil;

/**
 * The start, as the README runs it: first launch shows the guide and preloads the sites, its last
 * page leads home; a later launch goes straight home with the sites from the server.
 */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsGuideThenHomeAndLaterLaunchGoesStraightHome() {
        SplashActivity splash = start(SplashActivity.class, null);
        ViewPager guide = splash.findViewById(R.id.guidePager);
        assertEquals(3, guide.getAdapter().getCount());
        // The three site lists load asynchronously and are awaited together, so the count below
        // sees a complete list.
        waitFor(() -> DataUtil.getInstance().isAllSitesLoaded() && DataUtil.getInstance().isRecommendedSitesLoaded()
                && DataUtil.getInstance().isStarredSitesLoaded());
        assertEquals(5, DataUtil.getInstance().getAllSites().size());

        // Index 2 is the last of the three pages; the idle lets the pager lay out the page it
        // moved to.
        guide.setCurrentItem(2);
        idle(50);
        View lastPage = null;
        // The last page is the only page that has a click listener, so the loop finds it whatever
        // order the pager keeps its children in.
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) {
                lastPage = guide.getChildAt(i);
            }
        }
        lastPage.performClick();
        assertTrue(splash.isFinishing());
        HomeActivity home = next(splash, HomeActivity.class);
        idle(200);
        System.out.println("First screen after the guide: " + texts(home.getWindow().getDecorView()));

        // The guide flag was cleared by the first run, so this splash finishes right away.
        SplashActivity again = start(SplashActivity.class, null);
        assertTrue(again.isFinishing());
        HomeActivity secondHome = next(again, HomeActivity.class);
        idle(200);
        String shown = texts(secondHome.getWindow().getDecorView()).toString();
        System.out.println("First screen of a later launch: " + shown);
        assertFalse(DataUtil.getInstance().isShowGuide());
        assertTrue(shown, shown.contains(DataUtil.getInstance().getRecommendedSites().get(0).getName()));
    }
}
