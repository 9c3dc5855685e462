/*
 * Binds activity_pay and renders two texts from its variables: a site name from a Site and a
 * formatted ticket category from a PackInfo, each left blank when its variable is null. Each
 * setter stores its value, registers it for change callbacks, sets its dirty bit and requests a
 * rebind. onFieldChange sets the same bits when an observed object reports a change.
 * executeBindings takes and clears the bits under the lock, then rewrites only the texts whose
 * inputs changed. The fee rows, arrow, price text and payment list are exposed as fields but get
 * no values here.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.BR;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.PackInfo;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataBindingUtil;

/**
 * Binding for activity_pay: site name and ticket category from the site and packInfo variables,
 * the foldable fee details with the total price, and the payment-channel list.
 */
public class ActivityPayBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 belong to the two unnamed text views bound below, which have no id. The
        // id'd views therefore start at 3, and the array needs 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.linear_fee, 4);
        sViewsWithIds.put(R.id.linear_fee_detail, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout linearFee;
    @NonNull
    public final LinearLayout linearFeeDetail;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvPrice;
    @Nullable
    private PackInfo mPackInfo;
    @Nullable
    private Site mSite;
    /**
     * Bits: 0x1 is packInfo, 0x2 is site, and 0x4 is the invalidate-all bit set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 for packInfo and 1 for site, matching the indexes the
        // setters pass to updateRegistration.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.linearFee = (LinearLayout) bindings[4];
        this.linearFeeDetail = (LinearLayout) bindings[5];
        this.tvPrice = (TextView) bindings[6];
        this.ivArrow = (ImageView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.packInfo == variableId) {
            setPackInfo((PackInfo) variable);
            return true;
        }
        if (BR.site == variableId) {
            setSite((Site) variable);
            return true;
        }
        return false;
    }

    public void setPackInfo(@Nullable PackInfo packInfo) {
        // Moves the change listener from the old PackInfo to the new one, so later changes arrive
        // in onFieldChange as local field 0.
        updateRegistration(0, packInfo);
        this.mPackInfo = packInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.packInfo);
        // Only schedules executeBindings, so several setter calls in a row can be handled by one
        // pass.
        super.requestRebind();
    }

    @Nullable
    public PackInfo getPackInfo() {
        return mPackInfo;
    }

    public void setSite(@Nullable Site site) {
        updateRegistration(1, site);
        this.mSite = site;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }

    @Nullable
    public Site getSite() {
        return mSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag = 0;
        // Only whole-object notifications (BR._all) count. A change reported for one property id
        // returns false and sets no bit.
        if (localFieldId == 0 && fieldId == BR._all) {
            flag = 0x1L;
        } else if (localFieldId == 1 && fieldId == BR._all) {
            flag = 0x2L;
        }
        if (flag == 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // pass sets fresh bits for the next pass, so nothing is lost.
            mDirtyFlags = 0;
        }
        // 0x6 means site or invalidate-all. After invalidateAll (0x4) both texts are written.
        // After setSite alone (0x2), 0x2 & 0x5 is 0, so the ticket text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            Site site = mSite;
            // renderSiteName comes from the app's own DataBindingUtil, not from the framework
            // class of the same name that inflate and bind use.
            TextViewBindingAdapter.setText(mboundView1, site != null ? DataBindingUtil.renderSiteName(site) : "");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            PackInfo packInfo = mPackInfo;
            // ticket_category is used as a format string, and packInfo.name is its single
            // argument.
            TextViewBindingAdapter.setText(mboundView2, packInfo != null ? String.format(mboundView2.getResources().getString(R.string.ticket_category), packInfo.name) : "");
        }
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityPayBinding>inflate(inflater, R.layout.activity_pay, root, attachToRoot);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the view unattached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View view) {
        // A view whose tag does not match is rejected with a RuntimeException that shows the tag
        // it found.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
