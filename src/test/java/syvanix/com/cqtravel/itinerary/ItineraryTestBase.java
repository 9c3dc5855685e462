package syvanix.com.cqtravel.itinerary;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MyItinerary2Activity;
import syvanix.com.cqtravel.model.User;

/** What the itinerary job tests share: the user's plans at the server, and taps inside lists, pagers, popups and dialogs. */
abstract class ItineraryTestBase extends AppTestBase {

    /** The site page plays the site's video: Robolectric's media player is told every source plays. */
    @org.junit.Before
    public void mediaPlays() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    }

    static String day(String date) {
        return date + "T00:00:00.000+0800";
    }

    /** A plan made earlier by the user, from the first to the last day (yyyy-MM-dd); its id. */
    static int plan(User user, String name, String first, String last) {
        return api(user, "POST", "travel_plans", "{\"travel_plan\":{\"name\":\"" + name + "\",\"start_time\":\""
                + day(first) + "\",\"end_time\":\"" + day(last) + "\"}}").getAsJsonObject("travel_plan").get("id").getAsInt();
    }

    static void planSite(User user, int planId, int siteId, String date, int order) {
        api(user, "PUT", "travel_plans/" + planId, "{\"travel_plan\":{\"plan_sites_attributes\":[{\"site_id\":" + siteId
                + ",\"date\":\"" + day(date) + "\",\"display_order\":" + order + "}]}}");
    }

    static JsonArray serverPlans(User user) {
        return api(user, "GET", "travel_plans", null).getAsJsonArray("travel_plans");
    }

    /** "siteId@yyyy-MM-dd" for each of the plan's sites at the server, in the server's order. */
    static String serverPlanSites(User user, int planId) {
        StringBuilder out = new StringBuilder();
        for (com.google.gson.JsonElement p : serverPlans(user)) {
            if (p.getAsJsonObject().get("id").getAsInt() == planId) {
                for (com.google.gson.JsonElement s : p.getAsJsonObject().getAsJsonArray("plan_sites")) {
                    out.append(s.getAsJsonObject().get("site_id").getAsInt()).append('@')
                            .append(s.getAsJsonObject().get("date").getAsString(), 0, 10).append(' ');
                }
            }
        }
        return out.toString().trim();
    }

    /** The activity the given one started last, under a controller so it can later be paused and resumed. */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Home's itinerary button (the one in HomeFragment, logged in) opens my itineraries, which shows this many. */
    static ActivityController<MyItinerary2Activity> openMyItineraries(HomeActivity home, int count) {
        home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView()
                .findViewById(R.id.mapButton).performClick();
        ActivityController<MyItinerary2Activity> trips = nextController(home, MyItinerary2Activity.class);
        ViewPager pager = trips.get().findViewById(R.id.recyclerView);
        // Shown once the first page is a card, or with none, once the empty note shows.
        waitFor(() -> pager.getAdapter().getCount() == count + 1 && pager.getChildCount() > 0
                && (count > 0 ? pager.getChildAt(0).findViewById(R.id.tv_name) != null
                        : trips.get().findViewById(R.id.linear_empty).getVisibility() == View.VISIBLE));
        return trips;
    }

    /** The card of the itinerary with this name among the pager's built pages. */
    static View card(ViewPager pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.tv_name);
            if (title != null && name.contentEquals(title.getText())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + name);
    }

    /** Taps the row of a list at this position, or the child view with this id inside it (0: the row itself). */
    static void tapRow(RecyclerView list, int position, int childId) {
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, row != null);
        View target = childId == 0 ? row.itemView : row.itemView.findViewById(childId);
        assertTrue("row " + position + " does not take the tap", target.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out tall enough for all its rows, as a scroll through it would show them; returns it. */
    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    static View popup() {
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", pop != null && pop.isShowing());
        return pop.getContentView();
    }

    /** Taps the button with this id in the dialog shown last. */
    static void tapInDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }
}
