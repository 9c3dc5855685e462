/*
 * Wraps the order-list layout. Here the root itself is a public field, a SmartRefreshLayout that
 * holds the RecyclerView. mapBindings fills a two-slot array, the constructor copies it into
 * fields, and invalidateAll begins a rebind cycle that only resets the dirty flag. Callers get an
 * instance from inflate or bind.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import syvanix.com.cqtravel.R;

/**
 * Binding for fragment_my_order: the order list inside a pull-to-refresh layout; no variables.
 */
public class FragmentMyOrderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the list in slot 1; the refresh layout, being the root, takes slot 0 without an
        // entry here.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Every bit starts set, so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root refresh layout and the one mapped child.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // The root's inflation tag is cleared before setRootTag attaches the binding in its place.
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // Schedules one rebind so the pending state is settled, even with nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit, because there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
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
        // No observable fields are registered, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind has no expressions, so clearing the flag is all it does.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<FragmentMyOrderBinding>inflate(inflater, R.layout.fragment_my_order, root, attachToRoot);
    }

    @NonNull
    public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent view, so the returned root is not yet attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyOrderBinding bind(@NonNull View view) {
        // Only a root tagged with this layout's tag is accepted; a null or foreign tag throws
        // before any cast.
        if (!"layout/fragment_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyOrderBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
