package com.blankj.utilcode.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Stand-in for utilcode's SpanUtils: builds a SpannableStringBuilder segment by segment; each style
 * call applies to the segment appended just before it.
 */
public final class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    /** Appends a blank of the given width in pixels. */
    public SpanUtils appendSpace(final int size) {
        append(" ");
        return setSpans(new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence text, int s, int e, Paint.FontMetricsInt fm) {
                return size;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int s, int e, float x, int top, int y, int bottom, Paint paint) {
            }
        });
    }

    public SpanUtils setBold() {
        return setSpans(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpans(new ForegroundColorSpan(color));
    }

    /** Size in pixels. */
    public SpanUtils setFontSize(int size) {
        return setSpans(new AbsoluteSizeSpan(size));
    }

    public SpanUtils setUnderline() {
        return setSpans(new UnderlineSpan());
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        return setSpans(span);
    }

    public SpanUtils setSpans(Object... spans) {
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}
