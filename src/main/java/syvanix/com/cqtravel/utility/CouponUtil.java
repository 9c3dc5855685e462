package syvanix.com.cqtravel.utility;

import syvanix.com.cqtravel.model.Coupon;

import java.util.ArrayList;
import java.util.List;

public class CouponUtil extends BaseCacheUtil<Coupon> {

	private List<Coupon> availableTicketCoupons = new ArrayList<>();
	private List<Coupon> unavailableTicketCoupons = new ArrayList<>();
	private List<Coupon> availableAndAvailableLaterTicketCoupons = new ArrayList<>();

	/**
	 * The three instances do not share data; each holds its own coupons and its own derived lists.
	 */
	private static class Holder {
		public static CouponUtil available2Use = new CouponUtil();
		public static CouponUtil unavailable = new CouponUtil();
		public static CouponUtil available = new CouponUtil();
	}

	public static CouponUtil getAvailable2UseInstance() {
		return Holder.available2Use;
	}

	public static CouponUtil getAvailableInstance() {
		return Holder.available;
	}

	public static CouponUtil getUnavailableInstance() {
		return Holder.unavailable;
	}

	public List<Coupon> getAvailableAndAvailableLaterTicketCoupons() {
		List<Coupon> all = getAll();
		// If the cached list has been collected, the rebuild is skipped and the previous contents
		// are returned unchanged.
		if (all != null) {
			availableAndAvailableLaterTicketCoupons.clear();
			for (Coupon coupon : all) {
				if ("Site".equals(coupon.ownerable_type)) {
					availableAndAvailableLaterTicketCoupons.add(coupon);
				}
			}
		}

		return availableAndAvailableLaterTicketCoupons;
	}

	public List<Coupon> getAvailableTicketCoupons() {
		List<Coupon> all = getAll();
		if (all != null) {
			availableTicketCoupons.clear();
			for (Coupon coupon : all) {
				// This adds the status test: a "Site" coupon whose usable_status is
				// "available_later" appears in the list above but not in this one.
				if ("Site".equals(coupon.ownerable_type) && !"available_later".equals(coupon.usable_status)) {
					availableTicketCoupons.add(coupon);
				}
			}
		}

		return availableTicketCoupons;
	}

	public List<Coupon> getUnAvailableTicketCoupons() {
		List<Coupon> all = getAll();
		if (all != null) {
			unavailableTicketCoupons.clear();
			for (Coupon coupon : all) {
				if ("Site".equals(coupon.ownerable_type)) {
					unavailableTicketCoupons.add(coupon);
				}
			}
		}

		return unavailableTicketCoupons;
	}

	@Override
	protected void hookObjectUpdate() {
		super.hookObjectUpdate();

		// Rebuilding all three derived lists after every change keeps them in step with the cache
		// even if no getter is called.
		getAvailableAndAvailableLaterTicketCoupons();
		getUnAvailableTicketCoupons();
		getAvailableTicketCoupons();
	}

	@Override
	public synchronized void clear() {
		super.clear();

		// The extra clearing is needed because super.clear skips hookObjectUpdate when the list
		// was collected, which would otherwise leave the derived lists stale.
		if (availableTicketCoupons != null) {
			availableTicketCoupons.clear();
		}

		if (unavailableTicketCoupons != null) {
			unavailableTicketCoupons.clear();
		}

		if (availableAndAvailableLaterTicketCoupons != null) {
			availableAndAvailableLaterTicketCoupons.clear();
		}
	}
}
