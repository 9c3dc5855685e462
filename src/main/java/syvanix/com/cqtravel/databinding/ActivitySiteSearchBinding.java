/*
 * Gives typed access to the views of the site search layout, which has no bound variables or
 * expressions. The constructor finds thirteen views by id and the root container by tag, casts
 * each by its slot and stores them in fields. The dirty mask has a single invalidate bit:
 * invalidateAll sets it and executeBindings only clears it, because no view depends on data.
 * Static inflate and bind factories build instances, and bind rejects a view whose tag does not
 * name this layout.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivitySiteSearchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so there is no include table.
        sIncludes = null;
        // Each id gets a fixed slot in the array that mapBindings returns, and the constructor
        // casts by these same indexes, so a slot number and its cast must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.back, 1);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.keyword, 2);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.coordinatorLayout, 3);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.siteList, 4);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.touchBlocker, 5);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.filterContainer, 6);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.appbar, 7);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.collapsingToolbarLayout, 8);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.popularSiteList, 9);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.districtFilterButton, 10);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.sortByButton, 11);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.otherFilterButton, 12);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.chatFAB, 13);
    }
    // views
    @NonNull
    public final syvanix.com.cqtravel.view.CustomAppBarLayout appbar;
    @NonNull
    public final android.widget.RelativeLayout back;
    @NonNull
    public final android.widget.ImageView chatFAB;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.RelativeLayout districtFilterButton;
    @NonNull
    public final android.widget.FrameLayout filterContainer;
    @NonNull
    public final android.widget.TextView keyword;
    @NonNull
    public final android.widget.RelativeLayout otherFilterButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView popularSiteList;
    @NonNull
    public final android.support.v7.widget.RecyclerView siteList;
    @NonNull
    public final android.widget.RelativeLayout sortByButton;
    @NonNull
    public final android.view.View touchBlocker;

    public ActivitySiteSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to receive.
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 plus the thirteen id slots 1 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appbar = (syvanix.com.cqtravel.view.CustomAppBarLayout) bindings[7];
        this.back = (android.widget.RelativeLayout) bindings[1];
        this.chatFAB = (android.widget.ImageView) bindings[13];
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.container = (android.widget.RelativeLayout) bindings[0];
        // The root container is slot 0, found through its tag, and that tag is then cleared.
        this.container.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[3];
        this.districtFilterButton = (android.widget.RelativeLayout) bindings[10];
        this.filterContainer = (android.widget.FrameLayout) bindings[6];
        this.keyword = (android.widget.TextView) bindings[2];
        this.otherFilterButton = (android.widget.RelativeLayout) bindings[12];
        this.popularSiteList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.siteList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.sortByButton = (android.widget.RelativeLayout) bindings[11];
        this.touchBlocker = (android.view.View) bindings[5];
        // Attaches this binding to the root view so the root can be looked up later.
        setRootTag(root);
        // Sets the only dirty bit so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask is all a pass does, since no view depends on data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySiteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySiteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and creates the binding for it.
        return DataBindingUtil.<ActivitySiteSearchBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.activity_site_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySiteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySiteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the tag check in bind still applies.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.activity_site_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySiteSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySiteSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binding is allowed only on the root of this layout, checked by its tag.
        if (!"layout/activity_site_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySiteSearchBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
