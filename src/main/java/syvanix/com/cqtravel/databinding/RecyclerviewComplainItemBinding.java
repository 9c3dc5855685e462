/*
 * Wraps an inflated recyclerview_complain_item layout whose only tracked view is its FrameLayout
 * root, reachable only through getRoot(). The static inflate and bind methods create instances.
 * The constructor maps the views, tags the root and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the binding's own lock.
 * executeBindings only clears the flags, because no values are bound to any view.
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
import android.widget.FrameLayout;

import syvanix.com.cqtravel.R;

/**
 * Binding for recyclerview_complain_item; no views used and no variables.
 */
public class RecyclerviewComplainItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewComplainItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for one slot: index 0 holds the root, and with no id table nothing else is
        // collected.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checks, so a later bind on this same view throws instead
        // of wrapping it a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The constructor passes 0 observable fields, so there is nothing to watch and no change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerviewComplainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<RecyclerviewComplainItemBinding>inflate(inflater, R.layout.recyclerview_complain_item, root, attachToRoot);
    }

    @NonNull
    public static RecyclerviewComplainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewComplainItemBinding bind(@NonNull View view) {
        // Accepts only a view still carrying this layout's root tag; any other tag, or a null tag,
        // raises a RuntimeException.
        if (!"layout/recyclerview_complain_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewComplainItemBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
