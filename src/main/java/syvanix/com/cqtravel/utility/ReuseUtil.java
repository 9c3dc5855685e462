/*
 * Holds the charge_status strings that orders carry, plus static helpers shared by order and
 * ticket screens. These cover tests that group statuses, lookups from a status to display text,
 * the countdown for an unpaid order, coupon selection by price and site, and small routines that
 * fill views. Status text comes from string resources through the application context returned by
 * Utils.getApp. Coupon checks compare the price with target_amount after
 * DataBindingUtil.formatPrice converts it.
 */
package syvanix.com.cqtravel.utility;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.SiteLabelAdapter;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.model.Label;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReuseUtil {

  /**
   * Values of an order's charge_status. OrderUtil groups orders by them, and the lookups below map
   * them to text.
   */
  public static final String PENDING = "pending";
  public static final String EXPIRED_CLOSED = "expired_closed";
  public static final String WAITING = "waiting";
  public static final String PAID_WAITING = "paid_waiting";
  public static final String UNPAID_CLOSED = "unpaid_closed";
  public static final String TICKETED = "ticketed";
  public static final String CLOSED_REFUNDING = "closed_refunding";
  public static final String FINISHED = "finished";
  public static final String TICKET_EXPIRED = "ticket_expired";
  public static final String REFUNDING = "refunding";
  public static final String REFUNDED = "refunded";
  public static final String CLOSED_REFUNDED = "closed_refunded";

  /**
   * The horizontal layout manager is set on every call, but an adapter is attached only for a
   * non-empty list, so a null or empty list leaves any earlier adapter in place.
   */
  public static void renderTicketLabelRecyclerView(RecyclerView recyclerView, List<Label> labelList) {
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    if (labelList != null && labelList.size() > 0) {
      List<String> labels = new ArrayList<>();
      for (Label label : labelList) {
        labels.add(label.name);
      }
      recyclerView.setAdapter(new SiteLabelAdapter(labels));
    }
  }


  /**
   * Appends one inflated title and content row per entry without clearing vg first, so calling
   * twice shows the rows twice. HashMap gives the rows no fixed order.
   */
  public static <T extends ViewGroup> void renderTicketMetaData(T vg, HashMap<String, String> refundMetas) {
    if (refundMetas != null) {
      for (String key : refundMetas.keySet()) {
        LayoutInflater inflater = LayoutInflater.from(vg.getContext());
        View linearLayout = inflater.inflate(R.layout.layout_order_notice_content, vg, false);
        ((TextView) linearLayout.findViewById(R.id.tv_content_title)).setText(key + "：");
        ((TextView) linearLayout.findViewById(R.id.tv_content)).setText(refundMetas.get(key));
        vg.addView(linearLayout);
      }
    }
  }


  /**
   * True for statuses still in progress, where a ticket is being issued or a refund is under way.
   * Null or any other status gives false.
   */
  public static boolean isDealingOrder(String charge_status) {
    return (WAITING.equals(charge_status) ||
            PAID_WAITING.equals(charge_status) ||
            REFUNDING.equals(charge_status) ||
            CLOSED_REFUNDING.equals(charge_status));
  }

  public static boolean shouldJumpOrderDetail(String charge_status) {
    return (UNPAID_CLOSED.equals(charge_status) ||
            TICKETED.equals(charge_status) ||
            CLOSED_REFUNDING.equals(charge_status)
            || CLOSED_REFUNDED.equals(charge_status));
  }

  /**
   * A refund is offered for ticketed orders and also for orders whose ticket has expired.
   */
  public static boolean canRefund(String charge_status) {
    return TICKETED.equals(charge_status) || TICKET_EXPIRED.equals(charge_status);
  }

  /**
   * Builds the map again on each call and returns null for any status not listed. waiting and
   * paid_waiting share one text, as do refunded and closed_refunded.
   */
  public static String getOrderStatus(String status) {

    HashMap<String, String> statusMap = new HashMap<>();
    Context context = Utils.getApp();
    statusMap.put(PENDING, context.getString(R.string.order_pending));
    statusMap.put(EXPIRED_CLOSED, context.getString(R.string.trade_closed));
    statusMap.put(WAITING, context.getString(R.string.producing_ticket));
    statusMap.put(PAID_WAITING, context.getString(R.string.producing_ticket));
    statusMap.put(UNPAID_CLOSED, context.getString(R.string.producing_ticket_failed));
    statusMap.put(TICKETED, context.getString(R.string.order_paid));
    statusMap.put(CLOSED_REFUNDING, context.getString(R.string.producing_ticket_failed_refunding));
    statusMap.put(FINISHED, context.getString(R.string.order_finished));
    statusMap.put(TICKET_EXPIRED, context.getString(R.string.order_expired));
    statusMap.put(REFUNDING, context.getString(R.string.order_pending_refund));
    statusMap.put(REFUNDED, context.getString(R.string.order_refunded));
    statusMap.put(CLOSED_REFUNDED, context.getString(R.string.order_refunded));
    return statusMap.get(status);
  }

  /**
   * Uses the same keys as getOrderStatus but different texts. For example, expired_closed and
   * unpaid_closed both map to the closed label here, while getOrderStatus gives them separate
   * texts.
   */
  public static String getOrderLabel(String status){
    HashMap<String, String> statusMap = new HashMap<>();
    Context context = Utils.getApp();
    statusMap.put(ReuseUtil.PENDING, context.getString(R.string.order_pending));
    statusMap.put(ReuseUtil.EXPIRED_CLOSED, context.getString(R.string.order_closed));
    statusMap.put(ReuseUtil.WAITING, context.getString(R.string.buying_ticket));
    statusMap.put(ReuseUtil.PAID_WAITING, context.getString(R.string.buying_ticket));
    statusMap.put(ReuseUtil.UNPAID_CLOSED, context.getString(R.string.order_closed));
    statusMap.put(ReuseUtil.TICKETED, context.getString(R.string.order_paid));
    statusMap.put(ReuseUtil.CLOSED_REFUNDING, context.getString(R.string.order_pending_refund));
    statusMap.put(ReuseUtil.FINISHED, context.getString(R.string.order_finished));
    statusMap.put(ReuseUtil.TICKET_EXPIRED, context.getString(R.string.order_expired));
    statusMap.put(ReuseUtil.REFUNDING, context.getString(R.string.order_pending_refund));
    statusMap.put(ReuseUtil.REFUNDED, context.getString(R.string.refunded));
    statusMap.put(ReuseUtil.CLOSED_REFUNDED, context.getString(R.string.refunded));
    return statusMap.get(status);
  }


  public static String getOrderCloseRemainTime(String created_at) {
    //订单超时时间
    long closeTime = FormatUtil.parseServerTime(created_at).getTime() + 1800000;
    long currentTime = System.currentTimeMillis();
    Context context = Utils.getApp();
    // Null signals that the window has passed; OrderUtil.getOrders relies on this to drop expired
    // pending orders.
    if (currentTime > closeTime) return null;
    // The remaining milliseconds go to formatTimeInPattern along with the pattern held in the
    // order_closed_remain_time string.
    return FormatUtil.formatTimeInPattern(closeTime - currentTime, context.getString(R.string.order_closed_remain_time));
  }

  // Picks the site coupon with the largest discount that the price qualifies for
  public static Coupon getBestFitCoupon(int siteId, List<Coupon> coupons, float originPrice) {
    // Only coupons of type Site count, and only when the price reaches them and they belong to
    // this site or to every site (ownerable_id 0). A later coupon replaces the current choice only
    // with a strictly larger discount, so ties keep the earlier one; qualifying discounts 5, 10,
    // 10 pick the first 10. Returns null when nothing qualifies.
    Coupon bestFitCoupon = null;
    for (Coupon discountCoupon : coupons) {
      if ("Site".equals(discountCoupon.ownerable_type)) {
        if (originPrice >= DataBindingUtil.formatPrice(discountCoupon.target_amount)) {
          if (bestFitCoupon != null) {
            if (bestFitCoupon.discount < discountCoupon.discount) {
              if (discountCoupon.ownerable_id == 0 || discountCoupon.ownerable_id == siteId) {
                bestFitCoupon = discountCoupon;
              }
            }
          } else if (discountCoupon.ownerable_id == 0 || discountCoupon.ownerable_id == siteId) {
            bestFitCoupon = discountCoupon;
          }
        }
      }
    }
    return bestFitCoupon;
  }

    /**
     * Unlike getBestFitCoupon, it does not check ownerable_type. It keeps, in input order, every
     * coupon the price reaches whose ownerable_id equals siteId or is 0. Null or empty input gives
     * an empty list.
     */
    public static List<Coupon> getAvailableCoupons(int siteId, List<Coupon> coupons, float originPrice) {
        List<Coupon> availableCoupons = new ArrayList<>();
        if(coupons != null && coupons.size() > 0) {
            for (Coupon coupon : coupons) {
                if (originPrice >= DataBindingUtil.formatPrice(coupon.target_amount) &&
                        (siteId == coupon.ownerable_id || coupon.ownerable_id == 0)) {
                    availableCoupons.add(coupon);
                }
            }
        }
        return availableCoupons;
    }


    //优惠券渲染
    public static void setupCoupon(LinearLayout priceInfo, Coupon coupon) {
        // The no-coupon row may be absent from this layout, hence its null check; the coupon row
        // is used without one.
        LinearLayout linearCoupon = priceInfo.findViewById(R.id.linear_coupon);
        LinearLayout noCoupon = priceInfo.findViewById(R.id.linear_no_coupon);
        if (noCoupon != null)
            noCoupon.setVisibility(View.GONE);
        linearCoupon.setVisibility(View.VISIBLE);

        TextView couponName = linearCoupon.findViewById(R.id.tv_fee_name);
        TextView couponDesc = linearCoupon.findViewById(R.id.tv_coupon_desc);
        couponName.setText(coupon.name);
        couponDesc.setText(coupon.description);
    }
}
