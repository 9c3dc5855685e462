/*
 * Drives the app bar to an asked-for expanded or collapsed state and calls back once it gets
 * there. The bar registers itself as its own offset listener, so each offset change updates the
 * stored offset and re-checks the target. setExpanded stores the target and listener, then fires
 * the listener at once or starts an animated move. Only one listener is held; a new call replaces
 * one not yet run.
 */
package syvanix.com.cqtravel.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * AppBarLayout with setExpanded(boolean, OnCollapsedListener): the listener runs once the bar has
 * reached the requested state (at once when it is already there).
 */
public class CustomAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    public interface OnCollapsedListener {
        void onCollapsed();
    }

    /**
     * Last reported vertical offset: 0 when fully expanded, down to minus the total scroll range
     * when collapsed; it stays 0 until the first report.
     */
    private int offset;
    private boolean targetExpanded;
    private OnCollapsedListener pending;

    public CustomAppBarLayout(Context context) {
        this(context, null);
    }

    public CustomAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnOffsetChangedListener(this);
    }

    public void setExpanded(boolean expanded, OnCollapsedListener listener) {
        targetExpanded = expanded;
        pending = listener;
        if (reached()) {
            runPending();
        } else {
            setExpanded(expanded, true);
        }
    }

    private boolean reached() {
        // Example: with a scroll range of 300, an offset of -300 counts as collapsed because 300
        // >= 300, while expanded needs exactly 0.
        return targetExpanded ? offset == 0 : -offset >= getTotalScrollRange();
    }

    private void runPending() {
        OnCollapsedListener l = pending;
        // Cleared before the call so a later offset change cannot run it a second time, and so a
        // listener that calls setExpanded again keeps its new pending listener.
        pending = null;
        if (l != null) l.onCollapsed();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        offset = verticalOffset;
        if (pending != null && reached()) {
            runPending();
        }
    }
}
