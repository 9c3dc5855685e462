/*
 * Sets up an unpaid two-ride order with the cable car's coupon and a paid one-ride order through
 * the server's API. It then opens the first orders tab and taps each row into its detail screen.
 * It checks the status text, price, pay button, price breakdown and the extras handed to the pay
 * screen. Next it moves server time past the payment window to see the unpaid order closed with a
 * reorder route. Finally it opens a detail for an id the server does not have.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.MyOrderActivity;
import syvanix.com.cqtravel.activity.OrderDetailActivity;
import syvanix.com.cqtravel.activity.PayActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.adapter.ViewPagerFragmentAdapter;
import syvanix.com.cqtravel.model.PackInfo;

/**
 * From my orders, an unpaid order (two rides with the cable car's 5-yuan coupon) shows its
 * status, price breakdown and pay-later; a paid one its redeem code; once the payment window has
 * passed the unpaid one is closed and offers to order again.
 */
public class OrderDetailJobTest extends OrderJobBase {

    @Test
    public void showsStatusRedeemCodePayLaterReorderAndPriceBreakdown() {
        signIn();
        int coupon = claimCoupon(2);
        // Posting with snapshot_id applies the coupon without the form: two rides at 20 yuan less
        // 5 gives the 35 checked later.
        int unpaid = api("POST", "orders", "{\"order\":{\"contact_name\":\"张三\",\"contact_phone\":\"" + PHONE + "\",\"id_number\":\"" + ID_CARD
                + "\",\"snapshot_id\":" + coupon + ",\"valid_date\":\"" + serverToday() + "\",\"pack_info_id\":1,\"ticket_info\":[{\"ticket_id\":11,\"ticket_count\":2}]}}")
                .getAsJsonObject("order").get("id").getAsInt();
        int paid = orderRides(1);
        payOnServer(paid);

        MyOrderActivity orders = start(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", 0));
        ViewPager pager = orders.findViewById(R.id.viewPager);
        RecyclerView list = ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // Two orders exist, so two rows mean the list has finished loading.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Row 1 is the unpaid order. The list puts newer orders first, so the paid order, created
        // second, sits at row 0.
        tap(row(list, 1));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitFor(() -> status(detail).contains(detail.getString(R.string.order_pending)));
        assertEquals("35", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(detail.findViewById(R.id.linear_pay).isShown());
        click(detail, R.id.linear_detail);
        RecyclerView breakdown = detail.findViewById(R.id.layoutOrderDetail).findViewById(R.id.recyclerView);
        // Once the detail row is clicked, the breakdown's first row holds the ticket line and its
        // second row the coupon discount.
        List<String> tickets = texts(row(breakdown, 0)), discount = texts(row(breakdown, 1));
        assertTrue(tickets.toString(), tickets.contains("单程票"));
        assertTrue(discount.toString(), discount.contains(detail.getString(R.string.use_coupon)));

        click(detail, R.id.btn_order);
        PayActivity pay = next(detail, PayActivity.class);
        // The pay screen gets the order id as a serializable extra and the pack as a parcelable
        // carrying the ride count of 2, so it shows the same 35.
        assertEquals(unpaid, pay.getIntent().getSerializableExtra("orderId"));
        PackInfo pack = pay.getIntent().getParcelableExtra("packInfo");
        assertEquals(2, pack.ticket_packs.get(0).getCount());
        assertEquals("35", price(pay));

        tap(row(list, 0));
        OrderDetailActivity paidDetail = next(orders, OrderDetailActivity.class);
        waitFor(() -> status(paidDetail).contains(paidDetail.getString(R.string.order_paid)));
        assertTrue(texts(paidDetail.findViewById(R.id.frame_certificate)).contains(serverOrder(paid).get("redeem_code").getAsString()));
        assertFalse(paidDetail.findViewById(R.id.linear_pay).isShown());

        // Moving server time 31 minutes past the 30-minute payment window means reopening the same
        // row finds the order closed.
        server.passTime(31);
        tap(row(list, 1));
        OrderDetailActivity closed = next(orders, OrderDetailActivity.class);
        waitFor(() -> status(closed).contains(closed.getString(R.string.trade_closed)));
        assertFalse(closed.findViewById(R.id.linear_pay).isShown());
        click(closed, R.id.btn_reorder);
        SiteDetailActivity again = next(closed, SiteDetailActivity.class);
        // Reorder leads back to the page of site 3, the site the cable-car tickets are ordered
        // from.
        assertEquals(3, again.getIntent().getIntExtra(SiteDetailActivity.SITE_ID, -1));

        // An order that could not be loaded has no breakdown: the detail row does nothing.
        ShadowToast.reset();
        // Toasts were reset just before, so a non-null lastToast() can only come from this screen
        // failing to load an id the server does not have.
        OrderDetailActivity missing = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", 9999));
        waitFor(() -> lastToast() != null);
        click(missing, R.id.linear_detail);
        assertFalse(missing.findViewById(R.id.layoutOrderDetail).findViewById(R.id.recyclerView).isShown());
    }

    /**
     * Joins the status frame's texts into one string so that contains() can find a status phrase
     * anywhere in it.
     */
    private static String status(Activity detail) {
        return texts(detail.findViewById(R.id.frame_status)).toString();
    }
}
