/*
 * Opens my itineraries with no trips and creates one. The create screen refuses in order: a
 * missing name, then a missing arrival date, then a missing leave date, each with a toast. Nothing
 * reaches the server until all three are set. A successful create finishes the screen and opens
 * the trip's detail. Editing from the detail opens the create screen for a result, which the test
 * delivers back to the detail by hand. Restarting my itineraries then shows the renamed trip.
 */
package syvanix.com.cqtravel.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CreateItineraryActivity;
import syvanix.com.cqtravel.activity.ItineraryDetailActivity;
import syvanix.com.cqtravel.activity.MyItinerary2Activity;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.utility.FormatUtil;

import static org.robolectric.Shadows.shadowOf;

/**
 * Create an itinerary from my itineraries (a missing name or date is refused), which opens its
 * detail; edit it there; back in my itineraries the new trip shows under its new name.
 */
public class CreateItineraryJobTest extends ItineraryTestBase {

    @Test
    public void createRefusingMissingFieldsThenEditAndSeeItInMyItineraries() {
        User user = logIn("13900000018");
        // Zero trips means the pager holds one page, with the empty note shown.
        ActivityController<MyItinerary2Activity> trips = openMyItineraries(startHome(), 0);
        click(trips.get(), R.id.tv_create);
        // My itineraries is stopped while the create screen covers it, so it can be restarted at
        // the end.
        trips.pause().stop();
        CreateItineraryActivity create = next(trips.get(), CreateItineraryActivity.class);

        click(create, R.id.frame_create);
        assertEquals(create.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_name)).setText("山城一日");
        click(create, R.id.frame_create);
        assertEquals(create.getString(R.string.please_set_arrive_time), ShadowToast.getTextOfLatestToast());
        click(create, R.id.linear_arrive_time);
        popup().findViewById(R.id.btn_complete).performClick(); // today, as the calendar opens
        click(create, R.id.frame_create);
        assertEquals(create.getString(R.string.please_set_leave_time), ShadowToast.getTextOfLatestToast());
        click(create, R.id.linear_leave_time);
        popup().findViewById(R.id.btn_complete).performClick();
        // No plans at the server confirms that none of the refused taps sent a request.
        assertEquals(0, serverPlans(user).size());

        click(create, R.id.frame_create);
        // The create request is asynchronous, so its completion is observed as the screen
        // finishing.
        waitFor(create::isFinishing);
        JsonObject made = serverPlans(user).get(0).getAsJsonObject();
        // Both pickers were left on today, so start and end are both the server-format start of
        // today.
        String today = FormatUtil.formatServerTime(FormatUtil.getCertainDayBegin(System.currentTimeMillis()));
        assertEquals("山城一日", made.get("name").getAsString());
        assertEquals(today, made.get("start_time").getAsString());
        assertEquals(today, made.get("end_time").getAsString());
        ItineraryDetailActivity detail = next(create, ItineraryDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("山城一日"));

        click(detail, R.id.tv_edit);
        // The edit screen is started for a result. Its intent is kept to build that screen and to
        // match the result later.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        // Built from the same intent, the screen opens on the existing trip, with its name filled
        // in.
        CreateItineraryActivity edit = Robolectric.buildActivity(CreateItineraryActivity.class, asked.intent).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("山城一日", name.getText().toString());
        name.setText("山城两日");
        click(edit, R.id.frame_create);
        waitFor(edit::isFinishing);
        assertEquals("山城两日", serverPlans(user).get(0).getAsJsonObject().get("name").getAsString());
        // Robolectric does not pass results back by itself. receiveResult hands the edit screen's
        // code and data to the detail as the reply to that intent.
        shadowOf(detail).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("山城两日"));

        trips.restart().resume();
        ViewPager pager = trips.get().findViewById(R.id.recyclerView);
        // Idling after the resume gives the reloaded list time to rebuild the pager.
        idle(100);
        // One trip gives two pages, matching the count + 1 that openMyItineraries waits for.
        assertEquals(2, pager.getAdapter().getCount());
        // card throws an AssertionError when no built page carries this name.
        card(pager, "山城两日");
    }
}
