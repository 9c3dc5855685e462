package syvanix.com.cqtravel.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.maps.AMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MapActivity;
import syvanix.com.cqtravel.model.Toilet;

/**
 * On the map the toilet button lists the toilets near the device from the server; the
 * assistant's toilet card opens the map in toilet mode with the card's toilets.
 */
public class NearbyToiletsJobTest extends MapJobTestBase {

    @Test
    public void toiletButtonAndAssistantCardShowNearbyToilets() {
        deviceAt(29.5595, 106.5771);
        HomeActivity home = startHome();
        click(home, R.id.menuButton);
        home.findViewById(R.id.menuLayout).findViewById(R.id.mapButton).performClick();
        MapActivity screen = nextScreen(home, MapActivity.class);
        idle(100);
        AMap map = map(screen);

        click(screen, R.id.toiletFAB);
        waitFor(() -> !shown(map, Toilet.class).isEmpty());
        // general toilets within 0.5 km, nearest first
        assertEquals(Arrays.asList("解放碑步行街公厕", "洪崖洞公共卫生间"), names(shown(map, Toilet.class)));
        tapPoint(map, Toilet.class, "洪崖洞公共卫生间");
        View panel = screen.findViewById(R.id.toiletPanel);
        assertNotNull(texts(panel).toString(), withText(panel, "洪崖洞公共卫生间"));
        assertNotNull(texts(panel).toString(), withText(panel, screen.getString(R.string.toilet_distance, 341)));
        click(screen, R.id.toiletFAB);
        assertEquals(0, shown(map, Toilet.class).size());

        click(screen, R.id.chatFAB);
        CustomerServiceActivity chat = nextScreen(screen, CustomerServiceActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        ShadowChoreographer.setPaused(true); // the loading row animates without end: frames only as the clock moves
        click(chat, R.id.textModeButton);
        EditText question = chat.findViewById(R.id.et);
        question.setText("附近有厕所吗");
        question.onEditorAction(EditorInfo.IME_ACTION_SEND);
        long end = System.currentTimeMillis() + 15000;
        while (chat.findViewById(R.id.toiletButton) == null && System.currentTimeMillis() < end) {
            advance(20);
        }
        click(chat, R.id.toiletButton);
        Intent card = nextIntent(chat, MapActivity.class);
        // as on a device, the extras cross to the new screen in a parcel
        Parcel parcel = Parcel.obtain();
        card.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        delivered.setExtrasClassLoader(MapActivity.class.getClassLoader());
        MapActivity toiletMap = start(MapActivity.class, delivered);
        idle(100);
        // the assistant looks 1 km around the device, every type
        assertEquals(Arrays.asList("解放碑步行街公厕", "解放碑无障碍卫生间", "洪崖洞公共卫生间"),
                names(shown(map(toiletMap), Toilet.class)));
    }
}
