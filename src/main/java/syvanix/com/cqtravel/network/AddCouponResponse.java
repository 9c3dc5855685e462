/*
 * Response body of the add-coupon call, carrying the coupon snapshot the server returns.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Coupon;

public class AddCouponResponse {
    public Coupon coupon_snapshot;
}
