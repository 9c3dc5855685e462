/*
 * Maps the root and two TextViews of an inflated layout into fields, and the layout declares no
 * variables, so the binding pass writes nothing into them. sViewsWithIds ties each view id to a
 * slot in the array that mapBindings returns, and the constructor reads the slots by those same
 * numbers. After mapping, the constructor clears the root's marker tag, attaches the binding to
 * the root and requests a rebind. The executeBindings that follows only resets the dirty flag.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

/**
 * Binding for layout_order_status_no_paid: status and description of an unpaid or closed order; no variables.
 */
public class LayoutOrderStatusNoPaidBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices cast in the constructor: tv_status goes to 1
        // and tv_desc to 2, with 0 kept for the root.
        sViewsWithIds.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvStatus;
    /**
     * The value -1L marks every bit dirty only until invalidateAll sets it to 1 at the end of
     * construction.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderStatusNoPaidBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root plus both mapped ids; if a mapped id is absent from the inflated
        // tree, its slot stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast follows the slot number set in sViewsWithIds; if a view of an unrelated class
        // has that id, a ClassCastException is thrown here.
        this.tvStatus = (TextView) bindings[1];
        this.tvDesc = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set and outside the lock, so the pass it schedules already sees
        // the dirty bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout: nothing to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed zero observed fields, so this always declines to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire pass, because no expression in the layout feeds
            // these views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutOrderStatusNoPaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is added to the given parent; with false, a non-null
        // parent only supplies layout parameters.
        return android.databinding.DataBindingUtil.<LayoutOrderStatusNoPaidBinding>inflate(inflater, R.layout.layout_order_status_no_paid, root, attachToRoot);
    }

    @NonNull
    public static LayoutOrderStatusNoPaidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderStatusNoPaidBinding bind(@NonNull View view) {
        if (!"layout/layout_order_status_no_paid_0".equals(view.getTag())) {
            // A view inflated from another layout fails this check, and so does one that is
            // already bound, since the constructor cleared its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderStatusNoPaidBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
