/*
 * Seeds a three-day plan with site 1 on its first day, then opens site 1's page. Its add button
 * shows a popup whose single list first offers the user's one itinerary. Tapping the itinerary
 * refills the same list with that trip's days. Picking the first day is refused with a dialog.
 * Picking the second day adds the site, which is then checked in ItineraryUtil's cache and at the
 * server.
 */
package syvanix.com.cqtravel.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.utility.ItineraryUtil;

/**
 * On a site's page the add button lists my itineraries, then the chosen one's days; a day that
 * already holds the site is refused, another day gets it at the server and in the cached list.
 */
public class AddSiteToItineraryJobTest extends ItineraryTestBase {

    @Test
    public void addSiteToADayOfAnItinerary() {
        User user = logIn("13900000019");
        // A span of 2030-05-01 to 2030-05-03 gives the three day rows expected after the itinerary
        // is chosen.
        int trip = plan(user, "山城三日", "2030-05-01", "2030-05-03");
        planSite(user, trip, 1, "2030-05-01", 1);
        HomeActivity home = startHome();
        SiteDetailActivity.start(home, 1);
        SiteDetailActivity page = next(home, SiteDetailActivity.class);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("洪崖洞"));

        click(page, R.id.addButton);
        RecyclerView choices = popup().findViewById(R.id.recyclerView);
        waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getItemCount() == 1);
        // Tapping the only itinerary swaps the popup list's content to its days, so choices is
        // reused below.
        tapRow(choices, 0, 0);
        assertEquals(3, choices.getAdapter().getItemCount());
        // layOut measures the list tall enough for every row, so all three dates appear in the
        // texts, shown as yyyy/MM/dd.
        assertTrue(texts(layOut(choices)).containsAll(java.util.Arrays.asList("2030/05/01", "2030/05/02", "2030/05/03")));

        tapRow(choices, 0, 0);
        popup().findViewById(R.id.btn_complete).performClick();
        // The refusal names the day, formatted with time_pattern from the day's server time
        // string.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(page.getString(R.string.have_site_in_day,
                        FormatUtil.formatTimeInPattern(day("2030-05-01"), page.getString(R.string.time_pattern)))));
        // Closing the refusal dialog leaves the popup open for another choice.
        tapInDialog(R.id.btn_positive);

        tapRow(choices, 1, 0);
        popup().findViewById(R.id.btn_complete).performClick();
        // Two plan sites in the first cached itinerary mean the app stored the server's updated
        // trip.
        waitFor(() -> ItineraryUtil.getInstance().getItineraries().get(0).plan_sites.size() == 2);
        // The server lists the new site after the existing one, each as siteId@date.
        assertEquals("1@2030-05-01 1@2030-05-02", serverPlanSites(user, trip));
    }
}
