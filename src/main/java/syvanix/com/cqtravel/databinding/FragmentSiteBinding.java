/*
 * Binds the site card layout to a Site, writing the site's name and short description into two
 * text views above a background image and an overlay. setSite registers the site for change
 * callbacks, sets dirty bit 0x1 and requests a rebind, and a change reported by the site sets the
 * same bit. executeBindings then takes and clears the bits and, if the site bit or invalidate-all
 * bit 0x2 is set, rereads both strings and writes them. There is no included layout, so all state
 * lives in this one binding.
 */
package syvanix.com.cqtravel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class FragmentSiteBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts: the five slots hold the root frame at 0, the two text views at 1
        // and 2, and the ID-mapped background and overlay at 3 and 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.iv_background, 3);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.overlay, 4);
    }
    // views
    @NonNull
    public final syvanix.com.cqtravel.view.NonScrollableBigImageView ivBackground;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout overlay;
    // variables
    @Nullable
    private syvanix.com.cqtravel.model.Site mSite;

    public FragmentSiteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, 0, used for the site.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBackground = (syvanix.com.cqtravel.view.NonScrollableBigImageView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the layout tag that marked this text view for binding, now that it has been
        // captured.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.overlay = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first pass writes both text views, with null text while no
        // site is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is bit 0x2 here because the site takes bit 0x1; 0x2 alone passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable ID 15, the same ID setSite passes to notifyPropertyChanged; any
        // other returns false.
        if (15 == variableId) {
            setSite((syvanix.com.cqtravel.model.Site) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSite(@Nullable syvanix.com.cqtravel.model.Site Site) {
        // Moves the change listener in slot 0 to the new site; passing null drops the old
        // registration.
        updateRegistration(0, Site);
        this.mSite = Site;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding before scheduling the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public syvanix.com.cqtravel.model.Site getSite() {
        return mSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSite((syvanix.com.cqtravel.model.Site) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSite(syvanix.com.cqtravel.model.Site Site, int fieldId) {
        // Field ID 0 sets the site bit so the next pass rereads both strings; other field IDs are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String siteName = null;
        java.lang.String siteShortDescription = null;
        syvanix.com.cqtravel.model.Site site = mSite;

        // 0x3 covers the site bit and invalidate-all. After setSite the flags are 0x1, and 0x1 &
        // 0x3 = 0x1, so both texts are reloaded.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null site leaves both strings null, and the text views receive null.
                if (site != null) {
                    // read site.name
                    siteName = site.getName();
                    // read site.short_description
                    siteShortDescription = site.getShort_description();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, siteShortDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): site
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    public static FragmentSiteBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSiteBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentSiteBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.fragment_site, root, attachToRoot, bindingComponent);
    }
    public static FragmentSiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSiteBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then hands it to bind for the tag
        // check.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.fragment_site, null, false), bindingComponent);
    }
    public static FragmentSiteBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSiteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, throws before a binding is built.
        if (!"layout/fragment_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSiteBinding(bindingComponent, view);
    }
}
