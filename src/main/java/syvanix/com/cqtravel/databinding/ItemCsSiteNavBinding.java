/*
 * Binds one Site to a navigation list item. The site's name goes into a text view, and a banner
 * string the site picks for an edge limit derived from 72 through ParamUtil.dpToPx is loaded into
 * an image view via Image.loadImage. setSite and change reports from the observed Site set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears these bits and writes
 * both views only when mask 3 shows a change. The static inflate and bind helpers create instances
 * after checking the root's layout tag.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Image;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.ParamUtil;

public class ItemCsSiteNavBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView siteDistanceSize;
    @NonNull
    public final TextView siteName;
    @NonNull
    public final LinearLayout siteNavButton;
    @NonNull
    public final TextView tvText;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView2;
    @Nullable
    private Site mSite;
    /**
     * Bit 1 marks a new or changed site and bit 2 a full rebind; mask 3 in executeBindings tests
     * for either.
     */
    private long mDirtyFlags;

    public ItemCsSiteNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Six slots: 0 to 2 are captured by binding tag, and 3 to 5 by the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        // Only the tag-found views get their tags cleared. tvText, siteNavButton and
        // siteDistanceSize keep theirs and are never written by this binding.
        this.mboundView2.setTag(null);
        this.siteDistanceSize = (TextView) bindings[5];
        this.siteName = (TextView) bindings[1];
        this.siteName.setTag(null);
        this.siteNavButton = (LinearLayout) bindings[4];
        this.tvText = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first bind, so the image and name are set even before setSite.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending site bit with bit 2; mask 3 still triggers the full write.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 15 is handled; any other id returns false.
        if (15 != variableId) {
            return false;
        }
        setSite((Site) variable);
        return true;
    }

    public void setSite(@Nullable Site Site) {
        // Observation in local slot 0 follows the current site, which is why onFieldChange routes
        // localFieldId 0 to onChangeSite.
        updateRegistration(0, Site);
        this.mSite = Site;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public Site getSite() {
        return this.mSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSite((Site) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSite(Site Site, int fieldId) {
        // Only field id 0 marks the site dirty; other field ids return false without a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String bannerWithShortestEdgeLimit;
        long dirtyFlags;
        String siteName = null;
        synchronized (this) {
            // Takes the snapshot and resets the flags under the setters' lock, so bits set after
            // this point survive for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Site Site = this.mSite;
        // Both values stay null when nothing relevant is dirty or the site is null. With a null
        // site the write below still runs and passes null to the image loader and the text view.
        if ((3 & dirtyFlags) == 0 || Site == null) {
            bannerWithShortestEdgeLimit = null;
        } else {
            siteName = Site.getName();
            // The edge limit passed to the site is the result of ParamUtil's dpToPx applied to 72.
            bannerWithShortestEdgeLimit = Site.getBannerWithShortestEdgeLimit(ParamUtil.getInstance().dpToPx(72));
        }
        if ((3 & dirtyFlags) != 0) {
            // The image and the text are written together, and only when mask 3 is set.
            Image.loadImage(this.mboundView2, bannerWithShortestEdgeLimit);
            TextViewBindingAdapter.setText(this.siteName, siteName);
        }
    }

    @NonNull
    public static ItemCsSiteNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSiteNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the parent's layout params if one is given; the cast relies on DataBindingUtil
        // returning the binding for item_cs_site_nav.
        return (ItemCsSiteNavBinding) DataBindingUtil.inflate(inflater, R.layout.item_cs_site_nav, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCsSiteNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSiteNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached; bind still verifies the root's tag.
        return bind(inflater.inflate(R.layout.item_cs_site_nav, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCsSiteNavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSiteNavBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact layout tag raises a RuntimeException that includes the tag
        // found.
        if ("layout/item_cs_site_nav_0".equals(view.getTag())) {
            return new ItemCsSiteNavBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots 3, 4 and 5 must match the constructor's reads for tvText, siteNavButton and
        // siteDistanceSize.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.siteNavButton, 4);
        sViewsWithIds.put(R.id.siteDistanceSize, 5);
    }
}
