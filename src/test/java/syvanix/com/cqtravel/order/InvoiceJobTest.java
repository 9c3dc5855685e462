/*
 * Builds one buyer's order, pays for it and redeems it through the server's API, then opens its
 * detail screen by order id. It checks that the invoice entry is shown and that tapping it opens
 * the invoice application screen with its header field.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.ApplyInvoiceActivity;
import syvanix.com.cqtravel.activity.OrderDetailActivity;

/** Once the site has redeemed an order's tickets, its detail offers an invoice, which opens the application. */
public class InvoiceJobTest extends OrderJobBase {

    @Test
    public void appliesForAnInvoiceFromAFinishedOrder() {
        signIn();
        int orderId = orderRides(1);
        payOnServer(orderId);
        // The order is redeemed on the server before the detail screen starts, so the screen's
        // first load already sees a finished order.
        server.redeemOrder(orderId);
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId));
        // The detail loads its order after starting, so the test waits for the finished status
        // text before it checks whether the invoice row is visible.
        waitFor(() -> texts(detail.findViewById(R.id.frame_status)).contains(detail.getString(R.string.order_finished)));
        View askInvoice = detail.findViewById(R.id.tv_ask_invoice);
        assertTrue(askInvoice.isShown());
        tap(askInvoice);
        ApplyInvoiceActivity invoice = next(detail, ApplyInvoiceActivity.class);
        assertEquals(invoice.getString(R.string.apply_invoice), invoice.getTitle().toString());
        assertTrue(invoice.findViewById(R.id.et_invoice_head).isShown());
    }
}
