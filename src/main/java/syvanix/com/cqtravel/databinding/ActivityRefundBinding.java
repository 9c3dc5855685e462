/*
 * Binds activity_refund, whose included recyclerview_refund_layout renders an order and a site.
 * This binding holds both variables and hands them to that child. The setters store a value, set
 * its dirty bit and request a rebind. executeBindings then copies the changed values into the
 * child and runs the child's bindings in the same pass. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the child as well. The toolbar and the reason TextView are only
 * exposed as fields, not bound.
 */
package syvanix.com.cqtravel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.BR;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.Site;

/**
 * Binding for activity_refund: toolbar, the included ticket card (given the order and site
 * variables), the refund reason row and the refund button.
 */
public class ActivityRefundBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 slots: the root at 0, the included card's binding at 1, the toolbar at 2 and tvReason
        // at 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"recyclerview_refund_layout"}, new int[] {1}, new int[] {R.layout.recyclerview_refund_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_reason, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final RecyclerviewRefundLayoutBinding ticketLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvReason;
    @Nullable
    private Order mOrder;
    @Nullable
    private Site mSite;
    /**
     * Bits: 0x2 is site, 0x4 is order and 0x8 is invalidate-all; 0x1 is set only by onFieldChange
     * for local field 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityRefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, but only index 1 is ever registered, by setSite.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketLayout = (RecyclerviewRefundLayoutBinding) bindings[1];
        setContainedBinding(this.ticketLayout);
        this.toolbar = (Toolbar) bindings[2];
        this.tvReason = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Marks the card dirty as well, so a full refresh redraws it even if order and site are
        // unchanged.
        ticketLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the ticket card counts as pending for this binding.
        return ticketLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.order == variableId) {
            setOrder((Order) variable);
            return true;
        }
        if (BR.site == variableId) {
            setSite((Site) variable);
            return true;
        }
        return false;
    }

    /**
     * No listener is registered for the Order, so changes made inside an Order object trigger no
     * rebind; only another setOrder call does.
     */
    public void setOrder(@Nullable Order order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    public void setSite(@Nullable Site site) {
        // Site is observed as local field 1, and its whole-object changes set bit 0x2 through
        // onFieldChange.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card receives the same lifecycle owner as this binding.
        ticketLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag = 0;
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
            mDirtyFlags = 0;
        }
        // Both variables go to the included ticket card, which renders them.
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc means order or invalidate-all. After setOrder alone (0x4) this branch runs while
            // 0x4 & 0xa is 0, so the site is not pushed again.
            ticketLayout.setOrder(mOrder);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The first pass after the constructor's invalidateAll (0x8) pushes both values, even
            // when they are still null.
            ticketLayout.setSite(mSite);
        }
        // Runs the card's bindings now, so it shows the values just handed to it within this same
        // pass.
        executeBindingsOn(ticketLayout);
    }

    @NonNull
    public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityRefundBinding>inflate(inflater, R.layout.activity_refund, root, attachToRoot);
    }

    @NonNull
    public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefundBinding bind(@NonNull View view) {
        // A view whose tag is not this layout's causes a RuntimeException, and no binding is
        // created.
        if (!"layout/activity_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
