/*
 * Video view that reports playback progress by calling a callback every 500 ms on the main thread
 * while the video is playing. start launches a Timer the first time it runs after a reset, the
 * isRuning flag prevents a second timer, and release or a new data source cancels it. The timer
 * keeps running through a pause, but the callback fires only while isPlaying is true.
 */
package syvanix.com.cqtravel.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义视频播放view，用来监听播放进度
 */
public class VideoView extends ScalableVideoView {
    /**
     * True while a timer is scheduled; cleared by resetTimer.
     */
    private boolean isRuning = false;
    private Timer timer;
    private TimerTask task;

    public VideoView(Context context) {
        super(context);
        // Each constructor switches this view to a software layer.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    OnPlayingCallBack playingCallBack;


    public interface OnPlayingCallBack {
        void playing();
    }

    public void setPlayingCallBack(OnPlayingCallBack playingCallBack) {
        this.playingCallBack = playingCallBack;
    }

    @Override
    public void start() {
        super.start();
        // Repeated starts, such as after a pause, reuse the timer already running.
        if (!isRuning) {
            init();
        }
    }

    @Override
    public void release() {
        super.release();
        resetTimer();
    }

    private void init() {
        // Runs on the Timer's background thread, so the callback is posted to the main looper
        // before it reaches UI code.
        task = new TimerTask() {
            @Override
            public void run() {
                /**
                 * 播放中回调
                 * */
                if (isPlaying()) {
                    if (playingCallBack != null) {
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                playingCallBack.playing();

                            }
                        });


                    }
                }
            }
        };

        // A cancelled Timer cannot schedule again, so each run gets a new Timer and task; the
        // first tick runs immediately, then every 500 ms.
        timer = new Timer();
        timer.schedule(task, 0, 500);
        isRuning = true;
    }

    /**
     * 重置timer
     */
    private void resetTimer() {
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Nulling both and clearing the flag lets the next start create a new timer.
        timer = null;
        task = null;
        isRuning = false;
    }

    @Override
    public void setDataSource(@NonNull String path) throws IOException {
        super.setDataSource(path);
        // A new source stops progress callbacks until start is called again.
        resetTimer();
    }

    public MediaPlayer getMediaPlayer() {
        // Exposes the player field held by the ScalableVideoView superclass.
        return mMediaPlayer;
    }
}
