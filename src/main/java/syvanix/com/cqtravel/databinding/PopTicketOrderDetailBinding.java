/*
 * Wraps an inflated layout with a root LinearLayout and a single RecyclerView, the only view
 * exposed as a field. The layout has no variables, so the binding never sets an adapter or any
 * item data. mapBindings fills a two-slot array using the id table, and the constructor casts slot
 * 1 to RecyclerView. The constructor then ties the binding to its root and requests a rebind, and
 * the resulting executeBindings just zeroes the dirty flag.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import syvanix.com.cqtravel.R;

/**
 * Binding for pop_ticket_order_detail, the sliding list of order price details; no variables.
 */
public class PopTicketOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // recyclerView takes slot 1, the index the constructor casts.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds -1L only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PopTicketOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are enough: the root plus the one mapped id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root no longer carries its marker tag, so bind rejects it.
        this.mboundView0.setTag(null);
        // The support library's RecyclerView is required; a view of any other class under this id
        // fails the cast.
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // Each new instance starts with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests the rebind only after the flag is set and the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false once executeBindings has cleared the flag.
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
        // No observable fields were registered, so no change notice ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no bound expressions, so resetting the flag finishes the pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<PopTicketOrderDetailBinding>inflate(inflater, R.layout.pop_ticket_order_detail, root, attachToRoot);
    }

    @NonNull
    public static PopTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTicketOrderDetailBinding bind(@NonNull View view) {
        // A mismatched or null tag throws a RuntimeException that names the tag actually found.
        if (!"layout/pop_ticket_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopTicketOrderDetailBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
