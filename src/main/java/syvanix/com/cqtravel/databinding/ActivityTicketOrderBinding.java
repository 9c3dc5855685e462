/*
 * Gives typed access to the ticket order screen's views, which have no bound variables or
 * expressions. The constructor finds eleven views by id and the root linear layout by tag, casting
 * each from a fixed slot of the mapped array. A single dirty bit is set on invalidate and cleared
 * by executeBindings, which updates nothing. Static factories inflate or bind the layout, and bind
 * first checks that the root view's tag names this layout.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityTicketOrderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 11 are fixed here and read back by index in the constructor, so reordering
        // one side alone would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.toolbar, 1);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.tv_name, 2);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.recyclerViewTicketType, 3);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.recyclerViewLabel, 4);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.linear_meta_container, 5);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.linear_enter_time, 6);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.tv_enter_time, 7);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.calendarView, 8);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.recyclerViewBuyCount, 9);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.tv_price, 10);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.btn_order, 11);
    }
    // views
    @NonNull
    public final android.widget.Button btnOrder;
    @NonNull
    public final syvanix.com.cqtravel.view.MyCalendarView calendarView;
    @NonNull
    public final android.widget.LinearLayout linearEnterTime;
    @NonNull
    public final android.widget.LinearLayout linearMetaContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewBuyCount;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewLabel;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewTicketType;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvEnterTime;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;

    public ActivityTicketOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are registered.
        super(bindingComponent, root, 0);
        // 12 slots: root 0 plus eleven id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnOrder = (android.widget.Button) bindings[11];
        this.calendarView = (syvanix.com.cqtravel.view.MyCalendarView) bindings[8];
        this.linearEnterTime = (android.widget.LinearLayout) bindings[6];
        this.linearMetaContainer = (android.widget.LinearLayout) bindings[5];
        // The root is kept private, because code outside only needs the id'd child views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that located the root is cleared after mapping.
        this.mboundView0.setTag(null);
        this.recyclerViewBuyCount = (android.support.v7.widget.RecyclerView) bindings[9];
        this.recyclerViewLabel = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerViewTicketType = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvEnterTime = (android.widget.TextView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[10];
        // Ties this binding to the root view.
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag; no other bits exist for this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock; there are no view updates after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil using this layout's resource id.
        return DataBindingUtil.<ActivityTicketOrderBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.activity_ticket_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind's tag check.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.activity_ticket_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTicketOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTicketOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched tag throws, naming the tag found, instead of casting views from another
        // layout.
        if (!"layout/activity_ticket_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTicketOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
