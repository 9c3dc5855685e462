/*
 * Binds one Coupon to the coupon detail screen: five text views show its fields and the button
 * shows an action label. The constructor looks the views up once. setCoupon stores the coupon and
 * marks it dirty. executeBindings later reads the stored coupon and writes all six texts in one
 * pass. The dirty-flag word is the only state shared between callers and the binding pass, and
 * every read or write of it holds the lock on this. Only the toolbar is found by view id; the
 * other views come from the layout's binding tags.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.BR;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.utility.DataBindingUtil;

/**
 * Binding for activity_coupon_detail: shows the coupon variable (value, name, usage, validity,
 * description) and labels the button to claim a welfare coupon or to use an ordinary one.
 */
public class ActivityCouponDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no bound value, so it is reached through its view id, and mapBindings
        // puts it in slot 7.
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    @NonNull
    public final Button btnUse;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private Coupon mCoupon;
    /**
     * -1 sets every bit, so hasPendingBindings returns true from construction until the first
     * executeBindings clears the word.
     */
    private long mDirtyFlags = -1L;

    public ActivityCouponDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the number of slots: 0 to 6 hold the views with bound values and 7 holds the
        // toolbar.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag held the marker that mapBindings used to find this view; clearing it leaves the
        // view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.btnUse = (Button) bindings[6];
        this.btnUse.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        // Stores this binding on the root view so that it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; executeBindings tests mask 0x3, so this bit alone
            // makes all six texts be rewritten even before a coupon is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.coupon == variableId) {
            // The cast throws ClassCastException if the value for BR.coupon is not a Coupon; null
            // passes through and clears the views.
            setCoupon((Coupon) variable);
            return true;
        }
        // false tells the caller that this binding has no variable with that id.
        return false;
    }

    /**
     * Coupon is not observable, so only a new setCoupon call refreshes the views.
     */
    public void setCoupon(@Nullable Coupon coupon) {
        this.mCoupon = coupon;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind still happens if one
            // was already queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Nullable
    public Coupon getCoupon() {
        return mCoupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves zero observed fields, so no change notification can reach this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under one lock, so a setCoupon that arrives during
            // the pass sets a new bit and queues another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Coupon coupon = mCoupon;
        // 0x3 covers both causes: 0x1 from setCoupon and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null coupon every value stays null, so all six views, the button label
            // included, are cleared.
            String price = null, name = null, usage = null, validDays = null, description = null, useText = null;
            if (coupon != null) {
                price = DataBindingUtil.formatPriceInStr(coupon.discount);
                name = coupon.name;
                usage = coupon.usage;
                // Fills the valid_days2 format string with the day count from
                // formatCouponExpiredDays, using the resources of that view's context.
                validDays = String.format(mboundView4.getResources().getString(R.string.valid_days2), DataBindingUtil.formatCouponExpiredDays(coupon));
                description = coupon.description;
                // A welfare coupon is claimed first; once claimed it is used like any other.
                useText = btnUse.getResources().getString(coupon.isWelfare ? R.string.receive_immediately : R.string.use_immediately);
            }
            // All six are set whenever either bit is dirty; TextViewBindingAdapter.setText skips
            // the write when the new text equals the text already shown.
            TextViewBindingAdapter.setText(mboundView1, price);
            TextViewBindingAdapter.setText(mboundView2, name);
            TextViewBindingAdapter.setText(mboundView3, usage);
            TextViewBindingAdapter.setText(mboundView4, validDays);
            TextViewBindingAdapter.setText(mboundView5, description);
            TextViewBindingAdapter.setText(btnUse, useText);
        }
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The framework's DataBindingUtil is named in full because the import at the top refers to
        // the app's own utility class of the same name.
        return android.databinding.DataBindingUtil.<ActivityCouponDetailBinding>inflate(inflater, R.layout.activity_coupon_detail, root, attachToRoot);
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponDetailBinding bind(@NonNull View view) {
        // bind accepts only a root that carries this layout's binding tag; any other view throws
        // before any field is assigned.
        if (!"layout/activity_coupon_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponDetailBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
