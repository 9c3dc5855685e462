/*
 * Wraps an inflated content_my_trip2 view tree and gives typed references to its root FrameLayout
 * and four id-tagged children, with the card pager typed as CenterScaleViewPager. Both inflate
 * methods go through DataBindingUtil, and bind checks the root tag; each path reaches the
 * constructor, which maps the views by slot, ties this binding to the root and marks it dirty. The
 * layout has no variables or expressions, so a rebind pass only clears the dirty flags, and the
 * binding's only real job is holding the view references.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.view.CenterScaleViewPager;

/**
 * Binding for content_my_trip2 (included by activity_my_trip2): itinerary cards, the empty state
 * with its create button and the assistant button; no variables.
 */
public class ContentMyTrip2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id is keyed to its slot in the array that mapBindings returns. Slot 0 is always the
        // root, so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.linear_empty, 2);
        sViewsWithIds.put(R.id.tv_create, 3);
        sViewsWithIds.put(R.id.chatFAB, 4);
    }

    @NonNull
    public final ImageView chatFAB;
    @NonNull
    public final LinearLayout linearEmpty;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final CenterScaleViewPager recyclerView;
    @NonNull
    public final TextView tvCreate;
    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction until the
     * first executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public ContentMyTrip2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 5 slots: the root plus the four ids above. Each cast below relies on these slot
        // numbers matching the values stored in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain layout tag. A later bind on this same view therefore fails its
        // tag check instead of building a second binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (CenterScaleViewPager) bindings[1];
        this.linearEmpty = (LinearLayout) bindings[2];
        this.tvCreate = (TextView) bindings[3];
        this.chatFAB = (ImageView) bindings[4];
        setRootTag(root);
        // Schedules the first pass through requestRebind; here that pass only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because no expression needs its own flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock on this is shared with invalidateAll and executeBindings, so the flag read here
        // is consistent with their writes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views need updating, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentMyTrip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ContentMyTrip2Binding>inflate(inflater, R.layout.content_my_trip2, root, attachToRoot);
    }

    @NonNull
    public static ContentMyTrip2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the view is left unattached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMyTrip2Binding bind(@NonNull View view) {
        // A null tag also ends up here, because equals on the literal returns false for null. Only
        // a root inflated from content_my_trip2 passes.
        if (!"layout/content_my_trip2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentMyTrip2Binding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
