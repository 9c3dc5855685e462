/*
 * Gives the activity_my_coupon layout typed fields for its toolbar, its ImageView ivWelfare, its
 * tab strip and its pager, so callers need no view lookups. The static inflate or bind methods
 * build the layout or wrap an existing one, and the constructor maps the view tree into numbered
 * slots and marks the binding dirty. The layout has no variables or expressions, so a rebind only
 * clears the one dirty flag, which is guarded by the instance lock.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import syvanix.com.cqtravel.R;

/**
 * Binding for activity_my_coupon: toolbar with the welfare-center icon, coupon tabs and their
 * pager; no variables.
 */
public class ActivityMyCouponBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the slot mapBindings fills for that id. The root takes slot 0, so the
        // four views take 1 to 4 and the array needs 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_welfare, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    @NonNull
    public final ImageView ivWelfare;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * -1L has every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which bind() checks, so a second bind() on the same view
        // fails that check.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.ivWelfare = (ImageView) bindings[2];
        this.tabs = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used here; the rebind that requestRebind schedules sets it back
            // to zero.
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is accepted and its value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityMyCouponBinding>inflate(inflater, R.layout.activity_my_coupon, root, attachToRoot);
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCouponBinding bind(@NonNull View view) {
        // Only a root tagged for this layout passes. Any other tag, null included, raises a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_my_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCouponBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
