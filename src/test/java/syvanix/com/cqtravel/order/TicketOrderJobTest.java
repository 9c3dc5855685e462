/*
 * Orders tickets for site 4 from its ticket tab and checks that the order screen's total follows
 * the price list as type, date and counts change. The screen starts on the first priced day with
 * one adult, and a child is then added. A day with no prices is picked through pickDay, which taps
 * the calendar at the cell computed for a date; there the total drops to zero and adding is
 * refused. On a Saturday the adult count goes to two, and the same counts and total must carry
 * over to the pack on the commit screen.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CommitOrderActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.TicketOrderActivity;
import syvanix.com.cqtravel.model.PackInfo;

/**
 * The Wulong bridges' tickets (pack 2 of seed.json: adult 125 yuan, 135 at weekends, child 63;
 * neither on sale today nor in three days): type, a priced day, counts, and the total they make.
 */
public class TicketOrderJobTest extends OrderJobBase {

    @Test
    public void choosesTicketTypeDateAndCountsAndTheTotalFollowsThePriceList() {
        signIn();
        SiteDetailActivity detail = ticketTab(4);
        RecyclerView tickets = detail.findViewById(R.id.recyclerViewTicket);
        // Row 1's order button opens the order screen for that ticket pack.
        tap(row(tickets, 1).findViewById(R.id.btn_order));
        TicketOrderActivity order = next(detail, TicketOrderActivity.class);
        RecyclerView counts = order.findViewById(R.id.recyclerViewBuyCount);
        waitFor(() -> counts.getAdapter() != null);

        // Today is not on sale: the first priced day is chosen, with one adult ticket.
        LocalDate first = serverToday().plusDays(1);
        assertEquals(first.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), text(order, R.id.tv_enter_time));
        // adult() gives the weekday or weekend price, so the check holds whatever weekday the next
        // day falls on.
        assertEquals(String.valueOf(adult(first)), text(order, R.id.tv_price));
        tap(row(counts, 1).findViewById(R.id.btn_plus));
        // Row 1 of the count list is the child ticket, which adds 63 to the one adult.
        assertEquals(String.valueOf(adult(first) + 63), text(order, R.id.tv_price));

        // A day without prices costs nothing and takes no tickets.
        LocalDate off = serverToday().plusDays(3);
        pickDay(order, first, off);
        assertEquals("0", text(order, R.id.tv_price));
        tap(row(counts, 0).findViewById(R.id.btn_plus));
        assertEquals("ticket unavailable", lastToast());
        // The refused tap leaves the adult count at 1.
        assertEquals("1", text(row(counts, 0), R.id.tv_count));

        LocalDate weekend = off.plusDays(1);
        while (weekend.getDayOfWeek() != DayOfWeek.SATURDAY) weekend = weekend.plusDays(1);
        pickDay(order, first, weekend);
        tap(row(counts, 0).findViewById(R.id.btn_plus));
        // Two adults at the weekend price plus one child: 2 × 135 + 63 = 333.
        assertEquals(String.valueOf(2 * 135 + 63), text(order, R.id.tv_price));

        click(order, R.id.btn_order);
        CommitOrderActivity commit = next(order, CommitOrderActivity.class);
        PackInfo chosen = commit.getIntent().getParcelableExtra("packInfo");
        // Index 0 of ticket_packs is the adult pack and index 1 the child pack, matching the rows
        // of the count list.
        assertEquals(2, chosen.ticket_packs.get(0).getCount());
        assertEquals(1, chosen.ticket_packs.get(1).getCount());
        assertEquals(String.valueOf(2 * 135 + 63), text(commit, R.id.tv_price));
    }

    /**
     * Returns 135 on Saturday or Sunday and 125 otherwise, matching the pack's adult prices.
     */
    private static int adult(LocalDate day) {
        return day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY ? 135 : 125;
    }

    private static String text(Object where, int id) {
        // Accepts either a view or an activity, so one helper reads both screen fields and row
        // fields.
        View view = where instanceof View ? ((View) where).findViewById(id) : ((android.app.Activity) where).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Taps the day in the price calendar, which opens at the first priced day's month. */
    private static void pickDay(TicketOrderActivity order, LocalDate shown, LocalDate day) {
        View header = order.findViewById(R.id.calendarView);
        // A single tap on the header's next arrow covers only a day in the following month.
        // Without it, the calendar would still show the first priced day's month.
        if (day.getMonthValue() != shown.getMonthValue()) tap(header.findViewById(R.id.iv_next));
        CalendarView calendar = findCalendar(header);
        // The calendar must already be laid out, since a zero width would put every tap at x 0.
        assertTrue(calendar.getWidth() > 0);
        float density = calendar.getResources().getDisplayMetrics().density;
        // Gives the cell index in a Sunday-first month grid. getValue runs from 1 for Monday to 7
        // for Sunday, so % 7 turns Sunday into 0. For a month starting on a Wednesday (3), day 10
        // gives 3 + 9 = 12, which is row 1, column 5.
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // x is the centre of the column, each column being a seventh of the width. y skips a 32dp
        // top offset and takes the centre of a 52dp row, both scaled by the screen density.
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7f, y = 32 * density + (index / 7 + 0.5f) * 52 * density;
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point, 50 ms apart, are delivered straight to the
        // calendar as one tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static CalendarView findCalendar(View view) {
        // Searches the view tree depth first for the first CalendarView, returning null when there
        // is none.
        if (view instanceof CalendarView) return (CalendarView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CalendarView found = findCalendar(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
