/*
 * Binds the coupon-picking layout to its views and keeps one text view showing the count of usable
 * coupons. setCount, or setVariable with the count id, stores the int, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the flags under the object's lock,
 * then formats the count into the text view. The constructor calls invalidateAll, which sets bit
 * 0x2, so that text is written once even before any count is set, filled with the default 0.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.BR;
import syvanix.com.cqtravel.R;

/**
 * Binding for activity_select_coupon: toolbar, the count of usable coupons (count variable), the
 * coupon list and the "use none" button.
 */
public class ActivitySelectCouponBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by view id. Slots 0 and 1 are the root and the bound text view,
        // which mapBindings finds through their layout tags.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Holds the last count given; it stays 0 until setCount runs.
     */
    private int mCount;
    /**
     * Bit 0x1 marks a changed count and bit 0x2 a full refresh. The starting value -1 has every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Mapped views have their binding tags cleared. The root instead gets the binding itself
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them; 0x2 alone still passes the 0x3
            // test in executeBindings, so the text is rebuilt.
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
        if (BR.count == variableId) {
            // The cast unboxes an Integer. Any other id returns false and the value is left
            // unused.
            setCount((int) variable);
            return true;
        }
        return false;
    }

    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a count set while a pass runs stays marked for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    public int getCount() {
        return mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers the rewrite. After setCount(3) the flags are 0x1, after
        // invalidateAll they are 0x2, and both give a non-zero result when AND-ed with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            // String.format fills the resource's format string with mCount using the default
            // locale. A specifier that cannot take an int, such as %f, would throw.
            TextViewBindingAdapter.setText(mboundView1, String.format(mboundView1.getResources().getString(R.string.available_coupons2), mCount));
        }
    }

    @NonNull
    public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivitySelectCouponBinding>inflate(inflater, R.layout.activity_select_coupon, root, attachToRoot);
    }

    @NonNull
    public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCouponBinding bind(@NonNull View view) {
        // bind accepts only a view whose tag is this layout's root tag; otherwise it throws and
        // reports the tag it found.
        if (!"layout/activity_select_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectCouponBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
