// Stand-in for carousellayoutmanager: shrinks carousel items by their distance from the centre.
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public void transformChild(View child, float diff, int orientation) {
        float scale = 1f / (1f + 0.5f * Math.abs(diff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
