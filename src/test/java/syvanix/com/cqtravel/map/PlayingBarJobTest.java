/*
 * Checks that the home screen's playing bar controls the shared player after its guide has been
 * left. A guide is opened, played, and closed with Back, and playback continues on home. The bar's
 * status button then pauses and resumes playback, its detail button reopens the guide without a
 * restart, and its clear button stops the player and hides the bar. Every check reads the one
 * player held by MapMediaHelper.
 */
package syvanix.com.cqtravel.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.AudioDetailActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.helper.MapMediaHelper;
import syvanix.com.cqtravel.view.MapMediaPlayer;

/** The home screen's playing bar pauses and resumes the guide, reopens its detail, and stops it. */
public class PlayingBarJobTest extends MapJobTestBase {

    @Test
    public void playingBarPausesResumesOpensAndStops() {
        HomeActivity home = startHome();
        // Starts the guide for sub-site 101; the helper below builds the screen from the intent
        // this call leaves.
        AudioDetailActivity.start(home, 101); // as the audio guide list does
        ActivityController<AudioDetailActivity> guide = playUntilBack(home);
        MapMediaPlayer media = MapMediaHelper.getInstance().getPlayer();
        // Playback keeps going after the guide screen was left with Back and destroyed.
        assertTrue(media.isPlaying());
        View bar = home.findViewById(R.id.playingSiteLayout);
        View status = home.findViewById(R.id.iv_playing_status);
        // The bar names the sub-site being played, read from the shared player.
        assertNotNull(withText(bar, home.getString(R.string.playing_site_name, "吊脚楼群")));

        // The status button toggles the player, and its selected state follows: unselected while
        // paused, selected while playing.
        click(home, R.id.iv_playing_status);
        assertFalse(media.isPlaying());
        assertFalse(status.isSelected());
        click(home, R.id.iv_playing_status);
        assertTrue(media.isPlaying());
        assertTrue(status.isSelected());

        click(home, R.id.btnViewAudioDetail);
        // Reopening from the bar builds a fresh guide screen from the intent the home screen
        // started.
        guide = Robolectric.buildActivity(AudioDetailActivity.class, nextIntent(home, AudioDetailActivity.class)).setup();
        View again = guide.get().getWindow().getDecorView();
        advance(50);
        assertTrue(texts(again).toString(), texts(again).contains("传统巴渝吊脚楼建筑群。"));
        // The reopened guide shows the sub-site but does not restart or stop playback.
        assertTrue(media.isPlaying());
        // The reopened guide is run through to destroyed so that only home is left for the clear
        // step.
        guide.pause().stop().destroy();

        // Clearing hides the bar and resets the player: it stops playing and holds no sub-site.
        click(home, R.id.iv_clear);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(MapMediaHelper.getInstance().getPlayer().isPlaying());
        assertNull(MapMediaHelper.getInstance().getPlayer().getCurrentSubSite());
    }

    /** Opens the guide the home screen started, waits for its sub-site and playback, then leaves it with Back. */
    private static ActivityController<AudioDetailActivity> playUntilBack(HomeActivity home) {
        // setup() carries the screen through create, start and resume, as a real start would.
        ActivityController<AudioDetailActivity> guide =
                Robolectric.buildActivity(AudioDetailActivity.class, nextIntent(home, AudioDetailActivity.class)).setup();
        // The guide sets the path once it has fetched its sub-site, so this waits for that fetch.
        waitFor(() -> MapMediaHelper.getInstance().getPlayer().getCurrentPath() != null);
        ShadowChoreographer.setPaused(true); // the guide's disc turns without end: frames only as the clock moves
        // 300 ms covers the 200 ms preparation, so playback has started before the guide is left.
        advance(300);
        guide.get().onBackPressed();
        // Back alone does not run the lifecycle under a controller, so pause, stop and destroy are
        // driven here.
        guide.pause().stop().destroy();
        return guide;
    }
}
