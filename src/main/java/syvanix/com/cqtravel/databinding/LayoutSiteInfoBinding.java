/*
 * Binds a Site to the site info layout, filling five text views with the ticket price, opening
 * time, contact number, address and description, and exposes a navigate button by id. setSite
 * stores the site, registers it for change callbacks and marks bit 0 dirty. A change reported for
 * the whole site marks the same bit through onFieldChange. executeBindings then reads the site
 * once and substitutes fallback text where the address or operation time is null or empty. It
 * writes all five views whenever bit 0 or the invalidate-all bit 1 is set.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataBindingUtil;

public class LayoutSiteInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the navigate button is located by id; the five text views carry expressions and
        // fill slots 1 to 5 through their tags.
        sViewsWithIds.put(R.id.navigateButton, 6);
    }
    /**
     * Bit 0 marks a new or changed site and bit 1 requests a full rebind; executeBindings derives
     * bits 0x4 to 0x200 on its local copy only.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView navigateButton;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView tvContractNumber;
    @NonNull
    private final TextView ticketPriceView;
    @NonNull
    private final TextView openingTimeView;
    @NonNull
    private final TextView addressView;
    @NonNull
    private final TextView descriptionView;
    // variables
    @Nullable
    private Site mSite;

    public LayoutSiteInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot, used by updateRegistration(0, ...) for the site.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Each view that held a binding tag has it cleared once its slot is filled;
        // navigateButton, found by id, is left as is.
        this.rootLayout.setTag(null);
        this.ticketPriceView = (TextView) bindings[1];
        this.ticketPriceView.setTag(null);
        this.openingTimeView = (TextView) bindings[2];
        this.openingTimeView.setTag(null);
        this.addressView = (TextView) bindings[4];
        this.addressView.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.navigateButton = (ImageView) bindings[6];
        this.tvContractNumber = (TextView) bindings[3];
        this.tvContractNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only, which executeBindings treats like a site change through its 0x3
                // mask.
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
            // 15 is the binding id of the "site" variable
            if (15 == variableId) {
                setSite((Site) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSite(@Nullable Site Site) {
        // Moves the slot-0 listener from any previous site to this one, so later changes to the
        // old site no longer reach onFieldChange; a null site just drops the registration.
        updateRegistration(0, Site);
        this.mSite = Site;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 15 to listeners of this binding, then schedules executeBindings
        // rather than updating views now.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public Site getSite() {
        return mSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSite((Site) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSite(Site Site, int fieldId) {
        // field id 0 means any property of the site changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change named by a specific property id leaves the flags alone, so the views refresh
        // only on a whole-object change or a new setSite call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean operationTimeMissing = false;
        int operationTimeLength = 0;
        String addressText = null;
        boolean operationTimeNull = false;
        String ticketPriceText = null;
        String operationTimeText = null;
        String formattedAddress = null;
        String siteAddress = null;
        boolean addressNull = false;
        String formattedOpeningTime = null;
        int addressLength = 0;
        String siteOperationTime = null;
        boolean addressMissing = false;
        boolean operationTimeEmpty = false;
        Site site = mSite;
        SpannableStringBuilder contactNumberText = null;
        String siteContactNumber = null;
        String siteDescription = null;
        boolean addressEmpty = false;

        // The reads and null checks run only when bit 0 or 1 is set; with a null site every read
        // stays null, so the address and operation time take their fallback text below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (site != null) {
                    // read site.address
                    siteAddress = site.getAddress();
                    // read site.operation_time
                    siteOperationTime = site.getOperation_time();
                    // read site.contact_number
                    siteContactNumber = site.getContact_number();
                    // read site.description
                    siteDescription = site.getDescription();
                }
                // Called even when site is null; the result fills the ticket_price format string.
                String ticketType = DataBindingUtil.formatTicketType(site);
                addressNull = siteAddress == null;
                operationTimeNull = siteOperationTime == null;
                contactNumberText = DataBindingUtil.renderContractNumber(siteContactNumber);
                ticketPriceText = String.format(ticketPriceView.getResources().getString(R.string.ticket_price), ticketType);
                // Records which branch the address took: 0x200 for null, 0x100 so its length is
                // checked next.
                if((dirtyFlags & 0x3L) != 0) {
                    if(addressNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(operationTimeNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }
            // Reached only when the operation time was non-null, since bit 0x4 is set only in that
            // branch; a null value already counts as missing.
            if((dirtyFlags & 0x4L) != 0) {
                if (siteOperationTime != null) {
                    operationTimeLength = siteOperationTime.length();
                }
                operationTimeEmpty = operationTimeLength == 0;
            }
            if((dirtyFlags & 0x100L) != 0) {
                if (siteAddress != null) {
                    addressLength = siteAddress.length();
                }
                addressEmpty = addressLength == 0;
            }
            // Combines the two checks per field. Example: address "" is non-null and sets 0x100;
            // length 0 makes it empty, so addressMissing is true, 0x20 is set instead of 0x10, and
            // formattedAddress is never built.
            if((dirtyFlags & 0x3L) != 0) {
                // read site.operation_time == null || site.operation_time.length() == 0
                operationTimeMissing = operationTimeNull ? true : operationTimeEmpty;
                // read site.address == null || site.address.length() == 0
                addressMissing = addressNull ? true : addressEmpty;
                if((dirtyFlags & 0x3L) != 0) {
                    if(operationTimeMissing) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(addressMissing) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        // Formats with the site_address string only when the address exists, so the format never
        // receives a null or empty address.
        if ((dirtyFlags & 0x10L) != 0) {
            formattedAddress = String.format(addressView.getResources().getString(R.string.site_address), siteAddress);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            formattedOpeningTime = String.format(openingTimeView.getResources().getString(R.string.opening_time), siteOperationTime);
        }
        // Picks the not-available resource text when the field is missing, else the formatted
        // value built above.
        if ((dirtyFlags & 0x3L) != 0) {
            if (addressMissing) {
                addressText = String.format(addressView.getResources().getString(R.string.address_not_available));
            }
            else {
                addressText = formattedAddress;
            }
            if (operationTimeMissing) {
                operationTimeText = String.format(openingTimeView.getResources().getString(R.string.operation_time_not_available));
            }
            else {
                operationTimeText = formattedOpeningTime;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only when bit 0 or 1 was set; the derived bits alone never trigger
            // a write. The description is set as is, null included.
            TextViewBindingAdapter.setText(this.ticketPriceView, ticketPriceText);
            TextViewBindingAdapter.setText(this.openingTimeView, operationTimeText);
            TextViewBindingAdapter.setText(this.addressView, addressText);
            TextViewBindingAdapter.setText(this.descriptionView, siteDescription);
            TextViewBindingAdapter.setText(this.tvContractNumber, contactNumberText);
        }
    }
    @NonNull
    public static LayoutSiteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil is written in full because the imported project class of that name would
        // otherwise be called.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSiteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutSiteInfoBinding)android.databinding.DataBindingUtil.<LayoutSiteInfoBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.layout_site_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSiteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.layout_site_info, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutSiteInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSiteInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, null included, before the
        // constructor casts fixed slots.
        if (!"layout/layout_site_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSiteInfoBinding(bindingComponent, view);
    }
}
