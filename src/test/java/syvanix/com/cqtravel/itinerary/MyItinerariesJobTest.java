/*
 * Drives the itinerary list from the home screen against the server's data: it plans two trips for
 * a logged-in user, one with a site on its first day, then checks that both cards show. It opens
 * one card into its detail, then deletes the other card through the confirm dialog. After each
 * dialog choice it reads the server's plans, so the list and the server are checked together.
 */
package syvanix.com.cqtravel.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import org.junit.Test;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.ItineraryDetailActivity;
import syvanix.com.cqtravel.activity.MyItinerary2Activity;
import syvanix.com.cqtravel.model.User;

/** My itineraries from home's itinerary button: the list from the server, open one, delete one after confirming. */
public class MyItinerariesJobTest extends ItineraryTestBase {

    @Test
    public void listOpenAndDeleteAfterConfirming() {
        User user = logIn("13900000017");
        // The site planned into this trip is why 洪崖洞 is expected both on its card and in the
        // detail screen below.
        int trip = plan(user, "山城三日", "2030-05-01", "2030-05-03");
        planSite(user, trip, 1, "2030-05-01", 1);
        plan(user, "周末游", "2030-06-01", "2030-06-02");

        MyItinerary2Activity trips = openMyItineraries(startHome(), 2).get();
        ViewPager pager = trips.findViewById(R.id.recyclerView);
        String shown = texts(pager).toString();
        assertTrue(shown, shown.contains("山城三日") && shown.contains("洪崖洞") && shown.contains("周末游"));

        // Cards are found in the pager by their text, so the order in which the two trips are
        // listed does not matter here.
        card(pager, "山城三日").findViewById(R.id.parent).performClick();
        ItineraryDetailActivity detail = next(trips, ItineraryDetailActivity.class);
        idle(100);
        shown = texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("山城三日") && shown.contains("洪崖洞"));

        card(pager, "周末游").findViewById(R.id.iv_delete).performClick();
        tapInDialog(R.id.btn_positive); // "not willing" keeps it
        assertEquals(2, serverPlans(user).size());
        card(pager, "周末游").findViewById(R.id.iv_delete).performClick();
        // In this dialog the negative button is the one that goes ahead with the deletion.
        tapInDialog(R.id.btn_negative);
        // Polls until the card has left the pager before the server is read, so the count below
        // sees the finished deletion.
        waitFor(() -> !texts(pager).contains("周末游"));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, serverPlans(user).size());
        // The one plan left on the server is the first trip, the one that was opened, not the one
        // deleted.
        assertEquals("山城三日", serverPlans(user).get(0).getAsJsonObject().get("name").getAsString());
    }
}
