/*
 * Holds the root LinearLayout, a FrameLayout and two RecyclerViews of an inflated layout as
 * fields. The layout declares no variables, so the binding never sets anything on these views.
 * mapBindings collects four views into slots whose numbers come from the static id table, and the
 * constructor casts each slot to its field. Construction ends by attaching the binding to the root
 * and requesting a rebind. The resulting executeBindings clears the dirty flag and nothing else.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import syvanix.com.cqtravel.R;

/**
 * Binding for layout_ticket_order: the ticket list and the hot-site strip of the site detail; no variables.
 */
public class LayoutTicketOrderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // frame_ticket goes to slot 1, recyclerViewTicket to 2 and recyclerViewHotSite to 3, and
        // the constructor's casts read the slots in that order.
        sViewsWithIds.put(R.id.frame_ticket, 1);
        sViewsWithIds.put(R.id.recyclerViewTicket, 2);
        sViewsWithIds.put(R.id.recyclerViewHotSite, 3);
    }

    @NonNull
    public final FrameLayout frameTicket;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerViewHotSite;
    @NonNull
    public final RecyclerView recyclerViewTicket;
    /**
     * Starts as all ones, but invalidateAll in the constructor sets it to 1 before any caller can
     * read it.
     */
    private long mDirtyFlags = -1L;

    public LayoutTicketOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus the three mapped ids; a slot stays null if its id is absent from
        // the inflated tree.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Casting to FrameLayout fails with ClassCastException if a different layout class carries
        // frame_ticket.
        this.frameTicket = (FrameLayout) bindings[1];
        // Both lists are RecyclerViews from the support library, so a platform view under either
        // id would fail the cast.
        this.recyclerViewTicket = (RecyclerView) bindings[2];
        this.recyclerViewHotSite = (RecyclerView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and requests the pass that ends in executeBindings.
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
            // Reads under the same lock used by invalidateAll and executeBindings.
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
        // The super call passed zero observed fields, so no callback here can lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, since no binding expressions target these views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutTicketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<LayoutTicketOrderBinding>inflate(inflater, R.layout.layout_ticket_order, root, attachToRoot);
    }

    @NonNull
    public static LayoutTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until the
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTicketOrderBinding bind(@NonNull View view) {
        // The constructor cleared this tag, so binding the same root twice fails at this point.
        if (!"layout/layout_ticket_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTicketOrderBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
