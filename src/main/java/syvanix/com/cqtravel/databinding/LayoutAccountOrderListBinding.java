/*
 * Holds typed references to the order-list layout's four LinearLayout rows and to the ImageView in
 * each, found by id, so callers can attach listeners or change images directly. Nothing is bound
 * to data: the constructor reserves no observer slots, setVariable stores nothing, and
 * executeBindings only takes and clears the dirty mask. Instances come from the inflate and bind
 * factories, which require the root's layout tag.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import syvanix.com.cqtravel.R;

public class LayoutAccountOrderListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Each id maps to its slot in the bindings array; slot 0 is the root, found from its tag, for
     * 9 slots in all.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linear1, 1);
        viewsWithIds.put(R.id.iv_pay, 2);
        viewsWithIds.put(R.id.linear2, 3);
        viewsWithIds.put(R.id.iv_deal, 4);
        viewsWithIds.put(R.id.linear3, 5);
        viewsWithIds.put(R.id.iv_paid, 6);
        viewsWithIds.put(R.id.linear4, 7);
        viewsWithIds.put(R.id.iv_refund, 8);
    }
    // views
    @NonNull
    public final ImageView ivDeal;
    @NonNull
    public final ImageView ivPaid;
    @NonNull
    public final ImageView ivPay;
    @NonNull
    public final ImageView ivRefund;
    @NonNull
    public final LinearLayout linear1;
    @NonNull
    public final LinearLayout linear2;
    @NonNull
    public final LinearLayout linear3;
    @NonNull
    public final LinearLayout linear4;
    @NonNull
    private final LinearLayout rootLayout;
    
    /**
     * Only bit 0x1 is used, set by invalidateAll; every bit starts set, so bindings count as
     * pending until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    public LayoutAccountOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.ivDeal = (ImageView) bindings[4];
        this.ivPaid = (ImageView) bindings[6];
        this.ivPay = (ImageView) bindings[2];
        this.ivRefund = (ImageView) bindings[8];
        this.linear1 = (LinearLayout) bindings[1];
        this.linear2 = (LinearLayout) bindings[3];
        this.linear3 = (LinearLayout) bindings[5];
        this.linear4 = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only tagged view, so only its tag is cleared; the rows and icons are
        // found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A rebind has no views to update here; it only clears the mask.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing anything, since the class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots, no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing reads the snapshot; clearing the mask is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutAccountOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAccountOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutAccountOrderListBinding)DataBindingUtil.<LayoutAccountOrderListBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.layout_account_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAccountOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAccountOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.layout_account_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutAccountOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAccountOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout tag is refused with a RuntimeException.
        if (!"layout/layout_account_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAccountOrderListBinding(bindingComponent, view);
    }
}
