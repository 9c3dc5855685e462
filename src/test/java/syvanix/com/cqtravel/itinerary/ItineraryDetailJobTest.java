package syvanix.com.cqtravel.itinerary;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.ItineraryDetailActivity;
import syvanix.com.cqtravel.activity.MyItinerary2Activity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.SiteListActivity;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.FormatUtil;

/**
 * An itinerary's detail, opened from its card: its days with their sites; move a site to
 * another day (not to a day that has it), remove one, add one to an empty day through the site
 * list, and go to a site's tickets.
 */
public class ItineraryDetailJobTest extends ItineraryTestBase {

    /** The days as shown: "date: site names" (an empty day shows "-"), days joined by " | ". */
    private static String days(RecyclerView list) {
        layOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_add) != null) {
                out.append(out.length() > 0 ? " | " : "").append(((TextView) row.findViewById(R.id.tv_time)).getText()).append(':');
            } else if (row.findViewById(R.id.btn_add_site) != null) {
                out.append(" -");
            } else {
                out.append(' ').append(((TextView) row.findViewById(R.id.tv_site_name)).getText());
            }
        }
        return out.toString();
    }

    /** Where the site with this id stands in the site list. */
    private static int position(int siteId) {
        int position = 0;
        while (DataUtil.getInstance().getAllSites().get(position).getId() != siteId) {
            position++;
        }
        return position;
    }

    @Test
    public void daysWithSitesMoveRemoveAddThroughSiteListAndBuy() {
        User user = logIn("13900000020");
        int trip = plan(user, "山城三日", "2030-05-01", "2030-05-03");
        planSite(user, trip, 1, "2030-05-01", 1);
        planSite(user, trip, 3, "2030-05-01", 2);
        MyItinerary2Activity trips = openMyItineraries(startHome(), 1).get();
        card((ViewPager) trips.findViewById(R.id.recyclerView), "山城三日").performClick();
        ActivityController<ItineraryDetailActivity> controller = nextController(trips, ItineraryDetailActivity.class);
        ItineraryDetailActivity detail = controller.get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals("2030/05/01: 洪崖洞 长江索道 | 2030/05/02: - | 2030/05/03: -", days(list));

        tapRow(list, 2, R.id.tv_edit); // 长江索道 to the second day
        RecyclerView choices = popup().findViewById(R.id.recyclerView);
        tapRow(choices, 1, 0);
        popup().findViewById(R.id.btn_complete).performClick();
        waitFor(() -> days(list).equals("2030/05/01: 洪崖洞 | 2030/05/02: 长江索道 | 2030/05/03: -"));
        assertEquals("1@2030-05-01 3@2030-05-02", serverPlanSites(user, trip));

        tapRow(list, 1, R.id.tv_edit); // 洪崖洞: not to its own day, then removed
        tapRow(choices, 0, 0);
        popup().findViewById(R.id.btn_complete).performClick();
        idle(50);
        assertEquals(detail.getString(R.string.have_site_in_day, FormatUtil.formatTimeInPattern(day("2030-05-01"),
                detail.getString(R.string.time_pattern))), ShadowToast.getTextOfLatestToast());
        popup().findViewById(R.id.removeBinding).performClick();
        popup().findViewById(R.id.btn_complete).performClick();
        waitFor(() -> days(list).equals("2030/05/01: - | 2030/05/02: 长江索道 | 2030/05/03: -"));
        assertEquals("3@2030-05-02", serverPlanSites(user, trip));

        tapRow(list, 5, R.id.btn_add_site); // the third day, through the site list
        controller.pause().stop();
        SiteListActivity sites = next(detail, SiteListActivity.class);
        RecyclerView siteList = sites.findViewById(R.id.siteList);
        tapRow(siteList, position(5), R.id.addToItineraryButton);
        waitFor(() -> serverPlanSites(user, trip).equals("3@2030-05-02 5@2030-05-03"));
        controller.restart().resume();
        waitFor(() -> days(list).equals("2030/05/01: - | 2030/05/02: 长江索道 | 2030/05/03: 南山一棵树观景台"));

        // A site list browsed earlier in the task is brought to the front by the next add, in add mode.
        ActivityController<SiteListActivity> browsed = Robolectric.buildActivity(SiteListActivity.class).setup().pause().stop();
        tapRow(list, 1, R.id.btn_add_site); // the first day
        controller.pause().stop();
        browsed.newIntent(Shadows.shadowOf(detail).getNextStartedActivity()).restart().resume();
        tapRow(browsed.get().findViewById(R.id.siteList), position(1), R.id.addToItineraryButton);
        waitFor(() -> serverPlanSites(user, trip).contains("1@2030-05-01"));
        controller.restart().resume();
        waitFor(() -> days(list).equals("2030/05/01: 洪崖洞 | 2030/05/02: 长江索道 | 2030/05/03: 南山一棵树观景台"));

        tapRow(list, 3, R.id.btn_buy);
        SiteDetailActivity page = next(detail, SiteDetailActivity.class);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("长江索道"));
    }
}
