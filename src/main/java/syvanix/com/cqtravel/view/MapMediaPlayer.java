/*
 * Extends MediaPlayer so that it tracks whether the current source is prepared, remembers the path
 * and site it is playing, and fans its single completion and prepared callbacks out to lists of
 * listeners. The constructor installs those internal callbacks once, and the add and remove
 * methods change the lists they iterate. start, stop, pause and release each call the platform
 * method first and then report to one status listener, so a call that throws never reaches the
 * listener. The prepared flag is set only by the prepared callback and cleared by setting a
 * source, stop and release.
 */
package syvanix.com.cqtravel.view;

import android.media.MediaPlayer;
import android.support.annotation.Nullable;

import syvanix.com.cqtravel.model.SubSite;

import java.io.IOException;
import java.util.ArrayList;

public class MapMediaPlayer extends MediaPlayer {

    /**
     * Set only by the two-argument setDataSource and cleared by release.
     */
    private String currentPath;
    private SubSite currentSubSite;
    /**
     * True between the prepared callback and the next setDataSource, stop or release.
     */
    private boolean prepared;

    public SubSite getCurrentSubSite() {
        return currentSubSite;
    }

    @Nullable
    public String getCurrentPath() {
        return currentPath;
    }

    @Override
    @Deprecated
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // This overload clears the prepared flag but leaves currentPath and currentSubSite as they
        // were.
        super.setDataSource(path);
        prepared = false;
    }

    public void setDataSource(String path, SubSite currentSubSite) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(path);
        this.currentPath = path;
        this.currentSubSite = currentSubSite;
        prepared = false;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Status events are sent after the matching platform call returns without an exception.
     */
    public interface OnStatusChangedListener {
        void onMediaStart();

        void onMediaStop();

        void onMediaPause();

        void onMediaRelease();
    }

    private OnStatusChangedListener listener;

    private ArrayList<OnCompletionListener> completionListeners;
    private ArrayList<OnPreparedListener> prepareListeners;

    /**
     * Installs one internal completion listener and one prepared listener that iterate the lists;
     * code calling setOnCompletionListener or setOnPreparedListener directly replaces them, so the
     * add methods must be used instead.
     */
    public MapMediaPlayer() {
        completionListeners = new ArrayList<>();
        prepareListeners = new ArrayList<>();
        setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListeners != null) {
                    for (OnCompletionListener onCompletionListener : completionListeners) {
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion(mp);
                        }
                    }
                }
            }
        });
        setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Set before the listeners run, so isPrepared already returns true inside their
                // callbacks.
                prepared = true;
                if (prepareListeners != null) {
                    for (OnPreparedListener preparedListener : prepareListeners) {
                        preparedListener.onPrepared(mp);
                    }
                }
            }
        });
    }

    /**
     * contains uses equals, so registering the same listener twice adds it only once.
     */
    public void addPreparedListener(OnPreparedListener prepareListener) {
        if (!prepareListeners.contains(prepareListener))
            prepareListeners.add(prepareListener);
    }

    public void removePreparedListener(OnPreparedListener prepareListener) {
        prepareListeners.remove(prepareListener);
    }

    public void removeCompletionListener(OnCompletionListener listener) {
        completionListeners.remove(listener);
    }

    /**
     * Register a callback to be invoked when playback of a media source
     * has completed.
     *
     * @param listener the callback that will be run
     */
    public void addOnCompletionListener(OnCompletionListener listener) {
        if (!completionListeners.contains(listener))
            completionListeners.add(listener);
    }

    public OnStatusChangedListener getListener() {
        return listener;
    }

    public MapMediaPlayer setListener(OnStatusChangedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        if (listener != null) {
            listener.onMediaStart();
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        // After stop the platform player must be prepared again before start, so the flag is
        // cleared to match.
        prepared = false;
        if (listener != null) {
            listener.onMediaStop();
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        if (listener != null) {
            listener.onMediaPause();
        }
    }

    @Override
    public void release() {
        super.release();
        prepared = false;
        if (listener != null) {
            listener.onMediaRelease();
        }
        // Cleared after the listener runs, so onMediaRelease can still read the path and site that
        // were playing.
        currentPath = null;
        currentSubSite = null;
    }
}
