/*
 * Starts home and checks the carousel against DataUtil's recommended sites: there are three of
 * them, four pages, and the first card is bound to the first site. Moving to page 1 must rebind
 * the card to the second recommended site. Tapping that site's name must then open its page with
 * the same id and name.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataUtil;

/** The home carousel shows the recommended sites, a swipe changes the card, a tap opens the site. */
public class HomeCarouselJobTest extends SiteJobTestBase {

    @Test
    public void carouselShowsRecommendedSitesAndOpensTheSwipedOne() {
        HomeActivity home = startHome();
        // Lets the recommended sites load and bind before they are read.
        idle(100);
        List<Site> recommended = DataUtil.getInstance().getRecommendedSites();
        assertEquals(3, recommended.size());
        ViewPager pager = home.findViewById(R.id.sitePager);
        // one page per recommended site, plus the site list page
        assertEquals(4, pager.getAdapter().getCount());
        // The binding holds the site of the current page, so it changes as the pager moves.
        assertEquals("洪崖洞", home.binding.getSite().getName());

        pager.setCurrentItem(1);
        idle(100);
        Site shown = home.binding.getSite();
        assertEquals(recommended.get(1), shown);
        tap(pager, shown.getName());

        SiteDetailActivity detail = next(home, SiteDetailActivity.class);
        assertEquals(shown.getId(), detail.getIntent().getIntExtra(SiteDetailActivity.SITE_ID, -1));
        TextView name = detail.findViewById(R.id.siteName);
        // The page fills in its name after loading, so the test waits for it.
        waitFor(() -> shown.getName().contentEquals(name.getText()));
    }
}
