/*
 * Fills a refund card from an Order and a Site: the site name, a ticket-count line, a formatted
 * trip date and a formatted price. Only the Site is observed. The Order is read when it is set, so
 * edits inside an Order show up only after setOrder or invalidateAll runs again. Setters and the
 * site callback set bits in mDirtyFlags and request a rebind. executeBindings then rebuilds the
 * order texts and the site name separately, according to which bits are set. The image, label,
 * unit text and detail button are not bound here; they are exposed as public fields.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.view.LabelView;

public class RecyclerviewRefundLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.labelView, 6);
        sViewsWithIds.put(R.id.tv_unit, 7);
        sViewsWithIds.put(R.id.btnViewDetail, 8);
    }
    // views
    @NonNull
    public final TextView btnViewDetail;
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final LabelView labelView;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView tvSiteName;
    @NonNull
    private final TextView tvTicketCount;
    @NonNull
    private final TextView tvTripDate;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvUnit;
    // variables
    @Nullable
    private Order mOrder;
    @Nullable
    private Site mSite;
    /**
     * Bits: 0x1 means the site was set or changed, 0x2 means the order was set, and 0x4 means a
     * full redraw. 0x8 and 0x10 are never set by the setters or callbacks; executeBindings adds
     * them to its local copy to choose the site-null or site-present branch.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerviewRefundLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the one observed local field, slot 0, which holds the site.
        super(bindingComponent, root, 1);
        // There are 9 slots: tagged views 0 to 4 (root, site name, ticket count, trip date, price)
        // and id-mapped views 5 to 8 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnViewDetail = (TextView) bindings[8];
        this.iv = (SimpleDraweeView) bindings[5];
        this.labelView = (LabelView) bindings[6];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvSiteName = (TextView) bindings[1];
        this.tvSiteName.setTag(null);
        this.tvTicketCount = (TextView) bindings[2];
        this.tvTicketCount.setTag(null);
        this.tvTripDate = (TextView) bindings[3];
        this.tvTripDate.setTag(null);
        this.tvPrice = (TextView) bindings[4];
        this.tvPrice.setTag(null);
        // tvUnit is id-mapped like the image, label and button, so its tag is left as it is; only
        // the tagged views above are cleared.
        this.tvUnit = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks 0x6 and 0x5, so a full redraw rebuilds all four bound texts.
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
        // 12 is the order's variable id and 15 is the site's. Any other id returns false.
        if (12 == variableId) {
            setOrder((Order) variable);
        }
        else if (15 == variableId) {
            setSite((Site) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable Order Order) {
        // There is no updateRegistration call here: the order is stored but not observed, so
        // changes inside it raise no rebind.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public Order getOrder() {
        return mOrder;
    }
    public void setSite(@Nullable Site Site) {
        // Points observer slot 0 at the new site, so its later field changes reach onChangeSite.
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
        switch (localFieldId) {
            case 0 :
                return onChangeSite((Site) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSite(Site Site, int fieldId) {
        // Only field id 0 marks the site dirty. Other field ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence tvSiteNameSiteEmptySiteNameJavaLangString = null;
        java.lang.String orderValidDate = null;
        java.lang.String tvTicketCountOrderValidDate = null;
        boolean siteEmptyJavaLangObjectNullBoolean = false;
        int orderAmountInt = 0;
        syvanix.com.cqtravel.model.Order order = mOrder;
        syvanix.com.cqtravel.model.Site site = mSite;
        java.lang.String tvTripDateJavaLangStringOrderValidDate = null;
        java.lang.String tvPriceJavaLangStringOrderAmount = null;
        SpannableStringBuilder siteRenderSiteName = null;

        // Order texts are rebuilt for 0x2 or 0x4. With a null order, the helpers still run and
        // receive a null order or valid date and an amount of 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (order != null) {
                    // read order.valid_date
                    orderValidDate = order.valid_date;
                    // read order.amount
                    orderAmountInt = order.amount;
                }

            tvTicketCountOrderValidDate = DataBindingUtil.calculateTicketCountTwo(order);
            java.lang.String validDateInDay = FormatUtil.formatTimeInDay(orderValidDate);
            tvPriceJavaLangStringOrderAmount = DataBindingUtil.formatPriceInStr(orderAmountInt);
            tvTripDateJavaLangStringOrderValidDate = java.lang.String.format(tvTripDate.getResources().getString(R.string.trip_date), validDateInDay);
        }
        // Example: setSite(null) leaves the flags at 0x1. The site is null, so 0x8 is added,
        // renderSiteName is skipped and the name view gets an empty string. With a site present,
        // 0x10 is added and the rendered name is used instead.
        if ((dirtyFlags & 0x5L) != 0) {

                // the site name is only rendered when a site is set
                siteEmptyJavaLangObjectNullBoolean = site != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(siteEmptyJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // renderSiteName runs only on the site-present branch, so it never receives a null site
        // from here.
        if ((dirtyFlags & 0x10L) != 0) {

                siteRenderSiteName = DataBindingUtil.renderSiteName(site);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // Both branches write the view, so an old name is cleared when the site becomes
                // null.
                tvSiteNameSiteEmptySiteNameJavaLangString = siteEmptyJavaLangObjectNullBoolean ? siteRenderSiteName : "";
        }
        if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.tvSiteName, tvSiteNameSiteEmptySiteNameJavaLangString);
        }
        // Example: calling setOrder alone gives flags 0x2. 0x2&0x6 is non-zero, so these three
        // texts update, while 0x2&0x5 is zero, so the site name is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.tvTicketCount, tvTicketCountOrderValidDate);
                TextViewBindingAdapter.setText(this.tvTripDate, tvTripDateJavaLangStringOrderValidDate);
                TextViewBindingAdapter.setText(this.tvPrice, tvPriceJavaLangStringOrderAmount);
        }
    }
    @NonNull
    public static RecyclerviewRefundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the fully qualified library class because DataBindingUtil in this file names the
        // app's own helper.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewRefundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerviewRefundLayoutBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.recyclerview_refund_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewRefundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root view.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.recyclerview_refund_layout, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewRefundLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewRefundLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses a root whose tag is not this layout's marker, throwing before any binding object
        // is created.
        if (!"layout/recyclerview_refund_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewRefundLayoutBinding(bindingComponent, view);
    }
}
