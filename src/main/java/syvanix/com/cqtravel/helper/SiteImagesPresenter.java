/*
 * Runs a looping slideshow on one BigImageView: each image is panned right in small steps on a 15
 * ms timer and, once its right edge is reached, the next image is shown, wrapping to the first
 * after the last. The view's onImageShown callback ties this together: it rewinds the scroll,
 * reports the image to the listener and restarts panning when the show is started and not paused.
 * start and stop toggle those flags and create or cancel the timer.
 */
package syvanix.com.cqtravel.helper;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.view.BigImageView;

import syvanix.com.cqtravel.utility.ParamUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SiteImagesPresenter {

    private List<Uri> images;
    private BigImageView bigImageView;
    private int currentPosition = 0;
    private Timer timer;
    private TimerTask doAsynchronousTask;
    private boolean started = false;
    private boolean paused = false;
    private OnImageChangedListener onImageChangedListener;

    public SiteImagesPresenter(List<Uri> images, final BigImageView bigImageView, final OnImageChangedListener onImageChangedListener) {
        this.images = images;
        this.bigImageView = bigImageView;
        this.onImageChangedListener = onImageChangedListener;
        this.bigImageView.setImagePresenterCallback(new BigImageView.ImagePresenterCallback() {
            @Override
            public void onImageShown() {
                Log.d("CQ", "Showing New Image");
                bigImageView.getSSIV().scrollTo(0, 0);
                if (onImageChangedListener != null) {
                    onImageChangedListener.onImageChanged(SiteImagesPresenter.this.images.get(currentPosition));
                }
                if (started && !paused) {
                    if (timer == null) {
                        startSliding();
                    }
                }
            }
        });
        // With an empty list nothing is shown, and the list must be non-empty before panning can
        // advance, since increaseCurrentPosition takes the remainder by its size.
        if (images.size() > 0) {
            showImage();
        }
    }

    private void showImage() {
        bigImageView.showImage(images.get(currentPosition));
        // Only the following image is prefetched, so the wrap from the last image back to index 0
        // is not.
        if (currentPosition + 1 < images.size()) {
            BigImageViewer.prefetch(images.get(currentPosition + 1));
        }

    }

    public synchronized void increaseCurrentPosition() {
        this.currentPosition++;
        // Wraps around: with three images, position 2 becomes 0.
        this.currentPosition = this.currentPosition % images.size();
    }


    private void initializeTimer() {
        final int speed = ParamUtil.getInstance().dpToPx(bigImageView.getContext(), 1);
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        // Ticks do nothing until the image has a source width and scale, so a
                        // timer started before the first image loads just waits. Panning ends when
                        // the right edge is within 40 px: a 2000 px source at scale 0.5 in a 400
                        // px view ends once scrollX reaches 560.
                        if (bigImageView.getSSIV().getSWidth() > 0 && bigImageView.getSSIV().getScale() > 0) {
                            bigImageView.getSSIV().scrollBy(speed, 0);
                            if (bigImageView.getSSIV().getScrollX() + bigImageView.getSSIV().getWidth() >= bigImageView.getSSIV().getSWidth() * bigImageView.getSSIV().getScale() - 40) {
                                // cancel() here resolves to the enclosing TimerTask; the timer is
                                // then dropped so onImageShown, finding timer null, starts a fresh
                                // one for the next image.
                                cancel();
                                resetTimer();
                                increaseCurrentPosition();
                                showImage();
                            }
                        }
                    }
                });
            }
        };
    }

    private void startSliding() {
        if (timer != null) {
            resetTimer();
        }
        initializeTimer();
        timer.schedule(doAsynchronousTask, 0, 15);
    }

    private void resetTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * A first call starts panning; later calls only restart it after stop. stop acts only while
     * running unpaused, so repeated calls have no further effect.
     */
    public void start() {
        if (!started) {
            started = true;
            startSliding();
        } else if (paused) {
            startSliding();
        }
        paused = false;
    }

    public void stop() {
        if (started && !paused) {
            resetTimer();
            paused = true;
        }
    }

    public interface OnImageChangedListener {
        void onImageChanged(Uri uri);
    }
}
