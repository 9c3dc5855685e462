/*
 * Binds one selectable coupon row: it maps the row's nine views and pushes a Coupon plus three
 * Boolean flags into them. Each setter stores its value, ORs one dirty bit and asks for a rebind.
 * executeBindings then snapshots and clears the bits and recomputes only the outputs whose inputs
 * changed: price and usage text, six text colours, the background drawable, and the time text and
 * its visibility. The static inflate and bind factories build the binding and check the layout tag
 * before the constructor runs.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.utility.FormatUtil;

public class RecyclerviewSelectCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the one view found by resource id rather than by binding tag to its slot, 8, in the
     * array returned by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_use, 8);
    }
    // views
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final LinearLayout linearUse;
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvSubtitle;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUseDesc;
    // variables
    @Nullable
    private Coupon mCoupon;
    @Nullable
    private Boolean mIsWelfareCenter;
    @Nullable
    private Boolean mIsWelfare;
    @Nullable
    private Boolean mIsExpired;
    // dirty bits: 0x1 coupon, 0x2 isWelfareCenter, 0x4 isWelfare, 0x8 isExpired, 0x10 everything
    private long mDirtyFlags = -1L;

    public RecyclerviewSelectCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects nine views into an array indexed by binding slot: 0 is the root frame, slots
        // 1–7 are the bound image and text views, and slot 8 is linearUse.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBackground = (ImageView) bindings[1];
        // Clears the tag that mapBindings used to find this view; the same is done for every
        // tagged view below, while linearUse is found by id and keeps its tag.
        this.ivBackground.setTag(null);
        this.linearUse = (LinearLayout) bindings[8];
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.tvLabel = (TextView) bindings[6];
        this.tvLabel.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvTime = (TextView) bindings[7];
        this.tvTime.setTag(null);
        this.tvUseDesc = (TextView) bindings[5];
        this.tvUseDesc.setTag(null);
        setRootTag(root);
        // Sets the everything bit so that the first executeBindings fills every view, even if no
        // variable has been set yet.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10, which every mask tested in executeBindings includes, so
     * the next pass recomputes every output.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, meaning a setter or invalidateAll has run since the
     * last executeBindings cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used by callers that hold only variable ids: 5 is coupon, 10 is
     * isWelfareCenter, 9 is isWelfare and 8 is isExpired. It returns false and changes nothing for
     * any other id. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setCoupon((Coupon) variable);
            }
            else if (10 == variableId) {
                setIsWelfareCenter((Boolean) variable);
            }
            else if (9 == variableId) {
                setIsWelfare((Boolean) variable);
            }
            else if (8 == variableId) {
                setIsExpired((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the coupon and marks bit 0x1, which drives the price, usage and time text. The bits
     * from several setter calls accumulate until the next executeBindings clears them.
     */
    public void setCoupon(@Nullable Coupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Coupon getCoupon() {
        return mCoupon;
    }
    /**
     * Marks bit 0x2, which selects between the "have_receive" string and the expiry text for
     * tvTime; null counts as false.
     */
    public void setIsWelfareCenter(@Nullable Boolean isWelfareCenter) {
        this.mIsWelfareCenter = isWelfareCenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsWelfareCenter() {
        return mIsWelfareCenter;
    }
    /**
     * Marks bit 0x4, which controls tvTime visibility and whether the welfare drawable replaces
     * the expiry-based background.
     */
    public void setIsWelfare(@Nullable Boolean isWelfare) {
        this.mIsWelfare = isWelfare;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsWelfare() {
        return mIsWelfare;
    }
    /**
     * Marks bit 0x8, which drives all six text colours and the unavailable or available
     * background.
     */
    public void setIsExpired(@Nullable Boolean isExpired) {
        this.mIsExpired = isExpired;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsExpired() {
        return mIsExpired;
    }

    /**
     * Always false, because the binding observes no observable fields: the super constructor was
     * given a count of zero.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind that setters request. Each block tests a mask of input bits and may OR
     * extra bits into the local copy only. Later blocks test those extra bits to learn which
     * branch an earlier block took, so the order of the blocks matters.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes the shared field under the lock, so a setter that runs
        // mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float couponDiscountGetDiscount = 0f;
        java.lang.String tvTimeGetResourcesGetStringCouponExpired = null;
        java.lang.String formatUtilFormatPriceInStrDiscount = null;
        Drawable ivBackgroundAndroidCoupon_unavailableDrawable = null;
        java.lang.String couponUsage = null;
        int tvSubtitleAndroidWhite = 0;
        int tvUseDescAndroidWhite = 0;
        boolean booleanValueIsExpired = false;
        java.lang.String tvTimeGetResourcesGetStringHaveReceive = null;
        // Inputs are read once into locals, so the whole pass uses one consistent set of values.
        Coupon coupon = mCoupon;
        Drawable ivBackgroundAndroidCoupon_unavailableDrawableAndroidCoupon_welfareDrawable = null;
        java.lang.String couponExpire_date = null;
        java.lang.Boolean isWelfareCenter = mIsWelfareCenter;
        boolean isWelfareCenterBoolean0 = false;
        java.lang.Boolean isWelfare = mIsWelfare;
        int tvTitleAndroidWhite = 0;
        boolean booleanValueIsWelfare = false;
        java.lang.Boolean isExpired = mIsExpired;
        int bindingTvTimeVisibilityIsWelfare = 0;
        int tvPriceAndroidWhite = 0;
        int tvLabelAndroidWhite = 0;
        int tvTimeAndroidWhite = 0;

        // Runs on a coupon change or a full invalidate. With a null coupon the discount stays 0f,
        // so the price is formatted from zero and the usage text becomes null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (coupon != null) {
                    // read coupon.discount
                    couponDiscountGetDiscount = coupon.discount;
                    // read coupon.usage
                    couponUsage = coupon.usage;
                }

                // read DataBindingUtil.formatPriceInStr(coupon.discount)
                formatUtilFormatPriceInStrDiscount = DataBindingUtil.formatPriceInStr(couponDiscountGetDiscount);
        }
        // safeUnbox turns a null isWelfareCenter into false. The false branch sets 0x800000, the
        // signal that the expiry text must be built further down.
        if ((dirtyFlags & 0x13L) != 0) {

                // read ViewDataBinding.safeUnbox(isWelfareCenter)
                isWelfareCenterBoolean0 = ViewDataBinding.safeUnbox(isWelfareCenter);
            if((dirtyFlags & 0x13L) != 0) {
                if(isWelfareCenterBoolean0) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Runs when isWelfare or isExpired changes. A false isWelfare sets 0x2000, which makes the
        // later drawable block pick the expired or available image.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read ViewDataBinding.safeUnbox(isWelfare)
                booleanValueIsWelfare = ViewDataBinding.safeUnbox(isWelfare);
            if((dirtyFlags & 0x1cL) != 0) {
                if(booleanValueIsWelfare) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(booleanValueIsWelfare) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Welfare rows hide tvTime; for example, isWelfare true gives GONE no matter what the
            // time text holds.
            if((dirtyFlags & 0x14L) != 0) {
                // read ViewDataBinding.safeUnbox(isWelfare) ? View.GONE : View.VISIBLE
                bindingTvTimeVisibilityIsWelfare = booleanValueIsWelfare ? View.GONE : View.VISIBLE;
            }
        }
        // A change to isExpired or a full invalidate recolours all six text views: warm_grey when
        // expired, white otherwise, and a null flag counts as not expired.
        if ((dirtyFlags & 0x18L) != 0) {

                // read ViewDataBinding.safeUnbox(isExpired)
                booleanValueIsExpired = ViewDataBinding.safeUnbox(isExpired);
            if((dirtyFlags & 0x18L) != 0) {
                if(booleanValueIsExpired) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(booleanValueIsExpired) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read ViewDataBinding.safeUnbox(isExpired) ? @color/warm_grey : @color/white
                tvUseDescAndroidWhite = booleanValueIsExpired ? getColorFromResource(tvUseDesc, R.color.warm_grey) : getColorFromResource(tvUseDesc, R.color.white);
                tvTitleAndroidWhite = booleanValueIsExpired ? getColorFromResource(tvTitle, R.color.warm_grey) : getColorFromResource(tvTitle, R.color.white);
                tvPriceAndroidWhite = booleanValueIsExpired ? getColorFromResource(tvPrice, R.color.warm_grey) : getColorFromResource(tvPrice, R.color.white);
                tvSubtitleAndroidWhite = booleanValueIsExpired ? getColorFromResource(tvSubtitle, R.color.warm_grey) : getColorFromResource(tvSubtitle, R.color.white);
                tvTimeAndroidWhite = booleanValueIsExpired ? getColorFromResource(tvTime, R.color.warm_grey) : getColorFromResource(tvTime, R.color.white);
                tvLabelAndroidWhite = booleanValueIsExpired ? getColorFromResource(tvLabel, R.color.warm_grey) : getColorFromResource(tvLabel, R.color.white);
        }
        // Set only when the isWelfareCenter block above took its false branch. It formats the
        // coupon's expire_date by day and substitutes it into the coupon_expired string resource.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (coupon != null) {
                    // read coupon.expire_date
                    couponExpire_date = coupon.expire_date;
                }

                // read String.format(@string/coupon_expired, FormatUtil.formatTimeInDay(coupon.expire_date))
                java.lang.String formatUtilFormatTimeInDayCouponExpire_date = FormatUtil.formatTimeInDay(couponExpire_date);
                tvTimeGetResourcesGetStringCouponExpired = String.format(tvTime.getResources().getString(R.string.coupon_expired), formatUtilFormatTimeInDayCouponExpire_date);
        }
        // Reached when isWelfare is false. isExpired is unboxed again here because a change to
        // isWelfare alone skips the 0x18 block, which would leave the expired flag at its default
        // false.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read ViewDataBinding.safeUnbox(isExpired)
                booleanValueIsExpired = ViewDataBinding.safeUnbox(isExpired);
            if((dirtyFlags & 0x18L) != 0) {
                if(booleanValueIsExpired) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(booleanValueIsExpired) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read ViewDataBinding.safeUnbox(isExpired) ? @drawable/coupon_unavailable : @drawable/coupon_avaliable
                ivBackgroundAndroidCoupon_unavailableDrawable = booleanValueIsExpired ? getDrawableFromResource(ivBackground, R.drawable.coupon_unavailable) : getDrawableFromResource(ivBackground, R.drawable.coupon_avaliable);
        }
        // For example, isWelfare false with isExpired true resolves to coupon_unavailable, and
        // isWelfare true always gives coupon_welfare.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read ViewDataBinding.safeUnbox(isWelfare) ? @drawable/coupon_welfare : (isExpired drawable)
                ivBackgroundAndroidCoupon_unavailableDrawableAndroidCoupon_welfareDrawable = booleanValueIsWelfare ? getDrawableFromResource(ivBackground, R.drawable.coupon_welfare) : ivBackgroundAndroidCoupon_unavailableDrawable;
        }
        // If isWelfareCenter is true, the expiry text is never computed; otherwise tvTime shows
        // the expiry string from the 0x800000 block.
        if ((dirtyFlags & 0x13L) != 0) {
                // read ViewDataBinding.safeUnbox(isWelfareCenter) ? @string/have_receive : (expiry text)
                tvTimeGetResourcesGetStringHaveReceive = isWelfareCenterBoolean0 ? tvTime.getResources().getString(R.string.have_receive) : tvTimeGetResourcesGetStringCouponExpired;
        }

        // Views are written only after every value is computed, each guarded by the same mask that
        // produced its value.
        if ((dirtyFlags & 0x1cL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivBackground, ivBackgroundAndroidCoupon_unavailableDrawableAndroidCoupon_welfareDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvTitle.setTextColor(tvTitleAndroidWhite);
            this.tvSubtitle.setTextColor(tvSubtitleAndroidWhite);
            this.tvLabel.setTextColor(tvLabelAndroidWhite);
            this.tvPrice.setTextColor(tvPriceAndroidWhite);
            this.tvTime.setTextColor(tvTimeAndroidWhite);
            this.tvUseDesc.setTextColor(tvUseDescAndroidWhite);
        }
        // A coupon change or full invalidate rewrites both the price and usage text.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice, formatUtilFormatPriceInStrDiscount);
            TextViewBindingAdapter.setText(this.tvUseDesc, couponUsage);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, tvTimeGetResourcesGetStringHaveReceive);
        }
        // Depends only on isWelfare or a full invalidate; tvTime's text is still set under the
        // 0x13 mask even when the view is hidden.
        if ((dirtyFlags & 0x14L) != 0) {

            this.tvTime.setVisibility(bindingTvTimeVisibilityIsWelfare);
        }
    }
    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static RecyclerviewSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through the data binding library, which can attach the view to root when
     * attachToRoot is true.
     */
    @NonNull
    public static RecyclerviewSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewSelectCouponBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.recyclerview_select_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind so the tag check still
     * applies.
     */
    @NonNull
    public static RecyclerviewSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_select_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewSelectCouponBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag differs from this layout's expected tag by throwing a
     * RuntimeException, so a view from another layout never reaches the constructor's casts.
     */
    @NonNull
    public static RecyclerviewSelectCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/recyclerview_select_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewSelectCouponBinding(bindingComponent, view);
    }
}
