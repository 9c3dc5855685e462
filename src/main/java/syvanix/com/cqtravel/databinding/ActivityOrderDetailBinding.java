/*
 * Binds an order detail screen: it holds the views of the activity_order_detail layout, takes an
 * Order and a Site as variables, and writes their fields into texts and visibilities. Setters and
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and refreshes just the groups of views whose inputs changed. The Site, the
 * order's PackInfo and the included PopTicketOrderDetailBinding are observed through local field
 * slots 2, 1 and 0, so their change events mark work without any setter call. The included binding
 * is invalidated, given the lifecycle owner and executed together with this one.
 */
package syvanix.com.cqtravel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.PackInfo;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataBindingUtil;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final Button btnOrder;
    @NonNull
    public final Button btnRefund;
    @NonNull
    public final Button btnReorder;
    @NonNull
    public final CardView cardBottom;
    @NonNull
    public final TextView etIdCard;
    @NonNull
    public final TextView etPhoneNumber;
    @NonNull
    public final TextView etPickManName;
    @NonNull
    public final FrameLayout frameCertificate;
    @NonNull
    public final FrameLayout frameStatus;
    @NonNull
    public final ImageView ivArrow;
    /**
     * Included layout binding taken from slot 20; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all call into it without a null check.
     */
    @Nullable
    public final PopTicketOrderDetailBinding layoutOrderDetail;
    @NonNull
    public final LinearLayout linearCoupon;
    @NonNull
    public final LinearLayout linearDetail;
    @NonNull
    public final LinearLayout linearPay;
    @NonNull
    public final LinearLayout linearSiteInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @Nullable
    private Order mOrder;
    @Nullable
    private Site mSite;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCouponDesc;
    @NonNull
    public final TextView tvFeeName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSiteName;

    static {
        // Reserves 37 binding slots. Slot 20 holds the included pop_ticket_order_detail binding,
        // which is placed inside the tagged view at slot 18, the one stored as mboundView18.
        sIncludes = new IncludedLayouts(37);
        sIncludes.setIncludes(18, new String[]{"pop_ticket_order_detail"}, new int[]{20}, new int[]{R.layout.pop_ticket_order_detail});
        // Views that the layout marks only by id, not by binding tag, are mapped to slots 21 to 36
        // so the constructor can pick them out of the mapBindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.refreshLayout, 22);
        sViewsWithIds.put(R.id.frame_status, 23);
        sViewsWithIds.put(R.id.frame_certificate, 24);
        sViewsWithIds.put(R.id.linear_coupon, 25);
        sViewsWithIds.put(R.id.tv_fee_name, 26);
        sViewsWithIds.put(R.id.tv_coupon_desc, 27);
        sViewsWithIds.put(R.id.linear_site_info, 28);
        sViewsWithIds.put(R.id.backgroundView, 29);
        sViewsWithIds.put(R.id.linear_pay, 30);
        sViewsWithIds.put(R.id.card_bottom, 31);
        sViewsWithIds.put(R.id.linear_detail, 32);
        sViewsWithIds.put(R.id.iv_arrow, 33);
        sViewsWithIds.put(R.id.btn_order, 34);
        sViewsWithIds.put(R.id.btn_reorder, 35);
        sViewsWithIds.put(R.id.btn_refund, 36);
    }

    /**
     * Bit meanings: 1 is the included layout, 2 the order's pack info, 4 the site, 8 the order and
     * 16 a full invalidation. Larger bits appear only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots: 0 for the included layout, 1 for the order's
        // pack info and 2 for the site.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns an array indexed by slot: tagged views at 0 to 19,
        // the included binding at 20 and id-only views at 21 to 36, matching the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.backgroundView = (View) bindings[29];
        this.btnOrder = (Button) bindings[34];
        this.btnRefund = (Button) bindings[36];
        this.btnReorder = (Button) bindings[35];
        this.cardBottom = (CardView) bindings[31];
        this.etIdCard = (TextView) bindings[10];
        // Binding tags on the mapped views are cleared after lookup; the root is tagged again by
        // setRootTag below.
        this.etIdCard.setTag(null);
        this.etPhoneNumber = (TextView) bindings[11];
        this.etPhoneNumber.setTag(null);
        this.etPickManName = (TextView) bindings[9];
        this.etPickManName.setTag(null);
        this.frameCertificate = (FrameLayout) bindings[24];
        this.frameStatus = (FrameLayout) bindings[23];
        this.ivArrow = (ImageView) bindings[33];
        this.layoutOrderDetail = (PopTicketOrderDetailBinding) bindings[20];
        // Registers the included binding, so its change events reach onFieldChange with local
        // field id 0.
        setContainedBinding(this.layoutOrderDetail);
        this.linearCoupon = (LinearLayout) bindings[25];
        this.linearDetail = (LinearLayout) bindings[32];
        this.linearPay = (LinearLayout) bindings[30];
        this.linearSiteInfo = (LinearLayout) bindings[28];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[22];
        this.toolbar = (Toolbar) bindings[21];
        this.tvCouponDesc = (TextView) bindings[27];
        this.tvFeeName = (TextView) bindings[26];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPrice = (TextView) bindings[19];
        this.tvPrice.setTag(null);
        this.tvSiteName = (TextView) bindings[12];
        this.tvSiteName.setTag(null);
        setRootTag(root);
        // Sets bit 16 and schedules the first bind, so the first pass fills every view from
        // whatever variables are set, including the null-order state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 overlaps the masks 26, 24 and 20 used in executeBindings, so every view group
            // is recomputed; for example 16 & 24 is 16, which is non-zero.
            this.mDirtyFlags = 16;
        }
        // The included binding is invalidated as well, since executeBindings only runs it through
        // executeBindingsOn.
        this.layoutOrderDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here, because executeBindings
        // flushes it in the same pass.
        return this.layoutOrderDetail.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 selects the order and 15 the site; any other id returns false, telling the caller
        // this binding has no such variable.
        if (12 == variableId) {
            setOrder((Order) variable);
        } else if (15 == variableId) {
            setSite((Site) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the order and sets bit 8 without registering the Order for observation. Edits inside
     * an existing Order only reach the views after another setOrder call or invalidateAll; only
     * its pack info is observed, and that registration happens in executeBindings.
     */
    public void setOrder(@Nullable Order Order) {
        mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        // Notifies listeners of this binding's own property 12, then requests a rebind; the views
        // themselves are updated later in executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    public void setSite(@Nullable Site Site) {
        // Points observation slot 2 at the new site before storing it, so later change events from
        // this Site arrive at onChangeSite and set bit 4 again.
        updateRegistration(2, Site);
        this.mSite = Site;
        synchronized (this) {
            // Bit 4 falls only inside mask 20, so a new site refreshes the site texts but not the
            // order or pack info views.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public Site getSite() {
        return mSite;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included layout follows the same lifecycle.
        this.layoutOrderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding. The return
        // value reports whether the event marked anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutOrderDetail((PopTicketOrderDetailBinding) object, fieldId);
            case 1:
                return onChangeOrderPackInfo((PackInfo) object, fieldId);
            case 2:
                return onChangeSite((Site) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutOrderDetail(PopTicketOrderDetailBinding LayoutOrderDetail, int fieldId) {
        // Only fieldId 0 counts as a change; events for other property ids return false and leave
        // the flags untouched. Bit 1 matches none of the masks in executeBindings, so it changes
        // no view there; the included views are refreshed by executeBindingsOn at the end of that
        // pass.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeOrderPackInfo(PackInfo OrderPackInfo, int fieldId) {
        // Bit 2 is inside mask 26 but not 24. A pack info change therefore recomputes only the
        // refund, usage, exchange address and project name views, not the order fields or the
        // price.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSite(Site Site, int fieldId) {
        // Follows the same fieldId rule as the other callbacks and sets the same bit 4 that
        // setSite sets.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them in one locked step. A setter called while the views are
        // being written then sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The locals start as null, 0 or false. Each group of views below is written only under
        // the same mask that computed its values, so defaults from a skipped block are never
        // applied.
        String contactNumberText = null;
        String refundText = null;
        String orderPackInfoDesRefund = null;
        String orderIdNumber = null;
        String orderContactName = null;
        String orderValidDate = null;
        int mboundView1Visibility = 0;
        int mboundView8Visibility = 0;
        String usageText = null;
        PackInfo orderPackInfo = null;
        String exchangeAddressText = null;
        String ticketCount = null;
        String siteName = null;
        int refundVisibility = 0;
        int exchangeAddressVisibility = 0;
        String orderPackInfoDesUsage = null;
        String siteOperationTime = null;
        String contactNumberFormatted = null;
        int usageVisibility = 0;
        int amount = 0;
        String openingTimeFormatted = null;
        int ticketProjectNameVisibility = 0;
        Order order = this.mOrder;
        String orderPackInfoDesExchangeAddress = null;
        Site site = this.mSite;
        String siteContactNumber = null;
        String siteDescription = null;
        boolean operationTimeNonNull = false;
        String orderPackInfoName = null;
        int expiredTimeVisibility = 0;
        String operationTimeText = null;
        String expiredTimeText = null;
        String orderContactPhone = null;
        String ticketProjectNameText = null;
        String priceText = null;
        boolean contactNumberNonNull = false;

        // Order or its pack info changed
        if ((dirtyFlags & 26) != 0) {
            // Order itself changed
            if ((dirtyFlags & 24) != 0) {
                // With a null order these fields stay null and amount stays 0.
                if (order != null) {
                    orderIdNumber = order.id_number;
                    orderContactName = order.contact_name;
                    orderValidDate = order.valid_date;
                    amount = order.amount;
                    orderContactPhone = order.contact_phone;
                }
                // calculateTicketCount and getOrderDetailValidDate receive the order even when it
                // is null.
                boolean orderNull = order == null;
                ticketCount = DataBindingUtil.calculateTicketCount(order);
                boolean orderNonNull = order != null;
                String validDate = DataBindingUtil.getOrderDetailValidDate(order);
                if ((dirtyFlags & 24) != 0) {
                    if (orderNull) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((dirtyFlags & 24) != 0) {
                    if (orderNonNull) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                boolean orderValidDateNonNull = orderValidDate != null;
                // When the order is null, amount is still 0, so the price text is built from 0.
                priceText = DataBindingUtil.formatPriceInStr(amount);
                // With no order, mboundView8 gets View.GONE (8) and takes no space, while
                // mboundView1 gets View.INVISIBLE (4) and keeps its space.
                if (orderNull) {
                    mboundView8Visibility = 8;
                } else {
                    mboundView8Visibility = 0;
                }
                if (orderNonNull) {
                    mboundView1Visibility = 0;
                } else {
                    mboundView1Visibility = 4;
                }
                // The text is built from getOrderDetailValidDate, but its visibility below depends
                // on the raw order.valid_date being non-null.
                expiredTimeText = String.format(this.mboundView3.getResources().getString(R.string.expired_time), validDate);
                if ((dirtyFlags & 24) != 0) {
                    if (orderValidDateNonNull) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if (orderValidDateNonNull) {
                    expiredTimeVisibility = 0;
                } else {
                    expiredTimeVisibility = 8;
                }
            }
            // This runs for bit 2 as well as bits 8 and 16, so the pack info is read again from
            // the current order whenever it reports a change.
            if (order != null) {
                orderPackInfo = order.pack_info;
            }
            // Re-points slot 1 at the current pack info on each pass, passing null when there is
            // no order or no pack info. Swapping in an order with a different pack info moves
            // observation to the new one.
            updateRegistration(1, orderPackInfo);
            if (orderPackInfo != null) {
                orderPackInfoDesRefund = orderPackInfo.des_refund;
                orderPackInfoDesUsage = orderPackInfo.des_usage;
                orderPackInfoDesExchangeAddress = orderPackInfo.des_exchange_address;
                orderPackInfoName = orderPackInfo.name;
            }
            refundText = String.format(this.mboundView17.getResources().getString(R.string.usage), orderPackInfoDesRefund);
            boolean orderPackInfoDesRefundNull = orderPackInfoDesRefund == null;
            // Each template is filled even when its argument is null; the matching visibility
            // below then hides that view with View.GONE.
            usageText = String.format(this.mboundView4.getResources().getString(R.string.usage), orderPackInfoDesUsage);
            boolean orderPackInfoDesUsageNonNull = orderPackInfoDesUsage != null;
            exchangeAddressText = String.format(this.mboundView5.getResources().getString(R.string.exchange_address), orderPackInfoDesExchangeAddress);
            boolean orderPackInfoDesExchangeAddressNonNull = orderPackInfoDesExchangeAddress != null;
            boolean orderPackInfoNameNonNull = orderPackInfoName != null;
            ticketProjectNameText = String.format(this.mboundView6.getResources().getString(R.string.ticket_project_name), orderPackInfoName);
            if ((dirtyFlags & 26) != 0) {
                if (orderPackInfoDesRefundNull) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (orderPackInfoDesUsageNonNull) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (orderPackInfoDesExchangeAddressNonNull) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (orderPackInfoNameNonNull) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            // The refund visibility is applied to the container mboundView16, while usage,
            // exchange address and project name hide the text view itself.
            if (orderPackInfoDesRefundNull) {
                refundVisibility = 8;
            } else {
                refundVisibility = 0;
            }
            if (orderPackInfoDesUsageNonNull) {
                usageVisibility = 0;
            } else {
                usageVisibility = 8;
            }
            if (orderPackInfoDesExchangeAddressNonNull) {
                exchangeAddressVisibility = 0;
            } else {
                exchangeAddressVisibility = 8;
            }
            if (orderPackInfoNameNonNull) {
                ticketProjectNameVisibility = 0;
            } else {
                ticketProjectNameVisibility = 8;
            }
        }
        // Site changed
        if ((dirtyFlags & 20) != 0) {
            // With a null site every site string stays null, so the opening time and contact
            // number fall back to the not-available strings below.
            if (site != null) {
                siteName = site.getName();
                siteOperationTime = site.getOperation_time();
                siteContactNumber = site.getContact_number();
                siteDescription = site.getDescription();
            }
            operationTimeNonNull = siteOperationTime != null;
            contactNumberNonNull = siteContactNumber != null;
            if ((dirtyFlags & 20) != 0) {
                // Bits 4194304 and 64 are set on the local copy only, to record that an operation
                // time and a contact number exist. The formatting steps below test them, so a
                // template is filled only when there is a real value.
                if (operationTimeNonNull) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            if ((dirtyFlags & 20) != 0) {
                if (contactNumberNonNull) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        // Example: a pass with only bit 4 and a site that has a contact number but no operation
        // time. 4 & 20 is non-zero, bit 64 is set and the number is formatted, while bit 4194304
        // stays clear and the text becomes operation_time_not_available.
        if ((dirtyFlags & 64) != 0) {
            contactNumberFormatted = String.format(this.mboundView14.getResources().getString(R.string.contact_number), siteContactNumber);
        }
        if ((dirtyFlags & 4194304) != 0) {
            openingTimeFormatted = String.format(this.mboundView13.getResources().getString(R.string.opening_time), siteOperationTime);
        }
        // Chooses the formatted text when the value exists and otherwise the not-available string.
        if ((dirtyFlags & 20) != 0) {
            if (contactNumberNonNull) {
                contactNumberText = contactNumberFormatted;
            } else {
                contactNumberText = this.mboundView14.getResources().getString(R.string.contact_number_not_available);
            }
            if (operationTimeNonNull) {
                operationTimeText = openingTimeFormatted;
            } else {
                operationTimeText = this.mboundView13.getResources().getString(R.string.operation_time_not_available);
            }
        }
        // Order views are written only when bit 8 or 16 is set, matching the block that computed
        // their values. After a pack info change alone they keep their current text.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.etIdCard, orderIdNumber);
            TextViewBindingAdapter.setText(this.etPhoneNumber, orderContactPhone);
            TextViewBindingAdapter.setText(this.etPickManName, orderContactName);
            this.mboundView1.setVisibility(mboundView1Visibility);
            TextViewBindingAdapter.setText(this.mboundView3, expiredTimeText);
            this.mboundView3.setVisibility(expiredTimeVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, ticketCount);
            this.mboundView8.setVisibility(mboundView8Visibility);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
        }
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, operationTimeText);
            TextViewBindingAdapter.setText(this.mboundView14, contactNumberText);
            TextViewBindingAdapter.setText(this.mboundView15, siteDescription);
            // The same site name is written into both tvName and tvSiteName.
            TextViewBindingAdapter.setText(this.tvName, siteName);
            TextViewBindingAdapter.setText(this.tvSiteName, siteName);
        }
        // Mask 26 covers invalidation, a new order and a pack info change, which are the three
        // cases that recompute these values.
        if ((dirtyFlags & 26) != 0) {
            this.mboundView16.setVisibility(refundVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, refundText);
            TextViewBindingAdapter.setText(this.mboundView4, usageText);
            this.mboundView4.setVisibility(usageVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, exchangeAddressText);
            this.mboundView5.setVisibility(exchangeAddressVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, ticketProjectNameText);
            this.mboundView6.setVisibility(ticketProjectNameVisibility);
        }
        // Runs the included binding last, in the same pass, so its pending changes are flushed
        // together with this layout's changes.
        executeBindingsOn(this.layoutOrderDetail);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with the library.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then hands the root
        // to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals layout/activity_order_detail_0 is accepted. Any other view,
        // including one with no tag, throws a RuntimeException that names the tag it found.
        if ("layout/activity_order_detail_0".equals(view.getTag())) {
            return new ActivityOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
