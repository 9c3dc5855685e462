/*
 * Wraps a ViewPager and a Dots indicator in one frame: setAdapter caches the picture count and
 * repeats the RecycleAdapter's pages LOOPS times, and a page listener maps each virtual page back
 * to a real index for the dots. Auto play is one Runnable that schedule() posts only while
 * autoPlay is on, the view is attached and there are two or more pictures.
 */
package syvanix.com.cqtravel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Endless picture slider over a RecycleAdapter: swiping past the last page shows the first again,
 * and with auto play on it moves to the next page every autoDuration ms while attached and not
 * touched. A row of dots at the bottom shows the current page; with setIndicatorAnimed(true) the
 * current dot slides along with the swipe.
 */
public class AutoLoopPager extends FrameLayout {

    /**
     * Virtual pages per picture: with 5 pictures the pager has 1000 pages, and page p shows
     * picture p % 5.
     */
    private static final int LOOPS = 200;
    private final ViewPager pager;
    private final Dots indicator;
    private RecycleAdapter<?> adapter;
    /**
     * Cached in setAdapter; a later change to the adapter's count is not seen until setAdapter
     * runs again.
     */
    private int count;
    private boolean autoPlay;
    private int autoDuration = 3000;
    /**
     * Set by onAttachedToWindow and cleared by onDetachedFromWindow so schedule() never posts
     * while the view is off the window.
     */
    private boolean attached;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Each run advances one page with a smooth scroll and posts itself again, so this one
            // Runnable keeps the loop going.
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            schedule();
        }
    };

    public AutoLoopPager(Context context) {
        this(context, null);
    }

    public AutoLoopPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Dots(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(6), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = SizeUtils.dp2px(10);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The count check avoids a modulo by zero when no adapter or an empty one is set.
                if (count > 0) indicator.onPageScroll(position % count, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (count > 0) indicator.setCurrentPosition(position % count);
            }
        });
    }

    public void setAdapter(final RecycleAdapter<?> adapter) {
        this.adapter = adapter;
        count = adapter == null ? 0 : adapter.getCount();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With one picture the pages are not repeated, so it cannot be swiped, and with
                // none the pager is empty.
                return count > 1 ? count * LOOPS : count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == ((RecycleAdapter.ViewHolder) object).itemView;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                RecycleAdapter.ViewHolder holder = adapter.obtain(container, position % count);
                container.addView(holder.itemView);
                return holder;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(((RecycleAdapter.ViewHolder) object).itemView);
                adapter.recycle(object);
            }
        });
        // Starting in the middle leaves room to swipe both ways.
        int start = count > 1 ? count * LOOPS / 2 : 0;
        // For 5 pictures start is 5 * 200 / 2 = 500, and 500 % 5 = 0, so the first picture shows;
        // LOOPS being even makes start a multiple of count for any count.
        pager.setCurrentItem(start, false);
        indicator.setCount(count, 0);
        // The dot row is hidden unless there are two or more pictures.
        indicator.setVisibility(count > 1 ? VISIBLE : GONE);
        schedule();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
    }

    public void setAutoDuration(int autoDuration) {
        this.autoDuration = autoDuration;
        schedule();
    }

    public void setIndicatorAnimed(boolean animed) {
        indicator.setAnimated(animed);
    }

    private void schedule() {
        removeCallbacks(next);
        // Removing first keeps at most one pending advance, so repeated calls restart the delay
        // instead of stacking posts.
        if (autoPlay && attached && count > 1) postDelayed(next, autoDuration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Runs before children see the event, so a finger down stops auto play and lifting it or a
        // cancel restarts the full delay.
        if (action == MotionEvent.ACTION_DOWN) removeCallbacks(next);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) schedule();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private static class Dots extends View implements PagerIndicator {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size = SizeUtils.dp2px(6);
        private int count, position;
        private float offset;
        private boolean animated;

        Dots(Context context) {
            super(context);
        }

        @Override
        public void setCount(int count, int position) {
            this.count = count;
            this.position = position;
            offset = 0;
            requestLayout();
            invalidate();
        }

        @Override
        public void setCurrentPosition(int position) {
            this.position = position;
            offset = 0;
            invalidate();
        }

        @Override
        public void setAnimated(boolean animated) {
            this.animated = animated;
        }

        @Override
        public void onPageScroll(int position, float positionOffset, int positionOffsetPixels) {
            // Without animation the dot moves only when onPageSelected calls setCurrentPosition.
            if (!animated) return;
            this.position = position;
            // The last dot does not slide towards the first; it jumps when the page changes.
            offset = position < count - 1 ? positionOffset : 0;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Dots are size wide with a size gap: 5 dots need 9 * size, and 0 dots give width 0.
            setMeasuredDimension(Math.max(0, count * 2 - 1) * size, size);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = size / 2f;
            paint.setColor(0x80FFFFFF);
            // Dot i is centred at i * 2 * size + r, drawn in half-transparent white.
            for (int i = 0; i < count; i++) canvas.drawCircle(i * 2 * size + r, r, r, paint);
            paint.setColor(0xFFFFFFFF);
            // The current dot is drawn over the row at position + offset: position 1 with offset
            // 0.5 centres it at 3 * size + r, halfway between dots 1 and 2.
            canvas.drawCircle((position + offset) * 2 * size + r, r, r, paint);
        }
    }
}
