/*
 * Exposes the root LinearLayout and one TextView of an inflated layout as fields, with no
 * variables to bind, so the binding never writes text into tvCertificationStatus itself. The
 * constructor finds the views through mapBindings and casts them by the slot numbers fixed in the
 * static block. It then ties the binding to its root and flags a pending rebind. executeBindings
 * only resets that flag, and hasPendingBindings tells whether that reset has happened since the
 * last invalidateAll.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

/**
 * Binding for layout_order_use_certification_no_paid: the certificate placeholder of an unpaid order; no variables.
 */
public class LayoutOrderUseCertificationNoPaidBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_certification_status takes slot 1, and the constructor's cast of bindings[1] depends
        // on this number.
        sViewsWithIds.put(R.id.tv_certification_status, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCertificationStatus;
    /**
     * The value -1L is replaced by 1 within the constructor, so callers only ever see 1 or 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderUseCertificationNoPaidBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the one id-mapped TextView at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With its marker tag removed, this root is rejected by later calls to the static bind.
        this.mboundView0.setTag(null);
        // A missing tv_certification_status leaves this field null even though it is marked
        // @NonNull.
        this.tvCertificationStatus = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds this lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling the pass does not hold the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns false only after executeBindings has run with no invalidateAll since.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout: nothing to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no view updates, so it only records that nothing is pending.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutOrderUseCertificationNoPaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<LayoutOrderUseCertificationNoPaidBinding>inflate(inflater, R.layout.layout_order_use_certification_no_paid, root, attachToRoot);
    }

    @NonNull
    public static LayoutOrderUseCertificationNoPaidBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout parameters applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderUseCertificationNoPaidBinding bind(@NonNull View view) {
        // The tag check ties bind to views inflated from this exact layout; a mismatch throws a
        // RuntimeException that names the tag found.
        if (!"layout/layout_order_use_certification_no_paid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderUseCertificationNoPaidBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
