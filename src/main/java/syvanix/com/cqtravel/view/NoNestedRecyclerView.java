package syvanix.com.cqtravel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Height-capped RecyclerView that does not take part in nested scrolling, so scrolling it inside
 * the filter panel never moves the app bar or the list behind it.
 */
public class NoNestedRecyclerView extends MaxHeightRecyclerView {

    public NoNestedRecyclerView(Context context) {
        this(context, null);
    }

    public NoNestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
