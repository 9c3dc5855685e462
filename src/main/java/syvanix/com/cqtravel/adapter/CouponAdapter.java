/*
 * Shows coupons and works out each row's action label and expired styling. convert reads two
 * settings that apply to every row: welfare-center mode and the id of the coupon in use. The
 * setters do not refresh rows already shown, so they should be called before rows bind, or the
 * list refreshed afterwards.
 */
package syvanix.com.cqtravel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.RecyclerviewSelectCoupon2Binding;
import syvanix.com.cqtravel.model.Coupon;

import java.util.List;

public class CouponAdapter extends DataBindingAdapter<Coupon> {
    private boolean isWelfareCenter = false;
    /**
     * Null means no coupon is in use, so no row gets the "using" label.
     */
    private Integer selectCouponId;

    public CouponAdapter(@Nullable List<Coupon> data) {
        super(R.layout.recyclerview_select_coupon2, data);
    }

    public void setWelfareCenter(boolean welfareCenter) {
        isWelfareCenter = welfareCenter;
    }

    public void setSelectCouponId(Integer selectCouponId) {
        this.selectCouponId = selectCouponId;

    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        RecyclerviewSelectCoupon2Binding binding = (RecyclerviewSelectCoupon2Binding) getBinding(helper);
        binding.setCoupon(item);
        binding.setIsWelfare(item.isWelfare);
        binding.setIsWelfareCenter(isWelfareCenter);

        boolean isExpired = false;
        // Non-welfare labels are checked in this order: available later, expired, used, the coupon
        // in use, then the default. A coupon with status "used" whose id equals selectCouponId
        // shows "used", not "using", because its status is checked first.
        if (!item.isWelfare) {
            if ("available_later".equals(item.usable_status)) {
                binding.tvLabel.setText(mContext.getString(R.string.unavailable_temporary2));
            } else if ("expired".equals(item.usable_status)) {
                binding.tvLabel.setText(mContext.getString(R.string.expired));
                isExpired = true;
            } else if ("used".equals(item.usable_status)) {
                binding.tvLabel.setText(mContext.getString(R.string.used));
                isExpired = true;
            } else if (selectCouponId != null && item.id == selectCouponId) {
                binding.tvLabel.setText(mContext.getString(R.string.using));
            } else {
                binding.tvLabel.setText(mContext.getString(R.string.use_immediately));
            }
        } else {
            // Welfare coupons always show the receive label and are never marked expired.
            binding.tvLabel.setText(mContext.getString(R.string.receive_immediately));
        }
        helper.addOnClickListener(R.id.tv_label);
        // True only for the "expired" and "used" statuses.
        binding.setIsExpired(isExpired);
    }

}
