package syvanix.com.cqtravel.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Card carousel: the centre page is shown full size and its neighbours shrink to 80% as they move
 * away. setCenterPageScaleOffset sets the gap between pages; a negative value pulls the neighbours
 * in so their edges show beside the centre page, which is kept on top of them.
 */
public class CenterScaleViewPager extends ViewPager {

    private static final float SIDE_SCALE = 0.8f;

    public CenterScaleViewPager(@NonNull Context context) {
        this(context, null);
    }

    public CenterScaleViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(2);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                float distance = Math.min(Math.abs(position), 1f);
                float scale = 1 - (1 - SIDE_SCALE) * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
                ViewCompat.setTranslationZ(page, 1 - distance);
            }
        });
    }

    public void setCenterPageScaleOffset(int offset) {
        setPageMargin(offset);
    }
}
