/*
 * Page transformer for a ViewPager that slides pages to the left of the current page slightly and
 * stacks the following pages behind it, each wider and shorter than the one before. Pages more
 * than two and less than four positions ahead are hidden.
 */
package syvanix.com.cqtravel.view;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

public class ScaleTransformer implements ViewPager.PageTransformer {

    /**
     * Extra width added, and height removed, for each position a page sits to the right.
     */
    int offset = SizeUtils.dp2px(30);//该页面下一个页面在这个位置要偏移的量
    /**
     * Captured from the page at position 0 and reused for the scale of every other page.
     */
    int pageWidth;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position == 0) {
            pageWidth = page.getWidth();
        }
        LogUtils.e(position + "");
        if (position <= 0) {//第一个页面向左滑时
            page.setAlpha(1);
            // Moves 33 pixels per page of offset, for example -16.5 at position -0.5.
            page.setTranslationX(33f * position);
        } else if (Math.abs(3 - position) < 1) {
            page.setAlpha(0);
        } else {

            page.setAlpha(1);

            // With a pageWidth of 300 and an offset of 60, position 1 gives scaleX 360/300 = 1.2
            // and scaleY 240/300 = 0.8.
            float scaleX = (pageWidth + offset * position) / pageWidth;
            float scaleY = (pageWidth - offset * position) / pageWidth;

            page.setScaleX(scaleX);
            page.setScaleY(scaleY);

            // Cancels the pager's own spacing, so later pages sit behind the current one rather
            // than beside it.
            page.setTranslationX(-pageWidth * position);
        }
    }
}
