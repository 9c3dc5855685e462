package syvanix.com.cqtravel.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Navigatable;
import syvanix.com.cqtravel.model.SubSite;

/** The host's part for the map and audio jobs: the device's location, playable audio, and reading the map stand-in. */
abstract class MapJobTestBase extends AppTestBase {
    /** Every audio URL plays for 30 min and is ready 200 ms after prepareAsync. */
    static final int DURATION = 1800000;

    @Before
    public void audioPlays() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(DURATION, 200));
    }

    /** Lets this much device time pass (the player's preparation, playback). */
    static void advance(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The user allows location and the device was last located here. */
    static void deviceAt(double lat, double lon) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Like next(), past the system's permission prompts the screen asked for on the way. */
    static <T extends Activity> T nextScreen(Activity from, Class<T> type) {
        return start(type, nextIntent(from, type));
    }

    static Intent nextIntent(Activity from, Class<?> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    /** The points a user sees on the map (shown layers) whose model is of this type. */
    static List<MultiPointItem> shown(AMap map, Class<?> type) {
        List<MultiPointItem> out = new ArrayList<>();
        for (MultiPointOverlay overlay : map.multiPointOverlays) {
            if (overlay.isShown()) {
                for (MultiPointItem item : overlay.getItems()) {
                    if (type.isInstance(item.getObject())) {
                        out.add(item);
                    }
                }
            }
        }
        return out;
    }

    static List<String> names(List<MultiPointItem> items) {
        List<String> out = new ArrayList<>();
        for (MultiPointItem item : items) {
            Object o = item.getObject();
            out.add(o instanceof SubSite ? ((SubSite) o).getName() : ((Navigatable) o).getName());
        }
        return out;
    }

    /** A user's tap on the shown point with this name. */
    static void tapPoint(AMap map, Class<?> type, String name) {
        List<MultiPointItem> items = shown(map, type);
        int i = names(items).indexOf(name);
        assertNotNull("no point " + name, i < 0 ? null : items.get(i));
        map.performPointClick(items.get(i));
        idle(50);
    }

    /** A tap on row i of a list, scrolled into view. */
    static void tapRow(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitFor(() -> {
            advance(20); // layout comes with the frames
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle(50);
    }
}
