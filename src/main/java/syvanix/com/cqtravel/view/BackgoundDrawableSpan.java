/*
 * Replaces the spanned text in layout: getSize reports the text width plus padding on both sides,
 * and draw fills exactly that width before drawing the text inside it.
 */
package syvanix.com.cqtravel.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.style.ReplacementSpan;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

import syvanix.com.cqtravel.R;

/**
 * Draws its text as a badge: a rounded coral rectangle behind the text, which keeps the colour and
 * size of the spans applied with it.
 */
public class BackgoundDrawableSpan extends ReplacementSpan {

    private final int padding = SizeUtils.dp2px(4);
    private final float radius = SizeUtils.dp2px(2);

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // At density 2 the padding is 8 px, so text measuring 40.4 px takes 40 + 16 = 56 px.
        return Math.round(paint.measureText(text, start, end)) + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The text colour is saved so the fill colour does not carry over into the text drawn
        // next.
        int textColor = paint.getColor();
        paint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.coral_pink_two));
        // The badge spans ascent to descent around baseline y rather than the line's top and
        // bottom.
        canvas.drawRoundRect(new RectF(x, y + fm.ascent, x + getSize(paint, text, start, end, null), y + fm.descent), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
