/*
 * Coupon lists from a response, split into available, unavailable and snapshot lists.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Coupon;

import java.util.List;

public class CouponResponse {
  public List<Coupon> available_coupons;
  public List<Coupon> unavailable_coupons;
  public List<Coupon> coupon_snapshots;
}
