/*
 * Caps the list's height by rewriting the height spec before the normal RecyclerView measure runs.
 */
package syvanix.com.cqtravel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose height is capped at maxHeight (android:maxHeight in XML, or setMaxHeight).
 * 0 means no cap.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Index 0 of the TypedArray is android:maxHeight; when it is absent the cap stays 0,
            // meaning none.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            maxHeight = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Asks for a new layout so the changed cap applies at the next measure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            boolean bounded = MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED;
            // Example: parent AT_MOST 800 with cap 500 gives AT_MOST 500; parent EXACTLY 300 gives
            // AT_MOST 300; an UNSPECIFIED parent size means nothing, so the cap alone is used.
            heightSpec = MeasureSpec.makeMeasureSpec(bounded ? Math.min(size, maxHeight) : maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
