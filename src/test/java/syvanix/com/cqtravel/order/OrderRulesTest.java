/*
 * Checks, without any screen, the helper rules the order jobs depend on. These are the per-day
 * price lookup and cents-to-yuan conversion, coupon filtering and best-fit choice, the payment
 * window countdown, and how charge statuses sort into order tabs, refunds, re-queries and detail
 * jumps. The fixtures come from three private factories that set just the fields these checks use.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.Price;
import syvanix.com.cqtravel.utility.CouponUtil;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.utility.OrderUtil;
import syvanix.com.cqtravel.utility.ReuseUtil;

/** The rules the ticket and order jobs rest on: prices per day, coupons, the payment window, order states and refunds. */
public class OrderRulesTest extends OrderJobBase {

    @Test
    public void aDayIsPricedOnlyByItsOwnEntryOfThePriceList() throws Exception {
        // The 2 May entry has no price, so within this list only 3 May yields a price.
        List<Price> prices = Arrays.asList(price("2024-05-01", 2000f, 11), price("2024-05-02", null, 11), price("2024-05-03", 3500f, 12));
        // An evening time on 3 May still matches the 3 May entry, so the lookup goes by calendar
        // day, not exact time.
        long may3 = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-03 18:30").getTime();
        assertEquals(3500f, DataBindingUtil.getCurrentDayPrice(prices, may3), 0f);
        assertEquals(12, DataBindingUtil.getCurrentDayPriceObject(prices, may3).ticket_id.intValue());
        // One day either side gives null: 2 May has a null price and 4 May has no entry.
        assertNull(DataBindingUtil.getCurrentDayPrice(prices, may3 - 86400000L));
        assertNull(DataBindingUtil.getCurrentDayPrice(prices, may3 + 86400000L));
        // Cents to yuan.
        assertEquals(35f, DataBindingUtil.formatPrice(3500f), 0f);
    }

    @Test
    public void theBestFitCouponIsTheLargestDiscountThePriceAndSiteQualifyFor() {
        Coupon everySite = coupon(1, 1000, 5000, 0, "Site", "available");
        Coupon thisSite = coupon(2, 500, 2000, 3, "Site", "available");
        Coupon otherSite = coupon(3, 3000, 0, 4, "Site", "available");
        Coupon hotel = coupon(4, 2000, 0, 0, "Hotel", "available");
        Coupon later = coupon(5, 1500, 0, 0, "Site", "available_later");
        List<Coupon> all = Arrays.asList(everySite, thisSite, otherSite, hotel, later);

        // The coupon store is a shared instance; clearAndAll replaces its contents, and the usable
        // list then leaves out the hotel coupon and the one still available_later.
        CouponUtil.getAvailableInstance().clearAndAll(new ArrayList<>(all));
        List<Coupon> usable = CouponUtil.getAvailableInstance().getAvailableTicketCoupons();
        assertEquals(Arrays.asList(everySite, thisSite, otherSite), usable);

        // Discounts and targets are in cents and the price in yuan. At 60, or exactly 50, the
        // 1000-off coupon (target 5000, every site) qualifies and is largest. At 49.99 only the
        // 500-off coupon (target 2000) qualifies. At 19 no target is reached.
        assertEquals(everySite, ReuseUtil.getBestFitCoupon(3, usable, 60));
        assertEquals(everySite, ReuseUtil.getBestFitCoupon(3, usable, 50));
        assertEquals(thisSite, ReuseUtil.getBestFitCoupon(3, usable, 49.99f));
        assertNull(ReuseUtil.getBestFitCoupon(3, usable, 19));
        // At site 4 the 3000-off coupon with no target wins; the site-3 coupon drops out and the
        // every-site one is smaller.
        assertEquals(otherSite, ReuseUtil.getBestFitCoupon(4, usable, 60));
        // Equal discounts keep the first.
        Coupon sameAgain = coupon(6, 1000, 0, 0, "Site", "available");
        assertEquals(everySite, ReuseUtil.getBestFitCoupon(3, Arrays.asList(everySite, sameAgain), 60));

        // Every qualifying coupon is kept in list order; at 20 yuan only the 2000-cent target is
        // met.
        assertEquals(Arrays.asList(everySite, thisSite), ReuseUtil.getAvailableCoupons(3, usable, 60));
        assertEquals(Arrays.asList(thisSite), ReuseUtil.getAvailableCoupons(3, usable, 20));
        // A null list gives an empty result, not null.
        assertTrue(ReuseUtil.getAvailableCoupons(3, null, 60).isEmpty());
    }

    @Test
    public void anUnpaidOrderCanBePaidForThirtyMinutesAndThenCountsAsClosed() {
        // Created 9.5 minutes ago leaves about 20 minutes of the 30-minute window; 30.5 minutes
        // ago is already past it.
        Order fresh = order(1, "pending", 9.5), stale = order(2, "pending", 30.5);
        String remain = ReuseUtil.getOrderCloseRemainTime(fresh.created_at);
        // The pattern only requires 20 as the first number, followed by a second number, and
        // leaves the wording open.
        assertTrue(remain, remain.matches("\\D*20\\D+\\d+\\D*"));
        assertNull(ReuseUtil.getOrderCloseRemainTime(stale.created_at));

        OrderUtil.getInstance().clearAndAll(new ArrayList<>(Arrays.asList(fresh, stale)));
        // The pending order whose window has run out is left out of the pending orders.
        assertEquals(Arrays.asList(fresh), OrderUtil.getInstance().getPendingOrders());
    }

    @Test
    public void ordersAreSortedIntoTabsAndRefundedOnlyWhenTicketed() {
        Order pending = order(1, "pending", 1), waiting = order(2, "waiting", 1), paidWaiting = order(3, "paid_waiting", 1),
                ticketed = order(4, "ticketed", 1), refunding = order(5, "refunding", 1), closedRefunding = order(6, "closed_refunding", 1),
                refunded = order(7, "refunded", 1), expired = order(8, "ticket_expired", 1), finished = order(9, "finished", 1);
        // The order store is also shared; it is filled here with one order for each status.
        OrderUtil.getInstance().clearAndAll(new ArrayList<>(Arrays.asList(pending, waiting, paidWaiting, ticketed, refunding, closedRefunding, refunded, expired, finished)));
        assertEquals(Arrays.asList(ticketed), OrderUtil.getInstance().getPaidOrders());
        assertEquals(Arrays.asList(waiting, paidWaiting), OrderUtil.getInstance().getDealingOrders());
        // refunded joins the two refunding statuses in the after-sale tab, but only those two
        // count as still refunding.
        assertEquals(Arrays.asList(refunding, closedRefunding, refunded), OrderUtil.getInstance().getRefundedOrAfterSaledOrders());
        assertEquals(Arrays.asList(refunding, closedRefunding), OrderUtil.getInstance().getRefundingOrders());

        assertTrue(ReuseUtil.canRefund("ticketed") && ReuseUtil.canRefund("ticket_expired"));
        for (String s : new String[]{"pending", "waiting", "paid_waiting", "refunding", "refunded", "finished", "expired_closed"}) assertFalse(s, ReuseUtil.canRefund(s));
        // The detail re-queries while paying or refunding is under way; the payment poll stops once settled.
        assertTrue(ReuseUtil.isDealingOrder("paid_waiting") && ReuseUtil.isDealingOrder("closed_refunding"));
        assertFalse(ReuseUtil.isDealingOrder("ticketed"));
        assertTrue(ReuseUtil.shouldJumpOrderDetail("ticketed") && ReuseUtil.shouldJumpOrderDetail("unpaid_closed"));
        assertFalse(ReuseUtil.shouldJumpOrderDetail("pending") || ReuseUtil.shouldJumpOrderDetail("paid_waiting"));
    }

    /**
     * The price is a boxed Float so that a day can carry a null price.
     */
    private static Price price(String date, Float cents, int ticketId) {
        Price p = new Price();
        p.date = date;
        p.price = cents;
        p.ticket_id = ticketId;
        return p;
    }

    private static Coupon coupon(int id, float discount, float target, int siteId, String type, String status) {
        Coupon c = new Coupon();
        c.id = id;
        c.discount = discount;
        c.target_amount = target;
        c.ownerable_id = siteId;
        c.ownerable_type = type;
        c.usable_status = status;
        return c;
    }

    private static Order order(int id, String status, double minutesAgo) {
        Order o = new Order();
        o.id = id;
        o.charge_status = status;
        // created_at uses a millisecond timestamp with a zone offset, minutesAgo before now;
        // fractions of a minute carry into the seconds.
        o.created_at = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(System.currentTimeMillis() - (long) (minutesAgo * 60000)));
        return o;
    }
}
