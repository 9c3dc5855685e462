/*
 * Binds a Site to one list row: its name, a formatted opening-time line, a formatted ticket-price
 * line and the first of its images. Setters and observer callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock, then
 * refreshes just the views those bits cover. Both the site and its current first image are
 * observed, so a change inside either one marks the row dirty without another setSite call. bind
 * checks the root view's layout tag before building an instance.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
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

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Image;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.view.MyImageView;

import java.util.List;

public class RecyclerviewItinerarySitelistSiteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    public final MyImageView ivImg;
    @NonNull
    public final TextView tvOpenTime;
    @NonNull
    public final TextView tvSiteName;
    @NonNull
    public final TextView tvTicket;
    // variables
    @Nullable
    private Site mSite;
    /**
     * Bits: 0x1 means the first image changed, 0x2 means the site was set or changed, and 0x4
     * means a full redraw. The field starts as all ones, but the constructor's invalidateAll
     * replaces that with 0x4 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerviewItinerarySitelistSiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: slot 0 holds the site's first image and
        // slot 1 holds the site.
        super(bindingComponent, root, 2);
        // Collects the 5 tagged views by index: 0 is the root, 1 the image, 2 the name, 3 the
        // ticket text and 4 the opening time.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivImg = (MyImageView) bindings[1];
        this.ivImg.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvOpenTime = (TextView) bindings[4];
        this.tvOpenTime.setTag(null);
        this.tvSiteName = (TextView) bindings[2];
        this.tvSiteName.setTag(null);
        this.tvTicket = (TextView) bindings[3];
        this.tvTicket.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any site is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the image mask 0x7 and the text mask 0x6, so the next
            // executeBindings refreshes every view.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 15 is the variable id this layout uses for the site. Any other id returns false, telling
        // the caller the value was not applied.
        if (15 == variableId) {
            setSite((Site) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSite(@Nullable Site Site) {
        // Points observer slot 1 at the new site, so its later field changes arrive through
        // onChangeSite.
        updateRegistration(1, Site);
        this.mSite = Site;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Routes change events by observer slot: 0 is the first image and 1 is the site.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((Image) object, fieldId);
            case 1 :
                return onChangeSite((Site) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(Image Image, int fieldId) {
        // Only field id 0 marks the image dirty. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSite(Site Site, int fieldId) {
        // A site change sets 0x2, which redraws the texts and, through mask 0x7, the image as
        // well.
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
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during the bind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvOpenTimeJavaLangStringSiteOperationTime = null;
        java.lang.String tvTicketJavaLangStringSiteTicketTypeValue = null;
        java.lang.String siteName = null;
        java.lang.String siteOperationTime = null;
        java.lang.String ivImgImageJavaLangStringImageGetImage = null;
        List<Image> siteImages = null;
        Image imageJavaLangObjectNullImage = null;
        syvanix.com.cqtravel.model.Site site = mSite;

        // 0x7 covers every bit, so the first image is re-read on any change. Example: when only
        // the image changes, the flags are 0x1. 0x1&0x7 is non-zero, so the image reloads, while
        // 0x1&0x6 is zero, so the texts stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (site != null) {
                    // read site.name
                    siteName = site.getName();
                    // read site.operation_time
                    siteOperationTime = site.getOperation_time();
                }

                // formatTicketType gets the site even when it is null. In that case both formatted
                // strings are still built, with a null operation time passed to the opening-time
                // format.
                java.lang.String siteTicketTypeValue = DataBindingUtil.formatTicketType(site);
                tvOpenTimeJavaLangStringSiteOperationTime = java.lang.String.format(tvOpenTime.getResources().getString(R.string.opening_time), siteOperationTime);
                tvTicketJavaLangStringSiteTicketTypeValue = java.lang.String.format(tvTicket.getResources().getString(R.string.ticket_price), siteTicketTypeValue);
            }

            if (site != null) {
                // read site.images
                siteImages = site.getImages();
            }
            // first image of the site, if any
            if (siteImages != null && !siteImages.isEmpty()) {
                imageJavaLangObjectNullImage = siteImages.get(0);
            }

            // Re-registers observer slot 0 on whatever image is now first, or on null when there
            // is none, so the observed image follows the current first image.
            updateRegistration(0, imageJavaLangObjectNullImage);

            if (imageJavaLangObjectNullImage != null) {
                // read image.image
                ivImgImageJavaLangStringImageGetImage = imageJavaLangObjectNullImage.getImage();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Receives a null image string when the site is null, its image list is null or
                // empty, or the first image is null.
                Site.loadImage(this.ivImg, ivImgImageJavaLangStringImageGetImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.tvOpenTime, tvOpenTimeJavaLangStringSiteOperationTime);
                TextViewBindingAdapter.setText(this.tvSiteName, siteName);
                TextViewBindingAdapter.setText(this.tvTicket, tvTicketJavaLangStringSiteTicketTypeValue);
        }
    }
    @NonNull
    public static RecyclerviewItinerarySitelistSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the fully qualified library class because the short name DataBindingUtil refers to
        // the app's own helper imported above.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewItinerarySitelistSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerviewItinerarySitelistSiteBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.recyclerview_itinerary_sitelist_site, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewItinerarySitelistSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewItinerarySitelistSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so the caller must attach the returned
        // root view itself.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.recyclerview_itinerary_sitelist_site, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewItinerarySitelistSiteBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewItinerarySitelistSiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag that does not name this layout means the view came from another layout, and a
        // RuntimeException is thrown before any binding is built.
        if (!"layout/recyclerview_itinerary_sitelist_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewItinerarySitelistSiteBinding(bindingComponent, view);
    }
}
