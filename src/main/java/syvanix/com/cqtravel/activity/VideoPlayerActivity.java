/*
 * Plays one video full screen from the URL passed under VIDEO_URL, starting it automatically. At
 * creation it locks the orientation to the current display rotation. After the first start it
 * hands orientation back to the sensor after a short delay. Playback is paused in onPause, and the
 * system bars are hidden again on each resume. The other player callbacks do nothing.
 */
package syvanix.com.cqtravel.activity;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.View;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityVideoPlayerBinding;

public class VideoPlayerActivity extends BaseActivity implements EasyVideoCallback {

    private ActivityVideoPlayerBinding binding;
    /**
     * Intent extra key for the video URL; callers must put a string URL under this key.
     */
    public static final String VIDEO_URL = "syvanix.com.cqtravel.activity.VideoPlayerActivity.VIDEO_URL";

    /**
     * Created while the activity is built on the main thread, so posted runnables run on the main
     * thread.
     */
    Handler mHandler = new Handler();
    /**
     * Makes the sensor-orientation switch happen only on the first start, not after each pause and
     * resume.
     */
    private boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        binding.player.setCallback(this);
        binding.player.setAutoPlay(true);
        String url = getIntent().getStringExtra(VIDEO_URL);
        if (url != null) {
            binding.player.setSource(Uri.parse(url));
        } else {
            // With no URL there is nothing to play, so the activity closes.
            finish();
        }
        // Maps the rotation to a fixed orientation: ROTATION_0 gives portrait, 90 landscape, 270
        // reverse landscape. ROTATION_180 matches no branch and leaves the requested orientation
        // unchanged.
        if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_0) {
            // 竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
            // 正过来
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // 手机平放时，是横屏显示
        }
        if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_270) {
            // 反过去
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback when the activity leaves the foreground; autoplay does not
        // resume it by itself.
        binding.player.pause();
    }

    @Override
    public void onStarted(EasyVideoPlayer player) {
        if (!started) {
            // The 100 ms delay lets the locked orientation apply before sensor-driven rotation
            // takes over.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    // 如果手机是竖屏那么跳转至竖屏，如果是横屏跳转至横屏，之后会根据重力感应进行修改
                }
            }, 100);
        }
        started = true;
    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Removing navigation bar and performing full screen mode compatible way
        binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


}
