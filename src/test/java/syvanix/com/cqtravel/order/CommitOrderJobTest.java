/*
 * Commits an order for three cable-car tickets and checks which coupon is chosen and how the
 * holder's details are validated. The form first takes the best-fit coupon and shows the reduced
 * price. Three taps on the order button are then rejected in turn, for a missing name, a bad ID
 * card and a bad phone, each with its own toast and no order on the server. A valid phone finally
 * creates the order, and the test checks the pay screen's extras against the server's order.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CommitOrderActivity;
import syvanix.com.cqtravel.activity.PayActivity;
import syvanix.com.cqtravel.model.Coupon;

/**
 * Three cable-car rides (60 yuan) with the buyer's coupons: 10 off from 50 for every site,
 * 5 off from 20 for the cable car, and ones that don't apply (a hotel's, one not yet valid). The
 * best fit is taken, the holder's name, ID card and phone are checked, the order is created and
 * payment opens.
 */
public class CommitOrderJobTest extends OrderJobBase {

    @Test
    public void commitsAnOrderWithTheBestFitCouponAfterCheckingTheHolder() {
        signIn();
        // Only the first coupon's id is kept, because it is the one expected to be chosen.
        int newcomer = claimCoupon(1);
        claimCoupon(2);
        claimCoupon(3);
        claimCoupon(4);
        // Three tickets at 20 yuan make 60 yuan.
        CommitOrderActivity commit = commitForm(3);
        TextView price = commit.findViewById(R.id.tv_price);
        // 60 yuan takes 10 off from the 50 threshold (50) or 5 off from the 20 threshold (55); the
        // larger cut wins, so 50 is shown.
        waitFor(() -> "50".contentEquals(price.getText()));
        assertEquals("新人立减", ((TextView) commit.findViewById(R.id.tv_fee_name)).getText().toString());

        // With every field empty, the name is checked first.
        click(commit, R.id.btn_order);
        assertEquals(commit.getString(R.string.please_input_sth, commit.getString(R.string.name)), lastToast());
        type(commit, R.id.et_pick_man_name, "张三");
        // Seventeen digits, which the form rejects as an invalid ID card.
        type(commit, R.id.et_id_card, "50010319900101123");
        click(commit, R.id.btn_order);
        assertEquals(commit.getString(R.string.sth_un_valid, commit.getString(R.string.id_card)), lastToast());
        type(commit, R.id.et_id_card, ID_CARD);
        // Ten digits, which the form rejects as an invalid phone number.
        type(commit, R.id.et_phone_number, "2391234567");
        click(commit, R.id.btn_order);
        assertEquals(commit.getString(R.string.sth_un_valid, commit.getString(R.string.phone_number)), lastToast());
        // None of the rejected taps reached the server.
        assertEquals(0, api("GET", "orders", null).getAsJsonArray("orders").size());

        type(commit, R.id.et_phone_number, PHONE);
        click(commit, R.id.btn_order);
        // Order creation goes through the server, so the test polls until the pay screen has been
        // started.
        waitFor(() -> Shadows.shadowOf(commit).peekNextStartedActivity() != null);
        PayActivity pay = next(commit, PayActivity.class);
        JsonArray orders = api("GET", "orders", null).getAsJsonArray("orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        // The pay screen gets the server's order id and the chosen coupon.
        assertEquals(order.get("id").getAsInt(), pay.getIntent().getSerializableExtra("orderId"));
        assertEquals(newcomer, ((Coupon) pay.getIntent().getParcelableExtra("coupon")).id);
        // 5000 is the 50-yuan total in hundredths, so the amount is stored after the coupon.
        assertEquals(5000, order.get("amount").getAsInt());
        assertEquals(3, order.getAsJsonArray("ticket_snapshots").get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals(newcomer, order.getAsJsonArray("coupon_snapshots").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(ID_CARD, order.get("id_number").getAsString());
        assertEquals("pending", order.get("charge_status").getAsString());
        assertTrue(texts(pay.getWindow().getDecorView()).contains("50"));
    }
}
