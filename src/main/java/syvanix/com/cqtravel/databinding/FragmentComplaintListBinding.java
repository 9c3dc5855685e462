/*
 * Turns an inflated complaint-list view tree into typed fields. The static id table tells
 * mapBindings which array slot each view goes to, and the constructor copies those slots into
 * final fields. A one-bit dirty flag then drives a rebind cycle that has nothing to evaluate.
 * Instances come from inflate, through DataBindingUtil, or from bind on a root that is already
 * inflated.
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

import syvanix.com.cqtravel.R;

/**
 * Binding for fragment_complaint_list: the complaint list in a container that also parents its empty view; no variables.
 */
public class FragmentComplaintListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the view's slot in the mapBindings array. Slot 0 is kept for the root, so
        // the RecyclerView lands in bindings[1].
        sViewsWithIds.put(R.id.complaintList, 1);
    }

    @NonNull
    public final RecyclerView complaintList;
    @NonNull
    public final FrameLayout container;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentComplaintListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 2 is the root plus the one entry in sViewsWithIds, so it must stay at the
        // highest slot plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Clears the plain tag that bind checks; setRootTag below then attaches this binding to
        // the root instead.
        this.container.setTag(null);
        this.complaintList = (RecyclerView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once even though
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no variables, so only this one bit exists, and any nonzero value
            // means a rebind is pending.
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
        // The constructor passes 0 observable fields to super, so no field change can ever ask for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<FragmentComplaintListBinding>inflate(inflater, R.layout.fragment_complaint_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached, and LayoutInflater
        // then does not apply the root's XML layout params against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComplaintListBinding bind(@NonNull View view) {
        // Comparing from the literal side sends a null tag to the exception instead of a
        // NullPointerException; a root from any other layout fails the same way.
        if (!"layout/fragment_complaint_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentComplaintListBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
