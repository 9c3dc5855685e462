/*
 * Wraps a third-party CalendarView with a header showing the month and previous and next arrows,
 * and fills it from a list of dated prices. setTicketPriceList turns the priced dates into the
 * calendar's selectable range and a price label on each date, and records the range bounds in the
 * min and max fields. onMonthChange reads those fields to hide the arrow at either end of the
 * range, so the list must be set for the arrows to reflect it. Arrow clicks scroll the calendar,
 * and the scroll comes back through onMonthChange.
 */
package syvanix.com.cqtravel.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.LayoutCalendarHeaderBinding;
import syvanix.com.cqtravel.model.Price;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCalendarView extends FrameLayout implements View.OnClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {

    private LayoutCalendarHeaderBinding binding;

    /**
     * Bounds of the priced range, written by setTicketPriceList; minYear and maxYear use -1 for no
     * priced date.
     */
    private int minYear;
    private int minMonth;
    private int minDay;
    private int maxDay;
    private int maxYear;
    private int maxMonth;

    public MyCalendarView(Context context) {
        super(context);
        init();
    }

    public MyCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The binding is inflated without a parent and then added as the only child of this
        // layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_calendar_header, null, false);
        binding.ivPre.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        // Shows the current month before any price list narrows the range.
        binding.calendarView.scrollToCurrent(false);
        addView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pre://点击左边
                binding.calendarView.scrollToPre(true);
                break;
            case R.id.iv_next://点击右边
                binding.calendarView.scrollToNext(true);
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        LogUtils.e("cl");

        // Both arrows are checked on every change, so a range covering a single month hides both.
        binding.tvMonth.setText(getResources().getString(R.string.month_day, year, month));

        if (year == minYear && month == minMonth) {
            binding.ivPre.setVisibility(INVISIBLE);
        } else {
            binding.ivPre.setVisibility(VISIBLE);
        }

        if (year == maxYear && month == maxMonth) {
            binding.ivNext.setVisibility(INVISIBLE);
        } else {
            binding.ivNext.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onYearChange(int year) {

    }

    public void setOnCalendarSelectListener(CalendarView.OnCalendarSelectListener onCalendarSelectListener) {
        binding.calendarView.setOnCalendarSelectListener(onCalendarSelectListener);
    }

    /**
     * Expects dates as year-month-day strings split on "-"; entries without exactly three parts
     * are skipped, and non-numeric parts make Integer.parseInt throw NumberFormatException.
     */
    public void setTicketPriceList(List<Price> ticketPriceList) {
        minYear = -1;
        maxYear = -1;

        Map<String, Calendar> map = new HashMap<>();

        for (int i = 0; i < ticketPriceList.size(); i++) {
            Price bean = ticketPriceList.get(i);
            String date = bean.date;
            LogUtils.e(bean.date);
            String[] c = date.split("-");
            if (c.length == 3) {
                // The first priced entry in list order becomes the start, and each later priced
                // entry overwrites the end, so the range is correct only when the list is in date
                // order; for entries A unpriced, B priced, C priced, D unpriced, the range is B to
                // C.
                if (ticketPriceList.get(i).price != null && minYear == -1) {
                    minYear = Integer.parseInt(c[0]);
                    minMonth = Integer.parseInt(c[1]);
                    minDay = Integer.parseInt(c[2]);
                }

                if (ticketPriceList.get(i).price != null) {
                    maxYear = Integer.parseInt(c[0]);
                    maxMonth = Integer.parseInt(c[1]);
                    maxDay = Integer.parseInt(c[2]);
                }

                Calendar calendar = new Calendar();
                // Priced dates show a yuan sign and the formatted price; unpriced dates get a
                // single space so they still have a scheme entry.
                if (bean.price != null) {
                    calendar.setScheme("¥" + syvanix.com.cqtravel.utility.DataBindingUtil.formatPriceInStr(bean.price));
                } else {
                    calendar.setScheme(" ");
                }
                calendar.setYear(Integer.parseInt(c[0]));
                calendar.setMonth(Integer.parseInt(c[1]));
                calendar.setDay(Integer.parseInt(c[2]));
                // The scheme map is keyed by the Calendar's own string form.
                map.put(calendar.toString(), calendar);
            }
        }

        LogUtils.e("min year month day:" + minYear + minMonth + minDay + "\nmax year month day:" + maxYear + maxMonth + maxDay);

        // With no priced entry, the calendar's range, schemes and month title keep their earlier
        // values, although the min and max years now read -1.
        if (minYear == -1 && maxYear == -1) {

        } else {
            binding.tvMonth.setText(getResources().getString(R.string.month_day, minYear, minMonth));
            binding.calendarView.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
            binding.calendarView.setSchemeDate(map);
        }
    }

    /**
     * Walks forward from currentIndex to the first entry with a price and returns its index; if no
     * entry from there on is priced, the list access throws IndexOutOfBoundsException.
     */
    private int calculateMinDate(List<Price> ticketPriceList, int currentIndex) {
        if (ticketPriceList.get(currentIndex).price == null) {
            return calculateMinDate(ticketPriceList, currentIndex + 1);
        } else {
            return currentIndex;
        }
    }

    /**
     * Walks backward from currentIndex to the nearest entry with a price; if none is found, the
     * list access throws IndexOutOfBoundsException at index -1.
     */
    private int calculateMaxDate(List<Price> ticketPriceList, int currentIndex) {
        if (ticketPriceList.get(currentIndex).price == null) {
            return calculateMaxDate(ticketPriceList, currentIndex - 1);
        } else {
            return currentIndex;
        }
    }

    /**
     * Milliseconds of the date currently selected in the calendar.
     */
    public long getCurrentTimeMills() {
        return binding.calendarView.getSelectedCalendar().getTimeInMillis();
    }

    public void scrollToCalendar(int year, int month, int day) {
        binding.calendarView.scrollToCalendar(year, month, day);
    }

    public void scrollToCur() {
        binding.calendarView.scrollToCurrent();
    }

    public int getMinYear() {
        return minYear;
    }

    public int getMinMonth() {
        return minMonth;
    }

    public int getMinDay() {
        return minDay;
    }

    public int getMaxDay() {
        return maxDay;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public int getMaxMonth() {
        return maxMonth;
    }
}
