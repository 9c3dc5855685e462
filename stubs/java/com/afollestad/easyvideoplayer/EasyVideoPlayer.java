// Stand-in for EasyVideoPlayer: a video view on a TextureView and a MediaPlayer. setSource prepares
// the video (and starts it when auto-play is on); a tap toggles play/pause; every step is reported to
// the EasyVideoCallback. The player is released when the view leaves the window.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Unlike the library's player, which draws its own playback controls including retry and submit
 * buttons, this stub draws only the video surface, so onRetry and onSubmit are never called.
 */
public class EasyVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
    private EasyVideoCallback callback;
    private boolean autoPlay;
    private boolean prepared;

    public EasyVideoPlayer(Context context) {
        this(context, null);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) pause();
                else start();
            }
        });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(Uri source) {
        release();
        player = new MediaPlayer();
        if (surface != null) player.setSurface(surface);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (callback != null) callback.onPrepared(this);
            if (autoPlay) start();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (callback != null) callback.onBuffering(percent);
        });
        player.setOnCompletionListener(mp -> {
            if (callback != null) callback.onCompletion(this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) callback.onError(this, new Exception("MediaPlayer error " + what + ", " + extra));
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, w, h) -> fitVideo(w, h));
        try {
            player.setDataSource(getContext(), source);
            if (callback != null) callback.onPreparing(this);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (callback != null) callback.onError(this, e);
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void start() {
        if (!prepared) return;
        player.start();
        if (callback != null) callback.onStarted(this);
    }

    public void pause() {
        if (!prepared || !player.isPlaying()) return;
        player.pause();
        if (callback != null) callback.onPaused(this);
    }

    public void release() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Keeps the video's aspect ratio inside the view. */
    private void fitVideo(int videoWidth, int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        textureView.setLayoutParams(new LayoutParams((int) (videoWidth * scale), (int) (videoHeight * scale), Gravity.CENTER));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) player.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
