/*
 * Drives two paid orders through the order detail screen against the test server. A child-ticket
 * order is placed straight through the API, and its detail must show the paid state with no refund
 * button. A ride order from orderRides is refunded through the refund screen, with the reason
 * picked from a popup list and echoed on the form. That reason is then read back from the server's
 * order record. The detail is rechecked only after returnResult hands the refund screen's result
 * back to it.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.OrderDetailActivity;
import syvanix.com.cqtravel.activity.RefundActivity;

/**
 * A paid cable-car order is refunded with a chosen reason, and its detail then shows the
 * refund under way. A paid child ticket of the Wulong bridges (not refundable) offers no refund.
 */
public class RefundJobTest extends OrderJobBase {

    @Test
    public void refundsAPaidOrderWithAReason() {
        signIn();
        // Books ticket 22 of pack 2 for the server's next day by posting the nested order JSON as
        // it stands, then reads the new id from the reply's order object.
        int child = api("POST", "orders", "{\"order\":{\"contact_name\":\"张三\",\"contact_phone\":\"" + PHONE + "\",\"id_number\":\"" + ID_CARD
                + "\",\"valid_date\":\"" + serverToday().plusDays(1) + "\",\"pack_info_id\":2,\"ticket_info\":[{\"ticket_id\":22,\"ticket_count\":1}]}}")
                .getAsJsonObject("order").get("id").getAsInt();
        payOnServer(child);
        OrderDetailActivity notRefundable = detail(child);
        // Waits for the status frame to show the paid text before checking the button, so the
        // assertion is not made while the detail is still loading.
        waitFor(() -> texts(notRefundable.findViewById(R.id.frame_status)).contains(notRefundable.getString(R.string.order_paid)));
        assertFalse(notRefundable.findViewById(R.id.btn_refund).isShown());

        int rides = orderRides(2);
        payOnServer(rides);
        OrderDetailActivity detail = detail(rides);
        waitFor(() -> detail.findViewById(R.id.btn_refund).isShown());
        click(detail, R.id.btn_refund);
        RefundActivity refund = next(detail, RefundActivity.class);
        click(refund, R.id.linear_refund_reason);
        View reasons = latestPopup().getContentView();
        // Row index 1 of the reason list is the reason asserted below. Picking another row would
        // change both the field text and the server's refund_description.
        tap(row(reasons.findViewById(R.id.recyclerView), 1));
        tap(reasons.findViewById(R.id.btn_complete));
        assertEquals("拍错了/不想去来/无法出行", ((TextView) refund.findViewById(R.id.tv_reason)).getText().toString());
        click(refund, R.id.btn_refund);
        // The refund screen closes itself once the request is sent, so the server record is read
        // only after that.
        waitFor(refund::isFinishing);

        JsonObject order = serverOrder(rides);
        assertEquals("refunding", order.get("charge_status").getAsString());
        assertEquals("拍错了/不想去来/无法出行", order.get("refund_description").getAsString());
        // The detail refreshes only after the refund screen's result is delivered to it. Without
        // this, the pending-refund status would never appear.
        returnResult(detail, refund);
        waitFor(() -> texts(detail.findViewById(R.id.frame_status)).contains(detail.getString(R.string.order_pending_refund)));
        // The refund amount appears through the refund_price2 string with 40 as its argument.
        assertTrue(texts(detail.findViewById(R.id.frame_status)).contains(detail.getString(R.string.refund_price2, "40")));
        assertFalse(detail.findViewById(R.id.btn_refund).isShown());
    }

    /** The detail as my orders opens it for a row. */
    private static OrderDetailActivity detail(int orderId) {
        // Passes the order id as the int extra orderId, the only input the detail screen is given
        // here.
        return start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId));
    }
}
