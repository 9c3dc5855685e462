/*
 * Opens the ticket tab of site 3, taps the notice link on the second ticket row and checks the
 * popup's texts for the notice terms. It then orders from the popup, which must close. The ticket
 * order screen must receive pack 1, ticket 11 and the site with id 3 as extras, and its buy-count
 * list must show the single-trip ticket.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;

import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.TicketOrderActivity;
import syvanix.com.cqtravel.model.Site;

/** A ticket's booking notice from the site's ticket tab, and ordering from it. */
public class TicketNoticeJobTest extends OrderJobBase {

    @Test
    public void readsATicketsBookingNoticeAndOrdersFromIt() {
        signIn();
        SiteDetailActivity detail = ticketTab(3);
        RecyclerView tickets = detail.findViewById(R.id.recyclerViewTicket);
        // Row 1 holds the ticket whose notice terms are asserted below.
        tap(row(tickets, 1).findViewById(R.id.linear_order_notice));

        PopupWindow notice = latestPopup();
        assertTrue(notice.isShowing());
        List<String> shown = texts(notice.getContentView());
        // Ticket 11 of seed.json: booked the same day, valid that day, refundable while unused.
        assertTrue(shown.toString(), shown.contains("当天可订") && shown.contains("当日有效") && shown.contains("凭码换票")
                && shown.contains("北站售票处") && shown.contains("未使用可退") && shown.contains("随买随用"));

        tap(notice.getContentView().findViewById(R.id.btn_order));
        // Ordering from the notice dismisses the popup before the order screen starts.
        assertFalse(notice.isShowing());
        TicketOrderActivity order = next(detail, TicketOrderActivity.class);
        // The ids are compared as Integer because the extras are read back as Serializable.
        assertEquals(Integer.valueOf(1), order.getIntent().getSerializableExtra("packInfoId"));
        assertEquals(Integer.valueOf(11), order.getIntent().getSerializableExtra("ticketId"));
        assertEquals(3, ((Site) order.getIntent().getParcelableExtra("data")).getId());
        // The count list's adapter is set only after the screen has loaded its tickets.
        waitFor(() -> ((RecyclerView) order.findViewById(R.id.recyclerViewBuyCount)).getAdapter() != null);
        View buyRow = row(order.findViewById(R.id.recyclerViewBuyCount), 0);
        assertTrue(texts(buyRow).toString(), texts(buyRow).contains("单程票"));
    }
}
