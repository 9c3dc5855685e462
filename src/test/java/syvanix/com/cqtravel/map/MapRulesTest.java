/*
 * Checks, without any screen, the rules the map and audio jobs build on: PositionUtil's distances,
 * site radius, city area and fallback point; dispatch from a map item to the visitor method for
 * its own type; and the shared player's listeners and reset after a kill. PositionUtil comes from
 * getInstance(), and its current location is cleared after each test so that a fix never carries
 * into the next one. The site and sub-sites are parsed from JSON shaped like the server's, so the
 * model's field mapping is exercised as well.
 */
package syvanix.com.cqtravel.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.media.MediaPlayer;

import com.amap.api.maps.model.LatLngBounds;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import syvanix.com.cqtravel.helper.MapMediaHelper;
import syvanix.com.cqtravel.helper.MapSelectableItemVisitor;
import syvanix.com.cqtravel.model.AudioFile;
import syvanix.com.cqtravel.model.MapSelectableItem;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SubSite;
import syvanix.com.cqtravel.model.Toilet;
import syvanix.com.cqtravel.utility.PositionUtil;
import syvanix.com.cqtravel.view.MapMediaPlayer;

/** The rules the map and audio jobs rest on: distances and areas, map item dispatch, the shared player. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {
    /**
     * One Gson instance parses every JSON sample in this class.
     */
    private static final Gson GSON = new Gson();
    /**
     * The same instance the app reads, so setting a location here changes what every later call
     * sees until it is cleared.
     */
    private final PositionUtil position = PositionUtil.getInstance();
    /** 洪崖洞 with its two sub-sites, as the server sends it. */
    private final Site hongyadong = GSON.fromJson("{\"id\":1,\"name\":\"洪崖洞\",\"lat\":29.562786,\"lon\":106.579034,\"sub_sites\":["
            + "{\"id\":101,\"lat\":29.56251,\"lon\":106.57862},{\"id\":102,\"lat\":29.5636,\"lon\":106.5801}]}", Site.class);

    /**
     * Without this, a fix set in one test would break the no-fix expectations in another test run
     * on the same instance.
     */
    @After
    public void forgetLocation() {
        position.setCurrentLocation(null);
    }

    /**
     * Only latitude and longitude are set; no time or accuracy is needed for these distance
     * checks.
     */
    private static Location at(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void distancesAreasAndTheFallbackPoint() {
        // The fallback point, used whenever there is no fix or the fix is outside the area.
        double[] jiefangbei = {PositionUtil.CHONGQING_DEFAULT_LATITUDE, PositionUtil.CHONGQING_DEFAULT_LONGITUDE};
        // About 614 m from the fallback point to the site's centre, within 5 m.
        assertEquals(614, position.distanceFromSite(jiefangbei[0], jiefangbei[1], hongyadong), 5);
        assertTrue(position.isInSite(29.5600, 106.5790, hongyadong)); // ~310 m away
        assertFalse(position.isInSite(29.5570, 106.5790, hongyadong)); // ~640 m: outside the 500 m site radius
        assertTrue(position.isInChongqing(jiefangbei[0], jiefangbei[1]));
        assertTrue(position.isInChongqing(29.4376, 107.7986)); // Wulong, far from the city but in the 150 km area
        assertFalse(position.isInChongqing(39.90923, 116.397428)); // Beijing

        // no fix: no distance, no "in Chongqing", the default point for searches
        assertEquals(0, position.siteDistanceInKM(hongyadong), 0);
        // With no fix the whole-metre distance is 0, just as the kilometre distance is 0.
        assertEquals(0, position.distanceCurrentInMetersFormat(29.5624, 106.5783));
        assertFalse(position.isInChongqing());
        // Boxed Doubles, so the array is compared element by element with assertArrayEquals.
        assertArrayEquals(new Double[]{jiefangbei[0], jiefangbei[1]}, position.locationForSitesAPI());

        // A fix inside the area replaces the fallback point for both distances and the search
        // point.
        position.setCurrentLocation(at(29.5595, 106.5771));
        // About 0.41 km from this fix to the site's centre, within 5 m either way.
        assertEquals(0.41, position.siteDistanceInKM(hongyadong), 0.005);
        assertEquals(341, position.distanceCurrentInMetersFormat(29.5624, 106.5783)); // whole metres, as the toilet panel
        assertArrayEquals(new Double[]{29.5595, 106.5771}, position.locationForSitesAPI());

        // outside the area everything is measured from the default point
        position.setCurrentLocation(at(39.90923, 116.397428));
        // A fix in Beijing is outside the 150 km area, so the distance falls back to the fallback
        // point's 614 m, here 0.614 km.
        assertEquals(0.614, position.siteDistanceInKM(hongyadong), 0.005);
        assertArrayEquals(new Double[]{jiefangbei[0], jiefangbei[1]}, position.locationForSitesAPI());

        // The bounds span the sub-sites' extremes: sub-site 101 is lower in both latitude and
        // longitude, so it gives the south-west corner and 102 the north-east one.
        LatLngBounds bounds = position.calculateBounds(hongyadong.getSub_sites());
        assertEquals(29.56251, bounds.southwest.latitude, 1e-9);
        assertEquals(106.57862, bounds.southwest.longitude, 1e-9);
        assertEquals(29.5636, bounds.northeast.latitude, 1e-9);
        assertEquals(106.5801, bounds.northeast.longitude, 1e-9);
    }

    @Test
    public void mapItemsCallTheVisitorForTheirOwnType() {
        // Records each visitor call in order, so the list shows both which overload ran and when.
        List<String> calls = new ArrayList<>();
        MapSelectableItemVisitor visitor = new MapSelectableItemVisitor() {
            public void render(Site item) { calls.add("render site " + item.getId()); }
            public void render(Toilet item) { calls.add("render toilet " + item.getId()); }
            public void select(Site item) { calls.add("select site " + item.getId()); }
            public void select(Toilet item) { calls.add("select toilet " + item.getId()); }
            public void deselect(Site item) { calls.add("deselect site " + item.getId()); }
            public void deselect(Toilet item) { calls.add("deselect toilet " + item.getId()); }
        };
        // The toilet carries only an id, which is enough for the visitor to print it.
        for (MapSelectableItem item : Arrays.<MapSelectableItem>asList(hongyadong, GSON.fromJson("{\"id\":2}", Toilet.class))) {
            // Each item calls the overload for its own class, so a site never reaches a toilet
            // method and the reverse.
            item.getSelected(visitor);
            item.getRendered(visitor);
            item.getDeselected(visitor);
        }
        // The recorded order follows the select, render and deselect calls, one item at a time.
        assertEquals(Arrays.asList("select site 1", "render site 1", "deselect site 1",
                "select toilet 2", "render toilet 2", "deselect toilet 2"), calls);
    }

    @Test
    public void sharedPlayerTellsItsListenersAndComesBackAfterAKill() throws Exception {
        // Every file lasts 60 s and is ready with no delay, so prepareAsync completes on the next
        // idle of the main looper.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MapMediaPlayer player = MapMediaHelper.getInstance().getPlayer();
        List<String> heard = new ArrayList<>();
        MediaPlayer.OnPreparedListener prepared = mp -> heard.add("prepared");
        player.addPreparedListener(prepared);
        // Adding the same listener a second time has no effect: only one "prepared" is expected.
        player.addPreparedListener(prepared); // once only
        player.addPreparedListener(mp -> heard.add("prepared too"));
        player.setListener(new MapMediaPlayer.OnStatusChangedListener() {
            public void onMediaStart() { heard.add("start"); }
            public void onMediaStop() { heard.add("stop"); }
            public void onMediaPause() { heard.add("pause"); }
            // The path is read at the moment of release, and the expected list shows it still
            // holds the English file.
            public void onMediaRelease() { heard.add("release " + player.getCurrentPath()); }
        });
        SubSite subSite = GSON.fromJson("{\"id\":101,\"audio_files\":[{\"audio_url\":\"https://a/zh.mp3\"},{\"audio_url\":\"https://a/en.mp3\"}]}", SubSite.class);
        // The second file is set, so the index lookup below must find 1, not 0.
        player.setDataSource("https://a/en.mp3", subSite);
        // continue-play finds the playing file in the sub-site's list by its URL
        assertEquals(1, subSite.getAudio_files().indexOf(new AudioFile(player.getCurrentPath())));
        // Setting the source alone does not prepare the player.
        assertFalse(player.isPrepared());
        player.prepareAsync();
        // Runs the preparation posted by prepareAsync, which calls both prepared listeners in the
        // order they were added.
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPrepared());
        player.start();
        player.pause();
        // The kill reports stop and then release after the earlier pause, as the expected list
        // shows, and it clears the sub-site.
        MapMediaHelper.getInstance().killMediaPlayer();
        assertEquals(Arrays.asList("prepared", "prepared too", "start", "pause", "stop", "release https://a/en.mp3"), heard);
        assertNull(player.getCurrentSubSite());
        // After a kill the helper hands out a new player that is not playing.
        assertNotSame(player, MapMediaHelper.getInstance().getPlayer());
        assertFalse(MapMediaHelper.getInstance().getPlayer().isPlaying());
    }
}
