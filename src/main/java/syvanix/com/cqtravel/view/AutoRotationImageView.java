package syvanix.com.cqtravel.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Drawee view that spins like a record while playing: start() turns it (one turn per 20 s),
 * pause() stops it at its current angle and the next start() continues from there.
 */
public class AutoRotationImageView extends SimpleDraweeView {

    private ObjectAnimator animator;

    public AutoRotationImageView(Context context) {
        super(context);
    }

    public AutoRotationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
            animator.setDuration(20000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        } else if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
