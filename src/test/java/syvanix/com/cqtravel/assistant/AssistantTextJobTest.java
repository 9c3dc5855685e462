package syvanix.com.cqtravel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.ComplainActivity;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MapActivity;
import syvanix.com.cqtravel.adapter.CustomerServiceAdapter;
import syvanix.com.cqtravel.helper.SoundPlayer;
import syvanix.com.cqtravel.model.TravelAssistant;
import syvanix.com.cqtravel.model.Toilet;

/** Asking the travel assistant by text, hearing its replies, and what each reply card opens. */
public class AssistantTextJobTest extends AppTestBase {

    @Test
    public void askByTextAndFollowEachCard() {
        HomeActivity home = startHome();
        click(home, R.id.chatButton);
        CustomerServiceActivity chat = next(home, CustomerServiceActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        String welcomeText = "您好，我是您的旅游小助手。可以问我景点、附近的厕所，也可以在这里投诉。";
        waitFor(() -> withText(list, welcomeText) != null);
        // The loading row's bouncing balls restart without end; with frames delivered only as
        // the clock moves, idling no longer runs them forever.
        ShadowChoreographer.setPaused(true);

        click(chat, R.id.textModeButton);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.textModeLayout).getVisibility());

        // A site by name: the question row, then the site card, which opens the map on that site.
        View site = ask(chat, "洪崖洞在哪里", "为您找到景点：洪崖洞");
        assertNotNull(withText(list, "洪崖洞在哪里"));
        assertNotNull(withText(site, "洪崖洞"));
        Intent map = tap(chat, site, R.id.siteCard);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1, map.getIntExtra(MapActivity.SITE_ID, -1));
        assertEquals(1, map.getIntExtra(MapActivity.INITIAL_MODE, -1));

        // Each reply is spoken as it arrives; tapping one that is not playing plays it, and
        // tapping it again stops it.
        SoundPlayer voice = SoundPlayer.getInstance();
        assertEquals(said(list, site).sound_url, voice.getCurrentPlayingUrl());
        View welcome = row(list, welcomeText);
        assertTrue(welcome.findViewById(R.id.tv_text).performClick());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(said(list, welcome).sound_url, voice.getCurrentPlayingUrl());
        assertTrue(voice.isPlaying());
        assertTrue(welcome.findViewById(R.id.tv_text).performClick());
        assertFalse(voice.isPlaying());

        // Toilets nearby: the map in toilet mode with the toilets of the reply.
        View toilets = ask(chat, "附近有厕所吗", "为您找到附近3个厕所");
        map = tap(chat, toilets, R.id.toiletButton);
        assertEquals(4, map.getIntExtra(MapActivity.INITIAL_MODE, -1));
        @SuppressWarnings("unchecked")
        ArrayList<Toilet> shown = (ArrayList<Toilet>) map.getSerializableExtra(MapActivity.TOILETS);
        assertEquals(3, shown.size());

        // A complaint: the card opens the complaint form.
        View complaint = ask(chat, "我要投诉", "很抱歉给您带来不便，请点击下方按钮提交投诉");
        assertEquals(ComplainActivity.class.getName(), tap(chat, complaint, R.id.complaintButton).getComponent().getClassName());

        // Directions: an outside map app gets a geo: intent for the site.
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        ComponentName mapsApp = new ComponentName("com.example.maps", "com.example.maps.Main");
        shadowOf(chat.getPackageManager()).addActivityIfNotPresent(mapsApp);
        shadowOf(chat.getPackageManager()).addIntentFilterForActivity(mapsApp, geo);
        View nav = ask(chat, "怎么去磁器口古镇", "为您导航到：磁器口古镇");
        Intent directions = tap(chat, nav, R.id.siteNavButton);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertTrue(directions.getDataString(), directions.getDataString().startsWith("geo:29.5"));
        assertTrue(directions.getDataString().endsWith("?q=" + Uri.encode("磁器口古镇")));

        // A sub-site reply that lists no site: its card opens nothing.
        CustomerServiceAdapter adapter = (CustomerServiceAdapter) list.getAdapter();
        adapter.getData().add(new Gson().fromJson("{\"action_type\":\"query_subsite_by_name\","
                + "\"text\":\"为您找到：千厮门\",\"pois\":{\"sub_sites\":[{\"id\":11,\"name\":\"千厮门\"}]}}", TravelAssistant.class));
        adapter.notifyDataSetChanged();
        shadowOf(chat).clearNextStartedActivities();
        assertTrue(row(list, "为您找到：千厮门").findViewById(R.id.subsiteCard).performClick());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    /** Types the question, sends it from the keyboard and returns the reply's row. */
    private static View ask(CustomerServiceActivity chat, String question, String reply) {
        EditText et = chat.findViewById(R.id.et);
        et.setText(question);
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("", et.getText().toString());
        return row(chat.findViewById(R.id.recyclerView), reply);
    }

    /** The list row that shows this text, once it has arrived; the clock moves a frame at a time. */
    private static View row(RecyclerView list, String text) {
        long end = System.currentTimeMillis() + 15000;
        while (withText(list, text) == null) {
            assertTrue("no row " + text + " in " + texts(list), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the row's bindings apply on later frames
        View view = withText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The message that this row shows. */
    private static TravelAssistant said(RecyclerView list, View row) {
        return ((CustomerServiceAdapter) list.getAdapter()).getItem(list.getChildAdapterPosition(row));
    }

    private static Intent tap(CustomerServiceActivity chat, View row, int id) {
        assertTrue(row.findViewById(id).performClick());
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }
}
