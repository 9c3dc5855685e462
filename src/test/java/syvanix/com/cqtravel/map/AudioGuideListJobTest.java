/*
 * Follows a site's audio guide from the site screen, through the map's bottom panel and the
 * sub-site list, into the guide's player. Playback state is read from the player that
 * MapMediaHelper shares between screens, not from views. Time moves only through advance(), with
 * the choreographer paused, so the endlessly turning disc cannot keep the looper busy. Pause and
 * play go through the same frame, a drag on the seek bar is checked on the shadow's pending seek,
 * and choosing the second language row switches the played URL.
 */
package syvanix.com.cqtravel.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.AudioDetailActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.MapActivity;
import syvanix.com.cqtravel.activity.SiteAudioListActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.helper.MapMediaHelper;
import syvanix.com.cqtravel.view.MapMediaPlayer;

/**
 * The audio guide list of a site (from its map's list bar) opens a sub-site's guide, which
 * plays its first file from the server's sub-site; pause, play, seek and another file.
 */
public class AudioGuideListJobTest extends MapJobTestBase {
    /**
     * The paths of sub-site 101's two audio files in list order; the guide starts on the first,
     * and the second is chosen from the language list at the end.
     */
    private static final String ZH = "https://cdn.example/uploads/audio/sub-101-zh.mp3";
    private static final String EN = "https://cdn.example/uploads/audio/sub-101-en.mp3";

    @Test
    public void listOpensASubSiteGuideThatPlaysPausesSeeksAndSwitchesFile() {
        HomeActivity home = startHome();
        SiteDetailActivity.start(home, 1);
        SiteDetailActivity site = nextScreen(home, SiteDetailActivity.class);
        waitFor(() -> texts(site.getWindow().getDecorView()).contains("洪崖洞"));
        click(site, R.id.voiceGuideButton);
        MapActivity map = nextScreen(site, MapActivity.class);
        View bar = withText(map.findViewById(R.id.bottomPanel), map.getString(R.string.label_audio_list));
        // The view found by its text is a label inside the bar, so the walk climbs parents until
        // it reaches the view that carries the click listener.
        while (!bar.hasOnClickListeners()) {
            bar = (View) bar.getParent();
        }
        bar.performClick();
        SiteAudioListActivity list = nextScreen(map, SiteAudioListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        tapRow(rows, 0);
        // Both of the site's sub-sites are listed, even though only row 0 was tapped to open its
        // guide.
        assertTrue(texts(rows).toString(), texts(rows).containsAll(Arrays.asList("吊脚楼群", "千厮门观景台")));

        AudioDetailActivity guide = nextScreen(list, AudioDetailActivity.class);
        MapMediaPlayer media = MapMediaHelper.getInstance().getPlayer();
        // The path is set as soon as the guide hands the file to the player, but playback needs
        // the preparation time below.
        waitFor(() -> ZH.equals(media.getCurrentPath()));
        ShadowChoreographer.setPaused(true); // the guide's disc turns without end: frames only as the clock moves
        // 300 ms covers the 200 ms every URL needs after prepareAsync in the base class, so the
        // player has started by the check.
        advance(300);
        assertTrue(media.isPlaying());
        View screen = guide.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).contains("传统巴渝吊脚楼建筑群。"));
        assertTrue(texts(screen).toString(), texts(screen).contains("吊脚楼（中文）"));

        // The same frame toggles pause and play, and the status icon follows: the start icon while
        // paused, the pause icon while playing.
        click(guide, R.id.frame_player);
        assertFalse(media.isPlaying());
        assertEquals(R.drawable.icon_player_start, icon(guide));
        click(guide, R.id.frame_player);
        assertTrue(media.isPlaying());
        assertEquals(R.drawable.icon_player_pause, icon(guide));

        SeekBar seek = guide.findViewById(R.id.playSeekBar);
        // The seek bar's maximum is the file's length in milliseconds, 1800000 for every URL here.
        assertEquals(DURATION, seek.getMax());
        Shadows.shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 60000, true); // the user drags
        assertEquals(60000, Shadows.shadowOf((MediaPlayer) media).getPendingSeek()); // the shadow loses a seek followed at once by start()
        assertTrue(media.isPlaying());

        // Row 1 of the language list is the second audio file, so the player moves from the first
        // path to the second and keeps playing.
        tapRow(guide.findViewById(R.id.recyclerViewLanguage), 1);
        advance(300);
        assertEquals(EN, media.getCurrentPath());
        assertTrue(media.isPlaying());
    }

    /**
     * Compares the resource id the status drawable was created from, so a check is a plain int
     * match, not a match of images.
     */
    private static int icon(AudioDetailActivity guide) {
        return Shadows.shadowOf(((ImageView) guide.findViewById(R.id.iv_playing_status)).getDrawable()).getCreatedFromResId();
    }
}
