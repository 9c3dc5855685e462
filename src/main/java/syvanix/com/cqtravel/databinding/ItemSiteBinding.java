/*
 * Binds one Site object to an item_site row: it caches the row's views once, keeps pending changes
 * in a bit set guarded by the object's lock, and on each binding pass derives the banner URL,
 * name, distance-and-count line, ticket text and price from the site and writes them into the
 * views. Callers supply the site through setSite or setVariable, and both mark the site bit dirty
 * and request a rebind. The site is also registered as an observable, so its own change
 * notifications dirty the same bit. executeBindings then snapshots and clears the flags, and
 * updates every bound view when either the site bit or the full-invalidate bit is set.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SubSite;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.utility.ParamUtil;
import syvanix.com.cqtravel.utility.PositionUtil;

import java.util.List;

public class ItemSiteBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 7 to 9 of the bindings
     * array, after the bound slots 0 to 6, so the constructor can still expose them as fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.addToItineraryButton, 7);
        sViewsWithIds.put(R.id.labelList, 8);
        sViewsWithIds.put(R.id.priceUpText, 9);
    }

    @NonNull
    public final ImageView addToItineraryButton;
    @NonNull
    public final RecyclerView labelList;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    public final TextView priceUpText;
    @NonNull
    public final TextView ticketPrice;
    /**
     * Bit 0x1 marks the site as changed and bit 0x2 marks a full invalidation; starting at -1
     * makes hasPendingBindings report true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Site mSite;

    public ItemSiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves the single observed-field slot that setSite fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Collects the root's 10 views: slots 0 to 6 come from the layout's binding tags and slots
        // 7 to 9 from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addToItineraryButton = (ImageView) bindings[7];
        this.labelList = (RecyclerView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag-found view has its binding marker tag cleared once it is captured; the id-found
        // views at slots 7 to 9 are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.priceUpText = (TextView) bindings[9];
        this.ticketPrice = (TextView) bindings[6];
        this.ticketPrice.setTag(null);
        setRootTag(root);
        // Queues a first binding pass, so the views are filled from a null site even if setSite is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: bit 0x2 alone still passes the 0x3 mask in
                // executeBindings and forces every view to refresh.
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the only variable this binding accepts; any other id changes nothing and
        // returns false.
        if (15 == variableId) {
            setSite((Site) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSite(@Nullable Site Site) {
        // Observes the new site under local field 0, so its change notifications arrive through
        // onFieldChange.
        updateRegistration(0, Site);
        this.mSite = Site;
        synchronized (this) {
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
        // Local field 0 is the site registered in setSite and is the only observed field, so any
        // other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeSite((Site) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSite(Site Site, int fieldId) {
        // Only field id 0 marks the site dirty and returns true to request a rebind; notifications
        // for any other field id are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending flags and clears them under the lock, so a change that lands
            // during this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String siteBannerImageUrl = null;
        float distance = 0f;
        String minTicketPrice = null;
        SpannableStringBuilder siteName = null;
        int subSiteSize = 0;
        String ticketType = null;
        final Site site = mSite;
        String ticketTypeText = null;
        int buyNotSupportedVisibility = 0;
        String distanceFormat = null;
        boolean ticketTypeEqualsFree = false;
        boolean ticketTypeEqualsSupported = false;
        List<SubSite> sites = null;
        String subStr_number = null;
        // Both are compared with equals on a non-null ticketType, so a null ticket type counts as
        // neither free nor supported.
        java.lang.String ticketType_free = "free";
        java.lang.String ticketType_supported = "supported";
        int buySupportedVisibility = 0;

        // Either a site change (0x1) or a full invalidation (0x2) recomputes every derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null site, the URL, price, sub-site list and ticket type stay null, which
                // gives zero sub-sites and the non-free, non-supported branches below; distance
                // and name are still computed with the null site.
                if (site != null) {
                    // read site.bannerWithShortestEdgeLimit(ParamUtil.getInstance().dpToPx(96))
                    siteBannerImageUrl = site.getBannerWithShortestEdgeLimit(ParamUtil.getInstance().dpToPx(96));
                    // read site.minTicketPrice
                    minTicketPrice = site.getMinTicketPrice();
                    // read site.sub_sites
                    sites = site.getSub_sites();
                    // read site.ticket_type
                    ticketType = site.getTicket_type();
                }
                // read PositionUtil.getInstance().siteDistanceInKM(site)
                distance = PositionUtil.getInstance().siteDistanceInKM(site);
                // read DataBindingUtil.renderSiteName(site)
                siteName = DataBindingUtil.renderSiteName(site);
                // read site.sub_sites.size()
                subSiteSize = ((sites) != null) ? sites.size() : 0;
                // read ticketType.equals("free")
                ticketTypeEqualsFree = ticketType != null ? ticketType.equals(ticketType_free) : false;
                // read ticketType.equals("supported")
                ticketTypeEqualsSupported = ticketType != null ? ticketType.equals(ticketType_supported) : false;
                if ((dirtyFlags & 0x3L) != 0) {
                    if(ticketTypeEqualsFree) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(ticketTypeEqualsSupported) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                }

            // The distance format string depends on whether PositionUtil reports a position in
            // Chongqing, so the same distance and count can render with different wording.
            if(PositionUtil.getInstance().isInChongqing()) {
                // read @string/site_distance_size
                distanceFormat = mboundView3.getResources().getString(R.string.site_distance_size);
            } else {
                // read @string/site_distance_size_outside_cq
                distanceFormat = mboundView3.getResources().getString(R.string.site_distance_size_outside_cq);
            }
            // read String.format(distanceFormat, distance, subSiteSize)
            subStr_number = String.format(distanceFormat, distance, subSiteSize);
            // Example: ticket type "free" yields the free_ticket text with mboundView4 visible and
            // mboundView5 hidden; "supported" hides mboundView4 and shows mboundView5; null or any
            // other value shows not_support_buy with mboundView4 visible.
            if(ticketTypeEqualsFree) {
                // read @string/free_ticket
                ticketTypeText = String.format(mboundView4.getResources().getString(R.string.free_ticket));
            } else {
                // read @string/not_support_buy
                ticketTypeText = String.format(mboundView4.getResources().getString(R.string.not_support_buy));
            }
            // read ticketTypeEqualsSupported ? View.GONE : View.VISIBLE
            buyNotSupportedVisibility = ticketTypeEqualsSupported ? View.GONE : View.VISIBLE;
            // read ticketTypeEqualsSupported ? View.VISIBLE : View.GONE
            buySupportedVisibility = ticketTypeEqualsSupported ? View.VISIBLE : View.GONE;
        }
        // Checks the same two bits as the block above, so the views are written exactly when their
        // values were recomputed and otherwise keep their last contents.
        if ((dirtyFlags & 0x3L) != 0) {

            // The banner goes through the static Site.loadImage with a URL chosen for a 96 dp
            // shortest edge; the URL is null when no site is set.
            syvanix.com.cqtravel.model.Site.loadImage(this.mboundView1, siteBannerImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, siteName);
            TextViewBindingAdapter.setText(this.mboundView3, subStr_number);
            TextViewBindingAdapter.setText(this.mboundView4, ticketTypeText);
            this.mboundView4.setVisibility(buyNotSupportedVisibility);
            this.mboundView5.setVisibility(buySupportedVisibility);
            TextViewBindingAdapter.setText(this.ticketPrice, minTicketPrice);
        }
    }

    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSiteBinding>inflate(inflater, R.layout.item_site, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks and binds the resulting
        // root view.
        return bind(inflater.inflate(R.layout.item_site, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSiteBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not mark it as the item_site layout, for example
        // one inflated from another layout, with a RuntimeException naming the tag found.
        if (!"layout/item_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSiteBinding(bindingComponent, view);
    }
}
