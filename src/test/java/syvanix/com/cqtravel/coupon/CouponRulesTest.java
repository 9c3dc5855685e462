/*
 * Tests CouponUtil's ticket-coupon lists and DataBindingUtil's text for a coupon's validity.
 * Ticket coupons are those owned by a Site. The lists returned by CouponUtil stay live: later
 * calls to addOrUpdate, deleteAll and clear change lists that were fetched earlier.
 */
package syvanix.com.cqtravel.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.utility.CouponUtil;
import syvanix.com.cqtravel.utility.DataBindingUtil;

/** Which coupons count as ticket coupons (usable now or later), and how a coupon's validity reads. */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {

    @Test
    public void ticketCouponsAreSiteCouponsKeptInStep() {
        // Only the two Site coupons are ticket coupons; the hotel and merchant coupons are left
        // out of every ticket list.
        Coupon site = coupon(1, "Site", "available");
        Coupon hotel = coupon(2, "Hotel", "available");
        Coupon later = coupon(3, "Site", "available_later");
        Coupon platform = coupon(4, "Merchant", "available");
        CouponUtil coupons = new CouponUtil();
        coupons.clearAndAll(Arrays.asList(site, hotel, later, platform));
        List<Coupon> nowOrLater = coupons.getAvailableAndAvailableLaterTicketCoupons();
        List<Coupon> now = coupons.getAvailableTicketCoupons();
        // Order follows insertion: site then later. The list of coupons usable now drops later,
        // whose status is available_later.
        assertEquals(Arrays.asList(site, later), nowOrLater);
        assertEquals(Collections.singletonList(site), now);

        // A claimed snapshot (its coupon_id is the coupon's id) replaces that coupon in place, and
        // the lists already handed out follow.
        Coupon claimed = coupon(90, "Site", "available");
        // A coupon_id equal to an existing id marks a claimed copy of that coupon, so it replaces
        // coupon 1 instead of being added, and the total stays 4.
        claimed.coupon_id = 1;
        coupons.addOrUpdate(claimed);
        assertSame(claimed, nowOrLater.get(0));
        assertEquals(4, coupons.getAll().size());
        // A new Site coupon that is available now joins both lists: from 2 to 3 and from 1 to 2.
        coupons.addOrUpdate(coupon(5, "Site", "available"));
        assertEquals(3, nowOrLater.size());
        assertEquals(2, now.size());
        // Removing later leaves the claimed coupon and coupon 5.
        coupons.deleteAll(Collections.singletonList(later));
        assertEquals(2, nowOrLater.size());
        coupons.clear();
        assertTrue(nowOrLater.isEmpty() && now.isEmpty() && coupons.getUnAvailableTicketCoupons().isEmpty());
    }

    @Test
    public void validityReadsAsDaysOrADateRange() {
        // By duration, the text is the coupon_expired_date resource filled with valid_days, here
        // 30.
        Coupon byDuration = coupon(1, "Site", "available");
        byDuration.valid_type = "by_duration";
        byDuration.valid_days = 30;
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.coupon_expired_date, 30),
                DataBindingUtil.formatCouponExpiredDays(byDuration));
        Coupon byDate = coupon(2, "Site", "available_later");
        // By date, each timestamp keeps only its day, written with slashes, and the two days are
        // joined by a tilde.
        byDate.valid_type = "by_date";
        byDate.valid_date = "2024-05-06T00:00:00.000+0800";
        byDate.expire_date = "2024-06-10T23:59:59.000+0800";
        assertEquals("2024/05/06~2024/06/10", DataBindingUtil.formatCouponExpiredDays(byDate));
    }

    /**
     * Sets only the fields the rules read; every other field keeps its default.
     */
    private static Coupon coupon(int id, String ownerType, String status) {
        Coupon coupon = new Coupon();
        coupon.id = id;
        coupon.ownerable_type = ownerType;
        coupon.usable_status = status;
        return coupon;
    }
}
