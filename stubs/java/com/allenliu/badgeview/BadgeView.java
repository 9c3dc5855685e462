// Stand-in for BadgeView: a small count badge drawn over the top-right corner of a target view
// (shape filled with the badge colour, count text centred). bind() puts the target and the badge
// in a FrameLayout that takes the target's place; sizes and spaces are in dp, text size in sp.
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends View {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String count = "";
    private int shape = BadgeFactory.SHAPE_CIRCLE;
    private int widthDp = 16, heightDp = 16, spaceXDp, spaceYDp;

    public BadgeView(Context context) {
        super(context);
        shapePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 10));
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public BadgeView setBadgeCount(int count) {
        return setBadgeCount(String.valueOf(count));
    }

    public BadgeView setBadgeCount(String count) {
        this.count = count;
        invalidate();
        return this;
    }

    public String getBadgeCount() {
        return count;
    }

    public BadgeView setShape(int shape) {
        this.shape = shape;
        invalidate();
        return this;
    }

    public BadgeView setWidth(int dp) {
        widthDp = dp;
        return relayout();
    }

    public BadgeView setHeight(int dp) {
        heightDp = dp;
        return relayout();
    }

    /** Distance of the badge from the target's top and right edges. */
    public BadgeView setSpace(int xDp, int yDp) {
        spaceXDp = xDp;
        spaceYDp = yDp;
        return relayout();
    }

    public BadgeView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        shapePaint.setColor(color);
        invalidate();
        return this;
    }

    public BadgeView setTextSize(int sp) {
        textPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, sp));
        invalidate();
        return this;
    }

    /** Binding again to the same target replaces the badge bound before. */
    public BadgeView bind(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof Container) {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof BadgeView) parent.removeViewAt(i);
            }
        } else if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            Container frame = new Container(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(params.width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : params.width,
                    params.height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
            parent.addView(frame, index, params);
            parent = frame;
        }
        if (parent != null) parent.addView(this, layoutParams());
        return this;
    }

    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }
    }

    private FrameLayout.LayoutParams layoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) px(TypedValue.COMPLEX_UNIT_DIP, widthDp), (int) px(TypedValue.COMPLEX_UNIT_DIP, heightDp),
                Gravity.TOP | Gravity.RIGHT);
        lp.topMargin = (int) px(TypedValue.COMPLEX_UNIT_DIP, spaceYDp);
        lp.rightMargin = (int) px(TypedValue.COMPLEX_UNIT_DIP, spaceXDp);
        return lp;
    }

    private BadgeView relayout() {
        if (getParent() != null) setLayoutParams(layoutParams());
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        if (shape == BadgeFactory.SHAPE_CIRCLE) {
            canvas.drawOval(rect, shapePaint);
        } else if (shape == BadgeFactory.SHAPE_ROUND_RECTANGLE) {
            canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, shapePaint);
        } else {
            canvas.drawRect(rect, shapePaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(count, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
