/*
 * Walks from the home carousel to a site's voice guide, which opens the map in sub-site mode for
 * that site. A zoom onto another site's centre then shows that site's sub-sites, still with no
 * site points. Tapping a sub-site plays its first audio file in the map's player panel, and the
 * home screen's playing bar names it. A row in the file list switches to the second file, and the
 * play button pauses.
 */
package syvanix.com.cqtravel.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;

import java.util.Arrays;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MapActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.helper.MapMediaHelper;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SubSite;
import syvanix.com.cqtravel.view.MapMediaPlayer;

/**
 * A site's voice guide (home carousel → site → voice guide) opens the map on its sub-sites;
 * the user's zoom onto another site shows that site's sub-sites; tapping one with audio plays its
 * first file in the map's player panel, and the home screen's playing bar names it.
 */
public class SubSitesAudioJobTest extends MapJobTestBase {

    @Test
    public void voiceGuideShowsSubSitesAndTappingOnePlaysItsAudio() {
        HomeActivity home = startHome();
        ViewPager pager = home.findViewById(R.id.sitePager);
        // Page 2 of the carousel is checked through the home screen's binding to be 磁器口古镇 before
        // its card is tapped.
        pager.setCurrentItem(2);
        idle(100);
        assertEquals("磁器口古镇", home.binding.getSite().getName());
        tap(pager, "磁器口古镇");
        SiteDetailActivity detail = nextScreen(home, SiteDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("磁器口古镇"));
        click(detail, R.id.voiceGuideButton);
        MapActivity screen = nextScreen(detail, MapActivity.class);
        idle(100);
        AMap map = map(screen);
        // In guide mode the map's title is the site's name and no site points are shown, only that
        // site's sub-sites.
        assertEquals("磁器口古镇", screen.getTitle());
        assertEquals(0, shown(map, Site.class).size());
        assertEquals(Arrays.asList("宝轮寺", "磁器口码头"), names(shown(map, SubSite.class)));
        assertNotNull(withText(screen.findViewById(R.id.bottomPanel), screen.getString(R.string.label_audio_list)));

        // the user zooms in on 洪崖洞, still in the guide's sub-site mode
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.562786, 106.579034), 17));
        // Lets the map load the sub-sites for the new camera position.
        idle(100);
        // The zoom keeps sub-site mode: still no site points, now 洪崖洞's sub-sites.
        assertEquals(0, shown(map, Site.class).size());
        assertEquals(Arrays.asList("吊脚楼群", "千厮门观景台"), names(shown(map, SubSite.class)));

        tapPoint(map, SubSite.class, "吊脚楼群");
        View player = screen.findViewById(R.id.audioPlayer);
        assertNotNull(withText(player, "吊脚楼群"));
        // 300 ms covers the 200 ms preparation so playback has started.
        advance(300);
        MapMediaPlayer media = MapMediaHelper.getInstance().getPlayer();
        assertTrue(media.isPlaying());
        assertEquals("https://cdn.example/uploads/audio/sub-101-zh.mp3", media.getCurrentPath());
        // 30:00 is the 1800000 ms length of every file; under a second has played, so the position
        // reads 00:00.
        assertNotNull(withText(player, "00:00 / 30:00"));
        // The home screen behind the map shows the same sub-site, since both read the one shared
        // player.
        assertNotNull(withText(home.findViewById(R.id.playingSiteLayout), home.getString(R.string.playing_site_name, "吊脚楼群")));

        // Row 1 of the sub-site's file list is the second file, which replaces the first and
        // plays.
        tapRow(screen.findViewById(R.id.subsiteAudioFileList), 1);
        advance(300);
        assertTrue(media.isPlaying());
        assertEquals("https://cdn.example/uploads/audio/sub-101-en.mp3", media.getCurrentPath());

        // The play button toggles, so a tap while playing pauses.
        click(screen, R.id.playButton);
        assertTrue(!media.isPlaying());
    }
}
