/*
 * Binds the commit-order screen layout to a PackInfo model, filling the pack name, ticket
 * category, entry time and expiry texts, and exposes the layout's other views as fields for the
 * activity to use. The constructor maps every view into a slot array, keeps the included
 * order-detail layout as a child binding, and then marks everything dirty. Setters and observable
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits in one step, refreshes only the texts whose bits are set, and then runs the child
 * binding's pending work.
 */
package syvanix.com.cqtravel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.PackInfo;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataBindingUtil;
import syvanix.com.cqtravel.utility.FormatUtil;

public class ActivityCommitOrderBinding extends ViewDataBinding {

    /**
     * Describes the one include: the view in slot 5 hosts pop_ticket_order_detail, whose binding
     * is stored in slot 6 of the 28-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that is only exposed, never bound, to its slot; these run from 7 to 27,
     * after the bound views in 0–5 and the include in 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(5, new String[]{"pop_ticket_order_detail"}, new int[]{6}, new int[]{R.layout.pop_ticket_order_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_content, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.recyclerViewBuyCount, 9);
        sViewsWithIds.put(R.id.card_pick_man, 10);
        sViewsWithIds.put(R.id.et_pick_man_name, 11);
        sViewsWithIds.put(R.id.et_id_card, 12);
        sViewsWithIds.put(R.id.et_phone_number, 13);
        sViewsWithIds.put(R.id.frame_coupon, 14);
        sViewsWithIds.put(R.id.linear_no_coupon, 15);
        sViewsWithIds.put(R.id.tv_no_use_coupon, 16);
        sViewsWithIds.put(R.id.tv_no_coupon, 17);
        sViewsWithIds.put(R.id.iv_arrow1, 18);
        sViewsWithIds.put(R.id.linear_coupon, 19);
        sViewsWithIds.put(R.id.tv_fee_name, 20);
        sViewsWithIds.put(R.id.tv_coupon_desc, 21);
        sViewsWithIds.put(R.id.backgroundView, 22);
        sViewsWithIds.put(R.id.card_bottom, 23);
        sViewsWithIds.put(R.id.tv_price, 24);
        sViewsWithIds.put(R.id.linear_detail, 25);
        sViewsWithIds.put(R.id.iv_arrow, 26);
        sViewsWithIds.put(R.id.btn_order, 27);
    }

    @NonNull
    public final View backgroundView;
    @NonNull
    public final Button btnOrder;
    @NonNull
    public final CardView cardBottom;
    @NonNull
    public final CardView cardPickMan;
    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final EditText etPickManName;
    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final LinearLayout frameCoupon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivArrow1;
    @Nullable
    public final PopTicketOrderDetailBinding layoutOrderDetail;
    @NonNull
    public final LinearLayout linearCoupon;
    @NonNull
    public final LinearLayout linearDetail;
    @NonNull
    public final LinearLayout linearNoCoupon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @Nullable
    private PackInfo mPackInfo;
    @Nullable
    private Site mSite;
    /**
     * Bit 1 means packInfo was replaced or fully changed, 2 means the order-detail child changed,
     * 4 means site, 8 means packInfo field 14, and 16 means invalidate everything.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerViewBuyCount;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCouponDesc;
    @NonNull
    public final TextView tvFeeName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoCoupon;
    @NonNull
    public final TextView tvNoUseCoupon;
    @NonNull
    public final TextView tvPrice;

    public ActivityCommitOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields: packInfo, the order-detail child and site,
        // which are ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // The count 28 must match sIncludes, because every view reads its own slot below and a
        // wrong index gives a bad cast or a null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.backgroundView = (View) bindings[22];
        this.btnOrder = (Button) bindings[27];
        this.cardBottom = (CardView) bindings[23];
        this.cardPickMan = (CardView) bindings[10];
        this.etIdCard = (EditText) bindings[12];
        this.etPhoneNumber = (EditText) bindings[13];
        this.etPickManName = (EditText) bindings[11];
        this.frameContent = (FrameLayout) bindings[7];
        this.frameCoupon = (LinearLayout) bindings[14];
        this.ivArrow = (ImageView) bindings[26];
        this.ivArrow1 = (ImageView) bindings[18];
        this.layoutOrderDetail = (PopTicketOrderDetailBinding) bindings[6];
        // Registers the included binding as a child, so its changes and lifecycle owner pass
        // through this one.
        setContainedBinding(this.layoutOrderDetail);
        this.linearCoupon = (LinearLayout) bindings[19];
        this.linearDetail = (LinearLayout) bindings[25];
        this.linearNoCoupon = (LinearLayout) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, leaving the view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerViewBuyCount = (RecyclerView) bindings[9];
        this.toolbar = (Toolbar) bindings[8];
        this.tvCouponDesc = (TextView) bindings[21];
        this.tvFeeName = (TextView) bindings[20];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvNoCoupon = (TextView) bindings[17];
        this.tvNoUseCoupon = (TextView) bindings[16];
        this.tvPrice = (TextView) bindings[24];
        setRootTag(root);
        // Overwrites the initial -1 with the invalidate-all bit, so the first executeBindings
        // fills every bound text.
        invalidateAll();
    }

    @NonNull
    public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the other overloads that take no component do the
        // same.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommitOrderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_commit_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.activity_commit_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommitOrderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommitOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag for this layout's single variant; any other
        // view, or one with no tag, throws.
        if ("layout/activity_commit_order_0".equals(view.getTag())) {
            return new ActivityCommitOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 16, which both masks in executeBindings contain, so every text is
            // recomputed; the child is invalidated separately.
            this.mDirtyFlags = 16L;
        }

        this.layoutOrderDetail.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, then also asks the included
            // binding, because its work runs in this binding's pass.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.layoutOrderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 selects packInfo and 15 selects site. Any other id returns false and changes nothing.
        if (13 == variableId) {
            this.setPackInfo((PackInfo) variable);
        } else if (15 == variableId) {
            this.setSite((Site) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPackInfo(@Nullable PackInfo packInfo) {
        // Moves the observer on local field 0 to the new object, so later changes in packInfo come
        // back through onFieldChange.
        this.updateRegistration(0, packInfo);
        this.mPackInfo = packInfo;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Id 13 is the same one setVariable accepts for packInfo, so listeners on this binding
        // learn of the swap.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public PackInfo getPackInfo() {
        return this.mPackInfo;
    }

    public void setSite(@Nullable Site site) {
        // Only stores the reference: no flag is set and no rebind is asked, and executeBindings
        // never reads mSite.
        this.mSite = site;
    }

    @Nullable
    public Site getSite() {
        return this.mSite;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe on the same lifecycle.
        this.layoutOrderDetail.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangePackInfo((PackInfo) object, fieldId);
                break;
            case 1:
                changed = this.onChangeLayoutOrderDetail((PopTicketOrderDetailBinding) object, fieldId);
                break;
            case 2:
                changed = this.onChangeSite((Site) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Field id 0 means the whole object changed and sets bit 1, which refreshes all four texts.
     * Field id 14 sets only bit 8, which refreshes the entry time and validity texts, not the
     * name. For any other field it returns false, so no rebind happens.
     */
    private boolean onChangePackInfo(PackInfo PackInfo, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else if (fieldId == 14) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeLayoutOrderDetail(PopTicketOrderDetailBinding LayoutOrderDetail, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeSite(Site Site, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear together under the lock: a change that arrives while views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PackInfo packInfo = this.mPackInfo;
        String packInfoName = null;
        Long packInfoSelectTimeMills = null;
        int packInfoValidDays = 0;
        String ticketCategoryText = null;
        String enterTimeText = null;
        String validDaysText = null;

        // 25 is 16|8|1. For example, a field-14 change gives flags 8, and 8 & 25 = 8, so this
        // block runs, but 8 & 17 = 0, so the name-based texts are skipped.
        if ((dirtyFlags & 25L) != 0L) {
            if ((dirtyFlags & 17L) != 0L) {
                if (packInfo != null) {
                    packInfoName = packInfo.name;
                }

                // Runs only for a whole-object change or invalidate-all (17 = 16|1). With a null
                // packInfo the name passed to the format stays null.
                ticketCategoryText = String.format(this.mboundView2.getResources().getString(R.string.ticket_category), packInfoName);
            }

            if (packInfo != null) {
                packInfoSelectTimeMills = packInfo.getSelectTimeMills();
                packInfoValidDays = packInfo.valid_days;
            }

            // A null packInfo or a null time gives 0 here, so both formatters still receive a
            // number.
            long selectTimeMills = ViewDataBinding.safeUnbox(packInfoSelectTimeMills);
            String formattedTimeInDay = FormatUtil.formatTimeInDay(selectTimeMills);
            String formattedExpiredDays = DataBindingUtil.formatExpiredDays(selectTimeMills, packInfoValidDays);
            enterTimeText = String.format(this.mboundView3.getResources().getString(R.string.enter_time2), formattedTimeInDay);
            validDaysText = String.format(this.mboundView4.getResources().getString(R.string.valid_days), formattedExpiredDays);
        }

        if ((dirtyFlags & 17L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, ticketCategoryText);
            TextViewBindingAdapter.setText(this.tvName, packInfoName);
        }

        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, enterTimeText);
            TextViewBindingAdapter.setText(this.mboundView4, validDaysText);
        }

        // Runs last, so the included order-detail layout updates in the same pass as this one.
        this.executeBindingsOn(this.layoutOrderDetail);
    }
}
