/*
 * Wraps a content_site_search view tree whose only mapped view is its root FrameLayout. No
 * children have ids, and the root has no public field, so the binding gives callers nothing beyond
 * what ViewDataBinding itself offers. The constructor and rebind pass keep the same dirty-flag
 * cycle as the other bindings, with nothing to write.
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
 * Binding for content_site_search, which nothing inflates: only the root; no variables.
 */
public class ContentSiteSearchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Left null because no child has an id, so mapBindings fills only the root slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ContentSiteSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot holds the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's plain tag makes a repeat bind on this view throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one pass, which only zeroes mDirtyFlags.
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
        // Reads under the lock on this, which is also the lock for the flag's writers.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Has no views to update, so it only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentSiteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ContentSiteSearchBinding>inflate(inflater, R.layout.content_site_search, root, attachToRoot);
    }

    @NonNull
    public static ContentSiteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSiteSearchBinding bind(@NonNull View view) {
        // Accepts only views tagged for content_site_search; a missing tag throws.
        if (!"layout/content_site_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSiteSearchBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
