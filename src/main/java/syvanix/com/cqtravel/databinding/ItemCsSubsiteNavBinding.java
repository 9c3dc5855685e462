/*
 * Binds a SubSite and a Site to one list-item view: the subsite's name goes into a text view and
 * the site's banner is loaded into an image view. Setters and observable change callbacks only
 * record dirty bits in a shared flag word under the object's lock and request a rebind. The
 * framework then calls executeBindings, which takes and clears those bits and refreshes only the
 * views whose inputs changed. The static inflate and bind factories build an instance from the
 * item_cs_subsite_nav layout.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Image;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SubSite;
import syvanix.com.cqtravel.utility.ParamUtil;

public class ItemCsSubsiteNavBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Views with ids map to binding slots 3 to 5. Slots 0 to 2 have no entry here and are
        // found by mapBindings through their layout tags, which the constructor then clears.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_text, 3);
        viewsWithIds.put(R.id.subsiteNavButton, 4);
        viewsWithIds.put(R.id.siteDistanceSize, 5);
    }

    @NonNull
    public final TextView siteDistanceSize;
    @NonNull
    public final LinearLayout subsiteNavButton;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final TextView siteName;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView boundImage;
    // Bit 0x1: subsite changed, bit 0x2: site changed, bit 0x4: everything invalidated
    private long dirtyFlags = -1;

    public ItemCsSubsiteNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed objects, matching the registration slots 0 (subsite) and
        // 1 (site) used by the setters.
        super(bindingComponent, root, 2);
        // The 6 is the total slot count, 0 through 5, so every index read below must stay under 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.containerLayout = ((LinearLayout) bindings[0]);
        this.containerLayout.setTag(null);
        this.boundImage = ((com.facebook.drawee.view.SimpleDraweeView) bindings[2]);
        this.boundImage.setTag(null);
        this.siteDistanceSize = ((TextView) bindings[5]);
        this.siteName = ((TextView) bindings[1]);
        this.siteName.setTag(null);
        this.subsiteNavButton = ((LinearLayout) bindings[4]);
        this.tvText = ((android.widget.TextView) bindings[3]);
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Both masks in executeBindings include 0x4, so every view is
            // refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false, telling the caller this binding has no such variable.
        if (19 == variableId) {
            setSubsite((SubSite) variable);
        } else if (15 == variableId) {
            setSite((Site) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubsite(@Nullable SubSite subsite) {
        // Registering in slot 0 makes later property changes on this subsite arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, subsite);
        this.subsite = subsite;
        synchronized (this) {
            // ORs so that bits already pending for the site or a full invalidation are kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public SubSite getSubsite() {
        return this.subsite;
    }

    public void setSite(@Nullable Site site) {
        updateRegistration(1, site);
        this.site = site;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public Site getSite() {
        return this.site;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubsite((SubSite) object, fieldId);
            case 1:
                return onChangeSite((Site) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubsite(SubSite object, int fieldId) {
        // Only fieldId 0 marks the subsite dirty. Any other id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSite(Site object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change arriving during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String siteSubsiteName = null;
        java.lang.String siteBannerUrl = null;
        syvanix.com.cqtravel.model.SubSite subsite = this.subsite;
        syvanix.com.cqtravel.model.Site site = this.site;

        // 0x5 is the subsite bit or the invalidate-all bit. After only setSite, the flags are 0x2,
        // so 0x2 & 0x5 = 0 leaves the name alone, while 0x2 & 0x6 = 2 reloads the image.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null subsite leaves siteSubsiteName null, and that null is still passed to the
            // text view below.
            if (subsite != null) {
                siteSubsiteName = subsite.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (site != null) {
                // The banner is chosen with its shortest edge limited to 72 dp, converted to
                // pixels.
                siteBannerUrl = site.getBannerWithShortestEdgeLimit(ParamUtil.getInstance().dpToPx(72));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs whenever the site bit is set, even when siteBannerUrl is null because site is
            // null.
            Image.loadImage(this.boundImage, siteBannerUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.siteName, siteSubsiteName);
        }
    }

    @Nullable
    private SubSite subsite;
    @Nullable
    private Site site;

    @NonNull
    public static ItemCsSubsiteNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSubsiteNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCsSubsiteNavBinding) DataBindingUtil.<ItemCsSubsiteNavBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.item_cs_subsite_nav, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCsSubsiteNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSubsiteNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the same tag check as bind.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.item_cs_subsite_nav, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCsSubsiteNavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSubsiteNavBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, so the slot casts in the constructor
        // cannot fail on a foreign view.
        if (!"layout/item_cs_subsite_nav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCsSubsiteNavBinding(bindingComponent, view);
    }
}
