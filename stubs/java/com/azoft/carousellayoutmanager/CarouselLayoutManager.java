// Stand-in for carousellayoutmanager: a LinearLayoutManager row whose first and last items can
// reach the middle (side padding of half the free space), with maxVisibleItems items shown on each
// side of the centre item and a PostLayoutListener that transforms each child by its distance from
// the centre. The row ends at the first and last item (no endless circle).
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CarouselLayoutManager extends LinearLayoutManager {
    public interface PostLayoutListener {
        /** diff: the child's distance from the centre in item sizes, negative before it. */
        void transformChild(View child, float diff, int orientation);
    }

    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int itemSize;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() > 0 && !state.isPreLayout()) {
            View first = recycler.getViewForPosition(0);
            itemSize = 0;
            measureChildWithMargins(first, 0, 0);
            itemSize = getOrientation() == HORIZONTAL ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
        }
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int getPaddingLeft() {
        return getOrientation() == HORIZONTAL ? sidePadding(getWidth()) : super.getPaddingLeft();
    }

    @Override
    public int getPaddingRight() {
        return getOrientation() == HORIZONTAL ? sidePadding(getWidth()) : super.getPaddingRight();
    }

    @Override
    public int getPaddingTop() {
        return getOrientation() == VERTICAL ? sidePadding(getHeight()) : super.getPaddingTop();
    }

    @Override
    public int getPaddingBottom() {
        return getOrientation() == VERTICAL ? sidePadding(getHeight()) : super.getPaddingBottom();
    }

    private int sidePadding(int total) {
        return itemSize <= 0 ? 0 : Math.max(0, (total - itemSize) / 2);
    }

    /** Pixels from the middle of the list to the middle of the child nearest to it. */
    private float offset(View child) {
        return getOrientation() == HORIZONTAL
                ? (getDecoratedLeft(child) + getDecoratedRight(child) - getWidth()) / 2f
                : (getDecoratedTop(child) + getDecoratedBottom(child) - getHeight()) / 2f;
    }

    private View centerChild() {
        View best = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (best == null || Math.abs(offset(child)) < Math.abs(offset(best))) best = child;
        }
        return best;
    }

    public int getCenterItemPosition() {
        View child = centerChild();
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    /** Pixels the list must scroll to bring the centre item to the middle. */
    public int getOffsetCenterView() {
        View child = centerChild();
        return child == null ? 0 : Math.round(offset(child));
    }

    private void transformChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float diff = itemSize > 0 ? offset(child) / itemSize : 0;
            child.setVisibility(Math.abs(diff) < maxVisibleItems + 1 ? View.VISIBLE : View.INVISIBLE);
            if (postLayoutListener != null) postLayoutListener.transformChild(child, diff, getOrientation());
        }
    }
}
