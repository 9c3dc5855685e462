/*
 * Maps an inflated layout's root LinearLayout, two Buttons, a TextView and a RecyclerView into
 * fields. The layout has no variables, so the binding sets no click handlers, adapters or text on
 * these views. Slot numbers from the static id table decide where each view lands in the array
 * that mapBindings returns, and the constructor casts them in the same order. Construction ends by
 * storing the binding on its root and requesting a rebind, and the resulting executeBindings only
 * resets the dirty flag.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

/**
 * Binding for pop_add_ticket_man_layout, the pop-up choosing ticket holders; no variables.
 */
public class PopAddTicketManLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Order: btn_cancel 1, add_new_man 2, btn_complete 3 and recyclerView 4; the constructor's
        // casts depend on these numbers.
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.add_new_man, 2);
        sViewsWithIds.put(R.id.btn_complete, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Typed as a TextView, unlike the two Buttons, so any TextView subclass under add_new_man
     * casts without error.
     */
    @NonNull
    public final TextView addNewMan;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnComplete;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Replaced by 1 during construction and by 0 after each binding pass.
     */
    private long mDirtyFlags = -1L;

    public PopAddTicketManLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // If a view under btn_cancel or btn_complete is not a Button, the cast throws a
        // ClassCastException.
        this.btnCancel = (Button) bindings[1];
        this.addNewMan = (TextView) bindings[2];
        this.btnComplete = (Button) bindings[3];
        // Needs the support library's RecyclerView class; a view of another class under this id
        // fails the cast.
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        // Flags the binding dirty and requests a rebind before the instance is returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, after the flag has been written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true whenever invalidateAll has run more recently than executeBindings.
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
        // The super call passed zero fields to observe, so no change reported here rebinds the
        // views.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so only the flag is cleared.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopAddTicketManLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<PopAddTicketManLayoutBinding>inflate(inflater, R.layout.pop_add_ticket_man_layout, root, attachToRoot);
    }

    @NonNull
    public static PopAddTicketManLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached and with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAddTicketManLayoutBinding bind(@NonNull View view) {
        // Only a root inflated from this layout, and not yet bound, still carries the expected
        // tag.
        if (!"layout/pop_add_ticket_man_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopAddTicketManLayoutBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
