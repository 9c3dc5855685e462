/*
 * Claims two coupons for the buyer and reaches the order form for three cable-car rides the way a
 * user does. It checks the shown price as the coupon changes: first the form's own pick, then one
 * chosen in the coupon picker, then none. Finally it submits the form and reads the new order back
 * from the server.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CommitOrderActivity;
import syvanix.com.cqtravel.activity.SelectCouponActivity;
import syvanix.com.cqtravel.adapter.CouponAdapter;
import syvanix.com.cqtravel.model.Coupon;

/**
 * On a 60-yuan order the form takes the best coupon (10 off); the user chooses the cable
 * car's own (5 off) instead, then none, and the order goes to the server without a coupon.
 */
public class OrderCouponJobTest extends OrderJobBase {

    @Test
    public void choosesAnotherCouponThenDropsIt() {
        signIn();
        claimCoupon(1);
        int cableCar = claimCoupon(2);
        CommitOrderActivity commit = commitForm(3);
        // Three rides at 20 yuan make 60, so the form's pick of the 10-off coupon shows as 60 − 10
        // = 50.
        waitFor(() -> "50".equals(price(commit)));

        click(commit, R.id.frame_coupon);
        SelectCouponActivity select = open(commit, SelectCouponActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        List<Coupon> offered = ((CouponAdapter) list.getAdapter()).getData();
        assertEquals(2, offered.size());
        // The test does not fix the picker's order, so it chooses a row by comparing the first
        // offered coupon's id with the cable car's claimed id.
        tap(row(list, offered.get(0).id == cableCar ? 0 : 1));
        // open() does not pass results back, so returnResult hands the picker's answer to the
        // form; with 5 off, 60 − 5 shows as 55.
        returnResult(commit, select);
        assertEquals("55", price(commit));
        assertEquals("索道专享", ((TextView) commit.findViewById(R.id.tv_fee_name)).getText().toString());

        click(commit, R.id.frame_coupon);
        SelectCouponActivity again = open(commit, SelectCouponActivity.class);
        click(again, R.id.btn_un_use);
        returnResult(commit, again);
        assertEquals("60", price(commit));
        // With no coupon in use, the form shows how many are usable, here the two claimed ones.
        assertEquals(commit.getString(R.string.available_coupons2, 2), ((TextView) commit.findViewById(R.id.tv_no_coupon)).getText().toString());

        fillHolder(commit);
        click(commit, R.id.btn_order);
        // A newly started screen shows that the order request has come back, so the server's order
        // list already holds the order.
        waitFor(() -> Shadows.shadowOf(commit).peekNextStartedActivity() != null);
        JsonObject order = api("GET", "orders", null).getAsJsonArray("orders").get(0).getAsJsonObject();
        // The server keeps amounts in cents: 6000 is the full 60 yuan, and no coupon snapshot is
        // attached.
        assertEquals(6000, order.get("amount").getAsInt());
        assertEquals(0, order.getAsJsonArray("coupon_snapshots").size());
    }
}
