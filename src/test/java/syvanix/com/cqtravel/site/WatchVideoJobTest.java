/*
 * Checks a site's video on its page: opening "长江索道" from home and switching to the video slide
 * shows the video controls and hides the pictures. Play selects the play button and starts the
 * inline view, and going back to the pictures pauses both. Full screen then opens the player
 * activity with the site's video URL and waits for it to play.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import org.junit.Test;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.VideoPlayerActivity;
import syvanix.com.cqtravel.view.VideoView;

/**
 * On a site's page the video slide plays the site's video inline, leaving the slide pauses it,
 * and full screen plays it in the player.
 */
public class WatchVideoJobTest extends SiteJobTestBase {

    @Test
    public void videoPlaysInlineAndFullScreen() {
        SiteDetailActivity detail = openFromHome(1, "长江索道");
        VideoView video = detail.findViewById(R.id.videoView);
        View play = detail.findViewById(R.id.iv_play);
        click(detail, R.id.tv_video);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_video_controller).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.sitePictures).getVisibility());
        // The loading view is waited out before play is clicked.
        waitFor(() -> detail.findViewById(R.id.play_loading).getVisibility() == View.GONE);

        click(detail, R.id.iv_play);
        assertTrue(play.isSelected() && video.isPlaying());
        // Switching to the pictures must clear both the button's selection and playback, hence the
        // single combined check below.
        click(detail, R.id.tv_img);
        assertFalse(play.isSelected() || video.isPlaying());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sitePictures).getVisibility());

        click(detail, R.id.tv_video);
        click(detail, R.id.iv_full_screen);
        VideoPlayerActivity player = next(detail, VideoPlayerActivity.class);
        assertEquals("https://cdn.example/uploads/videos/site-3.mp4", player.getIntent().getStringExtra(VideoPlayerActivity.VIDEO_URL));
        EasyVideoPlayer screen = player.findViewById(R.id.player);
        // In EasyVideoPlayer isPlaying stays false until prepareAsync reports prepared, so the
        // check must wait rather than assert at once.
        waitFor(screen::isPlaying);
    }
}
