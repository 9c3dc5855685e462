/*
 * Binds the included favorite-sites layout. The frame root is exposed as container, and the site
 * RecyclerView as siteList. No values are bound. invalidateAll sets bit 0x1 and requests a rebind,
 * and executeBindings clears the bit, so the flag only signals a pending pass.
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
 * Binding for content_favorite_sites (included by activity_favorite_sites): the root container,
 * also the parent for the empty view, and the site list.
 */
public class ContentFavoriteSitesBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // siteList is found by id into slot 1. Slot 0 is the root, which becomes container.
        sViewsWithIds.put(R.id.siteList, 1);
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView siteList;
    /**
     * -1 until the constructor's invalidateAll stores 0x1; each pass resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ContentFavoriteSitesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The root view is both the binding's root and the public container field.
        this.container = (FrameLayout) bindings[0];
        // The root's binding tag is cleared, then setRootTag attaches the binding to it.
        this.container.setTag(null);
        this.siteList = (RecyclerView) bindings[1];
        setRootTag(root);
        // The initial pass is queued; until it runs, hasPendingBindings returns true.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted; the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentFavoriteSitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ContentFavoriteSitesBinding>inflate(inflater, R.layout.content_favorite_sites, root, attachToRoot);
    }

    @NonNull
    public static ContentFavoriteSitesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFavoriteSitesBinding bind(@NonNull View view) {
        if (!"layout/content_favorite_sites_0".equals(view.getTag())) {
            // A view tagged for any other layout is rejected with an exception, not cast.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentFavoriteSitesBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
