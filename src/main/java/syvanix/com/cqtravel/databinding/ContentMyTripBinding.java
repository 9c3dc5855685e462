/*
 * Holds typed references to the content_my_trip view tree: a root FrameLayout and four id-tagged
 * children, with the list as a plain RecyclerView. The view ids match those of the pager variant,
 * but here the list widget is a RecyclerView. The inflate methods and bind all end in the
 * constructor, which fills the fields from mapBindings, links the binding to the root and requests
 * one pass. The layout has no variables, so that pass, and any later one, just resets mDirtyFlags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

/**
 * Binding for content_my_trip (included by activity_my_trip): itinerary cards, the empty state
 * with its create button and the assistant button; no variables.
 */
public class ContentMyTripBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The values are slot numbers in the mapBindings result. Slot 0 is reserved for the root,
        // so the four ids take 1 to 4.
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
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCreate;
    /**
     * Set to -1, so every bit counts as dirty until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ContentMyTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 slots are the root plus four ids. If a slot number changes, the matching cast
        // below throws ClassCastException or picks the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // With the root's plain tag cleared, calling bind again on this view throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.linearEmpty = (LinearLayout) bindings[2];
        this.tvCreate = (TextView) bindings[3];
        this.chatFAB = (ImageView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and queues the pass that clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit stands for the whole layout, since it has no bound values.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock that invalidateAll and executeBindings take keeps the answer
        // consistent across threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false and never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentMyTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ContentMyTripBinding>inflate(inflater, R.layout.content_my_trip, root, attachToRoot);
    }

    @NonNull
    public static ContentMyTripBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the view detached, and attachToRoot must be false when no parent
        // is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMyTripBinding bind(@NonNull View view) {
        // Rejects any view whose tag is not the string for content_my_trip, including views with
        // no tag at all.
        if (!"layout/content_my_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentMyTripBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
