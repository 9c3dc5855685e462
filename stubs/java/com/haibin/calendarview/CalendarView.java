/*
 * Draws one month under a weekday bar and turns taps into selections, checked against a range held
 * as integer keys of year*10000 + month*100 + day. Unlike the library's pager-based view, months
 * change only through the scroll methods, never by a swipe.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for haibin CalendarView: draws one month (Sunday first) with each day's scheme text under
 * its number; a tap on a day inside the range selects it. Months change without animation.
 */
public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int accent;
    private final String[] weekNames = DateFormatSymbols.getInstance().getShortWeekdays();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private Map<String, Calendar> schemes = new HashMap<>();
    private int year;
    private int month;
    private int min = 0;
    private int max = Integer.MAX_VALUE;
    private Calendar selected;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedValue tv = new TypedValue();
        accent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true) && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
                ? tv.data : 0xFF3F51B5;
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selected = day(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Days before the minimum or after the maximum cannot be selected or scrolled to. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = key(minYear, minMonth, minDay);
        max = key(maxYear, maxMonth, maxDay);
        invalidate();
    }

    /** Keys are Calendar.toString() (yyyyMMdd); each day shows its entry's scheme. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map;
        if (selected != null) selected = day(selected.year, selected.month, selected.day);
        invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Selects the day and shows its month; ignored for an invalid or out-of-range day. */
    public void scrollToCalendar(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1 || day > daysIn(year, month) || !inRange(key(year, month, day))) return;
        selected = day(year, month, day);
        show(year, month);
        if (selectListener != null) selectListener.onCalendarSelect(selected, false);
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /**
     * smoothScroll is ignored here; the library animates its month pager when it is true.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void scrollToPre(boolean smoothScroll) {
        int y = month == 1 ? year - 1 : year, m = month == 1 ? 12 : month - 1;
        if (key(y, m, daysIn(y, m)) >= min) show(y, m);
    }

    public void scrollToNext(boolean smoothScroll) {
        int y = month == 12 ? year + 1 : year, m = month == 12 ? 1 : month + 1;
        if (key(y, m, 1) <= max) show(y, m);
    }

    /** Shows the month and reports it to the month listener. */
    private void show(int y, int m) {
        year = y;
        month = m;
        invalidate();
        if (monthListener != null) monthListener.onMonthChange(y, m);
    }

    private Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        Calendar s = schemes.get(c.toString());
        if (s != null) c.setScheme(s.scheme);
        return c;
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    private boolean inRange(int key) {
        return key >= min && key <= max;
    }

    private static int daysIn(int y, int m) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column of the 1st: 0 for Sunday. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private float weekBarHeight() {
        return 32 * density;
    }

    private float rowHeight() {
        return 52 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, resolveSize((int) (weekBarHeight() + 6 * rowHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, rh = rowHeight(), top = weekBarHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(weekNames[i + 1], cw * (i + 0.5f), top * 0.65f, paint);
        // Only this month's days are drawn; the library's default mode also fills the grid with
        // days of the neighbouring months.
        int first = firstColumn(), days = daysIn(year, month);
        for (int d = 1; d <= days; d++) {
            int i = first + d - 1;
            float cx = cw * (i % 7 + 0.5f), cy = top + rh * (i / 7 + 0.5f);
            boolean isSelected = selected != null && selected.year == year && selected.month == month && selected.day == d;
            boolean enabled = inRange(key(year, month, d));
            if (isSelected) {
                paint.setColor(accent);
                canvas.drawCircle(cx, cy, Math.min(cw, rh) * 0.45f, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : enabled ? Color.BLACK : Color.LTGRAY);
            paint.setTextSize(15 * density);
            canvas.drawText(String.valueOf(d), cx, cy, paint);
            Calendar s = schemes.get(day(year, month, d).toString());
            if (s != null && s.scheme != null) {
                paint.setTextSize(10 * density);
                if (!isSelected && enabled) paint.setColor(accent);
                canvas.drawText(s.scheme, cx, cy + 14 * density, paint);
            }
        }
    }

    /**
     * Only taps are handled: a press and release within 10dp of each other below the weekday bar
     * picks a cell. A horizontal swipe, which changes the month in the library, does nothing here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(e.getX() - downX) < 10 * density
                && Math.abs(e.getY() - downY) < 10 * density && e.getY() > weekBarHeight()) {
            int index = (int) ((e.getY() - weekBarHeight()) / rowHeight()) * 7 + (int) (e.getX() / (getWidth() / 7f));
            int d = index - firstColumn() + 1;
            if (d >= 1 && d <= daysIn(year, month)) {
                performClick();
                onDayClick(d);
            }
        }
        return true;
    }

    private void onDayClick(int d) {
        Calendar c = day(year, month, d);
        if (!inRange(key(year, month, d))) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            return;
        }
        selected = c;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(c, true);
    }
}
