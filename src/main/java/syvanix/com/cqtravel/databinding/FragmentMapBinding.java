/*
 * Binds the map screen layout: it finds the map, the floating buttons, the bottom panel and an
 * included site layout once, and exposes them as fields. A Site can be stored through setSite or
 * setVariable, but executeBindings reads no variable, so each rebind only clears the dirty bits
 * and runs the included site layout's binding. Invalidation, pending-work checks and the lifecycle
 * owner are all passed on to that included binding. The static inflate and bind methods build an
 * instance from the layout or from a view that already carries its tag.
 */
package syvanix.com.cqtravel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class FragmentMapBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the site layout is included inside slot 1, and its binding is placed at slot
        // 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"playing_site_layout"},
            new int[] {2},
            new int[] {syvanix.com.cqtravel.R.layout.playing_site_layout});
        // Gives each view with an ID its slot, from the map at 3 to the locate button at 9; slot 0
        // is the root frame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.mapView, 3);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.bottomPanel, 4);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.chatFAB, 5);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.leftFABGroup, 6);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.siteListFAB, 7);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.toiletFAB, 8);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.locateFAB, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout bottomPanel;
    @NonNull
    public final android.widget.ImageView chatFAB;
    @NonNull
    public final android.widget.LinearLayout leftFABGroup;
    @NonNull
    public final android.support.design.widget.FloatingActionButton locateFAB;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    public final syvanix.com.cqtravel.databinding.PlayingSiteLayoutBinding playingSiteLayout;
    @NonNull
    public final android.support.design.widget.FloatingActionButton siteListFAB;
    @NonNull
    public final android.support.design.widget.FloatingActionButton toiletFAB;
    // variables
    @Nullable
    private syvanix.com.cqtravel.model.Site mSite;

    public FragmentMapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots, 0 for the included site layout and 1 for a site, matching
        // onFieldChange; setSite never calls updateRegistration, so no site is observed through
        // slot 1 from here.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and returns each view or included binding at its slot; the
        // casts below fail if the layout puts a different type at a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bottomPanel = (android.widget.LinearLayout) bindings[4];
        this.chatFAB = (android.widget.ImageView) bindings[5];
        this.leftFABGroup = (android.widget.LinearLayout) bindings[6];
        this.locateFAB = (android.support.design.widget.FloatingActionButton) bindings[9];
        this.mapView = (com.amap.api.maps.MapView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that marked this view for binding, now that it has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.playingSiteLayout = (syvanix.com.cqtravel.databinding.PlayingSiteLayoutBinding) bindings[2];
        // Links the included site binding to this one as its container.
        setContainedBinding(this.playingSiteLayout);
        this.siteListFAB = (android.support.design.widget.FloatingActionButton) bindings[7];
        this.toiletFAB = (android.support.design.widget.FloatingActionButton) bindings[8];
        setRootTag(root);
        // Starts with invalidate-all set, which here leads only to a pass over the included
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets invalidate-all bit 0x4, which executeBindings does not test; it matters
                // only because any non-zero value counts as pending work.
                mDirtyFlags = 0x4L;
        }
        // Passes the invalidation to the included layout, whose own flags drive its views.
        playingSiteLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings runs it.
        if (playingSiteLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable ID 15 and returns false for any other.
        if (15 == variableId) {
            setSite((syvanix.com.cqtravel.model.Site) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSite(@Nullable syvanix.com.cqtravel.model.Site Site) {
        // Stores the site only: no listener is registered, no bit is set and no rebind is
        // requested, and since executeBindings never reads mSite the stored value changes no view
        // here.
        this.mSite = Site;
    }
    @Nullable
    public syvanix.com.cqtravel.model.Site getSite() {
        return mSite;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so both follow one lifecycle.
        playingSiteLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayingSiteLayout((syvanix.com.cqtravel.databinding.PlayingSiteLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSite((syvanix.com.cqtravel.model.Site) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayingSiteLayout(syvanix.com.cqtravel.databinding.PlayingSiteLayoutBinding playingSiteLayout, int fieldId) {
        // Field ID 0 sets the include bit 0x1 and reports a change; other IDs report none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSite(syvanix.com.cqtravel.model.Site Site, int fieldId) {
        // Sets the site bit 0x2, which, like 0x1, is cleared on the next pass without touching any
        // view here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; the copied value is not tested afterwards, so
        // every pass does the same work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included site layout's binding on every pass.
        executeBindingsOn(playingSiteLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playingSiteLayout
        flag 1 (0x2L): site
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    public static FragmentMapBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMapBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentMapBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.fragment_map, root, attachToRoot, bindingComponent);
    }
    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMapBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then hands it to bind for the tag
        // check.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.fragment_map, null, false), bindingComponent);
    }
    public static FragmentMapBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, throws before a binding is built.
        if (!"layout/fragment_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMapBinding(bindingComponent, view);
    }
}
