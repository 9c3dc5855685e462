/*
 * Takes one order through the pay screen three times. The first two payments, Alipay from the
 * first row and WeChat (stored as wx) from the second, each leave the channel on the server. The
 * pay screen then finishes and a detail shows the order still pending. On the third attempt the
 * test calls the pay screen's result handler with a success answer. The server then reports the
 * order ticketed, the earlier screens are finishing, and a new detail shows the redeem code.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.robolectric.Shadows;

import java.lang.reflect.Method;
import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CommitOrderActivity;
import syvanix.com.cqtravel.activity.OrderDetailActivity;
import syvanix.com.cqtravel.activity.PayActivity;

/**
 * Paying with Alipay reaches Ping++, which answers unpaid here, so the detail shows the
 * order unpaid. Paying again from the detail, a paid answer (delivered by the test as Ping++
 * would) is confirmed to the server, the waiting order form and old detail close, and the new
 * detail shows the order paid.
 */
public class PayJobTest extends OrderJobBase {

    @Test
    public void paysAnOrderUnpaidThroughThePaymentServiceThenPaid() throws Exception {
        signIn();
        CommitOrderActivity commit = commitForm(1);
        fillHolder(commit);
        click(commit, R.id.btn_order);
        waitFor(() -> Shadows.shadowOf(commit).peekNextStartedActivity() != null);
        PayActivity pay = open(commit, PayActivity.class);
        int orderId = (Integer) pay.getIntent().getSerializableExtra("orderId");

        tap(row(pay.findViewById(R.id.recyclerView), 0));
        // The channel is read from the server only after the pay screen has finished.
        waitFor(() -> pay.isFinishing());
        assertEquals("alipay", serverOrder(orderId).get("channel").getAsString());
        // Destroying the finished pay screen stops it from taking replies meant for the detail it
        // opens.
        destroyFinished();
        // open() rather than next() keeps each of these screens tracked, so destroyFinished() can
        // tear it down once it finishes.
        OrderDetailActivity unpaid = open(pay, OrderDetailActivity.class);
        waitFor(() -> texts(unpaid.findViewById(R.id.frame_status)).contains(unpaid.getString(R.string.order_pending)));
        assertEquals("pending", status(orderId));
        assertTrue(unpaid.findViewById(R.id.linear_pay).isShown());

        click(unpaid, R.id.btn_order);
        PayActivity again = open(unpaid, PayActivity.class);
        tap(row(again.findViewById(R.id.recyclerView), 1));
        waitFor(() -> again.isFinishing());
        assertEquals("wx", serverOrder(orderId).get("channel").getAsString());
        destroyFinished();
        OrderDetailActivity stillUnpaid = open(again, OrderDetailActivity.class);
        click(stillUnpaid, R.id.btn_order);
        PayActivity third = open(stillUnpaid, PayActivity.class);
        payResult(third, "success");
        waitFor(() -> third.isFinishing());

        JsonObject order = serverOrder(orderId);
        assertEquals("ticketed", order.get("charge_status").getAsString());
        // After a success answer, the order form and both earlier details are finishing as well.
        assertTrue(commit.isFinishing() && unpaid.isFinishing() && stillUnpaid.isFinishing());
        OrderDetailActivity paid = next(third, OrderDetailActivity.class);
        waitFor(() -> texts(paid.findViewById(R.id.frame_status)).contains(paid.getString(R.string.order_paid)));
        List<String> certificate = texts(paid.findViewById(R.id.frame_certificate));
        assertTrue(certificate.toString(), certificate.contains(order.get("redeem_code").getAsString()));
        assertFalse(paid.findViewById(R.id.linear_pay).isShown());
    }

    /** Ping++'s answer, as its SDK delivers it to the paying activity. */
    private static void payResult(Activity activity, String result) throws Exception {
        // getDeclaredMethod finds the override that PayActivity declares, and setAccessible lets
        // the test call it even though it is not public.
        Method m = PayActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        // The call uses Ping++'s payment request code and RESULT_OK, with pay_result carrying the
        // outcome string.
        m.invoke(activity, Pingpp.REQUEST_CODE_PAYMENT, Activity.RESULT_OK, new Intent().putExtra("pay_result", result));
    }
}
