/*
 * FrameLayout that caps its width at a pixel value taken from the first attribute of its styleable
 * when the view is inflated from XML. A value of zero, the default and the result of the code-only
 * constructor, leaves measurement unchanged; otherwise the incoming width spec is replaced before
 * FrameLayout measures its children.
 */
package syvanix.com.cqtravel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import syvanix.com.cqtravel.R;

public class MaxWidthFrameLayout extends FrameLayout {

    /**
     * Pixel cap on width; zero means no cap.
     */
    private int maxWidth;

    public MaxWidthFrameLayout(@NonNull Context context) {
        super(context);
        init(null);
    }

    public MaxWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaxWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxWidthFrameLayout);
            // Index 0 is the first attribute of the styleable; getDimensionPixelOffset truncates
            // the dimension to whole pixels.
            maxWidth = typedArray.getDimensionPixelOffset(0, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With a cap of 300 and a parent spec of EXACTLY 500, children are measured against
        // AT_MOST 300, so the layout takes at most 300 pixels; the parent's own width limit is not
        // considered.
        if (maxWidth != 0) {
            int newWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            super.onMeasure(newWidthSpec, heightSpec);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
