// Stand-in for carousellayoutmanager: when a carousel stops scrolling, it settles the nearest item in the middle.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lm instanceof CarouselLayoutManager) {
            CarouselLayoutManager carousel = (CarouselLayoutManager) lm;
            int offset = carousel.getOffsetCenterView();
            if (offset != 0) {
                if (carousel.getOrientation() == CarouselLayoutManager.HORIZONTAL) {
                    recyclerView.smoothScrollBy(offset, 0);
                } else {
                    recyclerView.smoothScrollBy(0, offset);
                }
            }
        }
    }
}
