/*
 * Binds a Site to a list row by loading its banner image into a drawee view and showing its name
 * and a formatted level text. setSite registers the Site in observed slot 0, ORs bit 0x1 into
 * mDirtyFlags and requests a rebind. A change notification from that Site sets the same bit
 * through onFieldChange, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * and, when either is present, recomputes and writes all three views at once.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.ParamUtil;

public class RecyclerviewCsSiteItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView bannerView;
    @NonNull
    private final android.widget.TextView levelView;
    @NonNull
    public final android.widget.TextView siteName;
    @Nullable
    private Site mSite;

    public RecyclerviewCsSiteItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot, which setSite uses for the Site.
        super(bindingComponent, root, 1);
        // Four bound views: 0 is the root row, 1 the banner, 2 the name and 3 the level text,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bannerView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.bannerView.setTag(null);
        this.levelView = (android.widget.TextView) bindings[3];
        this.levelView.setTag(null);
        this.siteName = (android.widget.TextView) bindings[2];
        this.siteName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which on its own passes the 0x3 test in
                // executeBindings and refreshes every view.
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
        // Only variable id 15 is handled; other ids return false.
        if (15 == variableId) {
            setSite((Site) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSite(@Nullable Site Site) {
        // Moves observation in slot 0 to the new Site, so only the current Site's notifications
        // can mark the row dirty.
        updateRegistration(0, Site);
        this.mSite = Site;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public Site getSite() {
        return mSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot in use; any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSite((Site) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSite(Site Site, int fieldId) {
        // Only field id 0 sets the Site bit; other field ids are ignored and trigger no rebind.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives mid-binding sets a new
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String siteBannerParamUtilGetInstanceDpToPx67 = null;
        int siteLevel = 0;
        java.lang.String siteName = null;
        syvanix.com.cqtravel.model.Site site = mSite;
        java.lang.String levelViewResourcesGetStringRStringHotSiteLevelSiteLevel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Site, the level stays 0 and the name stays null, so the name is
                // cleared and the level text is still formatted, using 0.
                if (site != null) {
                    // read site.level
                    siteLevel = site.getLevel();
                    // read site.name
                    siteName = site.getName();


                    // read site.getBannerWithHeightLimit(ParamUtil.getInstance().dpToPx(67))
                    siteBannerParamUtilGetInstanceDpToPx67 = site.getBannerWithHeightLimit(ParamUtil.getInstance().dpToPx(67));
                }


                // read String.format(levelView.getResources().getString(R.string.hot_site_level), siteLevel)
                levelViewResourcesGetStringRStringHotSiteLevelSiteLevel = java.lang.String.format(levelView.getResources().getString(R.string.hot_site_level), siteLevel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage receives whatever getBannerWithHeightLimit returned for a 67 dp limit
            // converted to pixels by ParamUtil, or null when no Site is set.
            syvanix.com.cqtravel.model.Image.loadImage(this.bannerView, siteBannerParamUtilGetInstanceDpToPx67);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, levelViewResourcesGetStringRStringHotSiteLevelSiteLevel);
            // Here this.siteName is the public TextView field, while the bare siteName is the
            // local string read from the Site, which shadows it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.siteName, siteName);
        }
    }
    @NonNull
    public static RecyclerviewCsSiteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewCsSiteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerviewCsSiteItemBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.recyclerview_cs_site_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewCsSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewCsSiteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attachToRoot false, then checks the tag and wraps the
        // root through bind.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.recyclerview_cs_site_item, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewCsSiteItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewCsSiteItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown before any
        // binding is made.
        if (!"layout/recyclerview_cs_site_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewCsSiteItemBinding(bindingComponent, view);
    }
}
