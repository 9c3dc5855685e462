/*
 * Pull-to-refresh with one built-in ProgressBar as the header and a linear half-speed drag, where
 * the library takes pluggable headers. Releasing at an offset of at least threshold (60 dp) starts
 * the refresh. For example, at density 1, 120 px of finger travel past the slop gives offset 60,
 * which is enough.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x: a FrameLayout around one content view. Pulling down while the
 * content is at its top slides it down over a spinner; released past the threshold it stays open and
 * the listener runs until finishRefresh. There is no load-more footer.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final ProgressBar header;
    private final int threshold;
    private final int touchSlop;
    private OnRefreshListener listener;
    private ValueAnimator animator;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        header.setVisibility(INVISIBLE);
        // Added first so the content draws over it and uncovers it when pulled down.
        addView(header, new LayoutParams(threshold / 2, threshold / 2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    private View content() {
        // Child 0 is the spinner added in the constructor, so only the second child is the content
        // and any later child is ignored. The library instead picks out header and footer views
        // among its children.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private static boolean canScrollUp(View v) {
        if (v.canScrollVertically(-1)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i).getVisibility() == VISIBLE && canScrollUp(g.getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (refreshing || content() == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && e.getY() - downY > touchSlop && !canScrollUp(content())) {
            dragging = true;
            downY = e.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshing || content() == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && e.getY() - downY > touchSlop) {
                    dragging = true;
                    downY = e.getY();
                }
                if (dragging) moveTo(Math.max(0, (e.getY() - downY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= threshold) startRefresh();
                    else animateTo(0);
                }
                break;
        }
        return true;
    }

    private void moveTo(float y) {
        offset = y;
        content().setTranslationY(y);
        header.setTranslationY((Math.min(y, threshold) - header.getHeight()) / 2);
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                moveTo((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void startRefresh() {
        refreshing = true;
        animateTo(threshold);
        if (listener != null) listener.onRefresh(this);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    /** This stand-in has no load-more footer, so there is nothing to switch. */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /** Opens the header and runs the listener as a user pull would; false if already refreshing. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || content() == null) return false;
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            animateTo(0);
        }
        return this;
    }
}
