/*
 * Wraps the order bill detail layout: a status line, an invoice request text, a description, an
 * arrow image and a detail RecyclerView, all inside a linear root that is also exposed. Views are
 * found once, in the constructor, from the slots mapBindings fills using the static id table. With
 * no bound variables, the flag methods only report whether a rebind was requested, and
 * executeBindings leaves every view untouched.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

public class LayoutOrderDrawingBillBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 are for the id views; slot 0 holds the root, which is why linearDetail is
        // cast from bindings[0].
        sViewsWithIds.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.tv_ask_invoice, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.recyclerViewDetail, 5);
    }
    /**
     * All bits set until invalidateAll in the constructor replaces them with bit 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout linearDetail;
    @NonNull
    public final RecyclerView recyclerViewDetail;
    @NonNull
    public final TextView tvAskInvoice;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvStatus;

    public LayoutOrderDrawingBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[4];
        this.linearDetail = (LinearLayout) bindings[0];
        // The root's layout tag, already checked by bind, is cleared; setRootTag below stores this
        // binding on the root instead.
        this.linearDetail.setTag(null);
        this.recyclerViewDetail = (RecyclerView) bindings[5];
        this.tvAskInvoice = (TextView) bindings[2];
        this.tvDesc = (TextView) bindings[3];
        this.tvStatus = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole flag; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, from construction until the first executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing to store here; every call returns true whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the binding's lock with invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutOrderDrawingBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing the component on lets DataBindingUtil build this binding for the inflated view; the
     * parent is only attached to when attachToRoot is true.
     */
    @NonNull
    public static LayoutOrderDrawingBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutOrderDrawingBillBinding)DataBindingUtil.<LayoutOrderDrawingBillBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.layout_order_drawing_bill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutOrderDrawingBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the view comes back detached and goes through bind's tag check.
     */
    @NonNull
    public static LayoutOrderDrawingBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.layout_order_drawing_bill, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutOrderDrawingBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderDrawingBillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag naming this layout passes; any other value, including null, raises a
        // RuntimeException that prints the tag found.
        if (!"layout/layout_order_drawing_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderDrawingBillBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
