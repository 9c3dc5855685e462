package syvanix.com.cqtravel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.piasy.biv.view.BigImageView;

/**
 * BigImageView used as a still background: it takes no touches, so it cannot be scrolled or
 * zoomed and gestures go to the views behind it.
 */
public class NonScrollableBigImageView extends BigImageView {

    public NonScrollableBigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }
}
