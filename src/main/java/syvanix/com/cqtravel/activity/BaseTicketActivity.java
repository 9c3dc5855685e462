/*
 * Holds the shared ticket-ordering logic for screens that show a quantity list per ticket and a
 * running total with an optional coupon. Subclasses supply the quantity RecyclerView and the total
 * TextView, and may supply a coupon panel by overriding getCouponLinearLayout. Once packInfo and
 * site are set, initCountPicker binds the list. Each plus or minus tap changes one ticket's count,
 * clears the user's no-coupon choice, picks the best coupon for the new pre-coupon total and
 * redraws the total. Subclasses share the coupon and price fields and update them from network
 * results or from the user's coupon selection.
 */
package syvanix.com.cqtravel.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.TicketCountPickerAdapter;
import syvanix.com.cqtravel.helper.OrderNoticePopHelper;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.model.PackInfo;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.utility.ReuseUtil;

import java.util.List;

public abstract class BaseTicketActivity extends FullScreenToolBarActivity {
    /**
     * Coupons the user holds; null or empty means no coupon is ever chosen automatically.
     */
    protected List<Coupon> availableCoupons;
    protected Site site;
    protected PackInfo packInfo;

    /**
     * Amount shown to the user: the pre-coupon sum minus usedCoupon's discount, never below zero.
     */
    protected float totalPrice;

    /**
     * Sum of count times the selected day's price over all tickets, before any coupon.
     * calculateTotalPrice sets it, and it is used to choose and list coupons.
     */
    protected float noUseCouponPrice;

    /**
     * True when the user chose no coupon on purpose; any count change resets it to false.
     */
    protected boolean isNoUseCoupon = false;

    protected Coupon usedCoupon;


    public void initCountPicker() {
        OrderNoticePopHelper popHelper = new OrderNoticePopHelper(this);
        TicketCountPickerAdapter countPickerAdapter;
        countPickerAdapter = new TicketCountPickerAdapter(packInfo, packInfo.ticket_packs);
        getRecyclerViewBuyCount().setLayoutManager(new LinearLayoutManager(this));
        getRecyclerViewBuyCount().setAdapter(countPickerAdapter);

        // A zero change duration removes the change animation that notifyItemChanged would play on
        // every count tap.
        getRecyclerViewBuyCount().getItemAnimator().setChangeDuration(0);

        countPickerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ticket is looked up by adapter position, so the adapter's list must keep the
                // same order as packInfo.ticket_packs.
                Ticket ticket = packInfo.ticket_packs.get(position);
                switch (view.getId()) {
                    case R.id.btn_minus:
                        reduceCount(position);
                        break;
                    case R.id.btn_plus:
                        addCount(position);
                        break;
                    case R.id.linear_order_notice:
                        popHelper.show(site, ticket, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * When the ticket has no price for the selected day, this only shows a toast. Otherwise it
     * lowers the count, refreshes the row, and picks the coupon again before recomputing the
     * total, because countTotalPrice reads usedCoupon.
     */
    protected void reduceCount(int position) {
        Ticket ticket = packInfo.ticket_packs.get(position);
        Float currentPrice = DataBindingUtil.getCurrentDayPrice(packInfo.ticket_packs.get(position).getPrice_list(), packInfo.getSelectTimeMills());
        if (currentPrice == null) {
            ToastUtils.showShort("ticket unavailable");
        } else {
            isNoUseCoupon = false;
            ticket.countMinus();
            getRecyclerViewBuyCount().getAdapter().notifyItemChanged(position);
            calculateBestFitCoupon();
            countTotalPrice();
        }
    }

    /**
     * Same flow as reduceCount, but raises the count.
     */
    protected void addCount(int position) {
        Ticket ticket = packInfo.ticket_packs.get(position);
        Float currentPrice = DataBindingUtil.getCurrentDayPrice(packInfo.ticket_packs.get(position).getPrice_list(), packInfo.getSelectTimeMills());
        if (currentPrice == null) {
            ToastUtils.showShort("ticket unavailable");
        } else {
            isNoUseCoupon = false;
            ticket.countPlus();
            getRecyclerViewBuyCount().getAdapter().notifyItemChanged(position);
            calculateBestFitCoupon();
            countTotalPrice();
        }
    }

    /**
     * The default null means there is no coupon panel, so countTotalPrice only updates the price
     * text.
     */
    protected LinearLayout getCouponLinearLayout() {
        return null;
    }


    //不计算优惠券的原价
    private void calculateTotalPrice() {
        // Tickets with a price list use the selected day's price and are skipped when that day has
        // no price; tickets without a list use getPrice. Example: two tickets at 50 plus one at 30
        // give 130.
        totalPrice = 0;
        for (Ticket ticket : packInfo.ticket_packs) {
            if (ticket.getPrice_list() != null && ticket.getPrice_list().size() > 0) {
                Float currentPrice = DataBindingUtil.getCurrentDayPrice(ticket.getPrice_list(), packInfo.getSelectTimeMills());
                if (currentPrice != null)
                    totalPrice += currentPrice * ticket.getCount();
            } else {
                totalPrice += ticket.getPrice() * ticket.getCount();
            }
        }
        totalPrice = DataBindingUtil.formatPrice(totalPrice);
        // Stored before countTotalPrice subtracts a coupon, so this stays the pre-coupon amount.
        noUseCouponPrice = totalPrice;
    }

    @SuppressLint("SetTextI18n")
    protected void countTotalPrice() {
        if (packInfo.ticket_packs != null) {
            // Rebuilt from the counts on every call, so repeated calls never subtract the discount
            // twice.
            calculateTotalPrice();
            //使用优惠券
            if (usedCoupon != null) {
                LogUtils.e("使用优惠券");
                // Example: a pre-coupon total of 130 with a discount of 150 gives -20, which the
                // next check raises to 0.
                totalPrice -= DataBindingUtil.formatPrice(usedCoupon.discount);
                if (totalPrice < 0)
                    totalPrice = 0;
                if ((getCouponLinearLayout()) != null) {
                    ReuseUtil.setupCoupon(getCouponLinearLayout(), usedCoupon);
                }
            } else {
                LogUtils.e("不用优惠券");
                if (getCouponLinearLayout() != null) {
                    LinearLayout linearLayout = getCouponLinearLayout();
                    LinearLayout couponLinear = linearLayout.findViewById(R.id.linear_coupon);
                    LinearLayout noCouponLinear = linearLayout.findViewById(R.id.linear_no_coupon);
                    TextView tvNoUseCoupon = noCouponLinear.findViewById(R.id.tv_no_use_coupon);
                    TextView tvNoCoupon = noCouponLinear.findViewById(R.id.tv_no_coupon);
                    ImageView ivArrow = noCouponLinear.findViewById(R.id.iv_arrow1);
                    noCouponLinear.setVisibility(View.VISIBLE);
                    couponLinear.setVisibility(View.GONE);
                    // If the user opted out, the panel shows how many coupons would apply to the
                    // current pre-coupon amount; otherwise it says none are available. The arrow
                    // is hidden in both cases.
                    if (isNoUseCoupon) {
                        tvNoUseCoupon.setText(getString(R.string.no_available_coupon));
                        List<Coupon> currentAvailable = getAvailableCoupons();
                        tvNoCoupon.setText(getString(R.string.available_coupons2, (currentAvailable != null && currentAvailable.size() > 0) ? currentAvailable.size() : 0));
                        ivArrow.setVisibility(View.GONE);
                    } else {
                        tvNoUseCoupon.setText(getString(R.string.no_available_coupon));
                        tvNoCoupon.setText(getString(R.string.no_available));
                        ivArrow.setVisibility(View.GONE);
                    }

                }
            }
            getTotalPriceTextView().setText(DataBindingUtil.formatPriceNoTransform(totalPrice));
        }
    }

    protected void calculateBestFitCoupon() {
        // Refreshes noUseCouponPrice first, so the coupon is chosen against the current counts.
        calculateTotalPrice();
        if (availableCoupons != null && availableCoupons.size() > 0) {
            usedCoupon = ReuseUtil.getBestFitCoupon(site.getId(), availableCoupons, noUseCouponPrice);
        } else {
            usedCoupon = null;
        }
    }

    //可用优惠券
    protected List<Coupon> getAvailableCoupons() {
        // Filtered by site id and the pre-coupon amount, so the result changes as the counts
        // change.
        return ReuseUtil.getAvailableCoupons(site.getId(), availableCoupons, noUseCouponPrice);
    }

    abstract RecyclerView getRecyclerViewBuyCount();

    abstract TextView getTotalPriceTextView();
}
