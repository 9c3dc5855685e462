/*
 * Holds typed references to the views of an invoice request form without binding any data. The
 * root layout is the only tagged view; the toolbar, two radio buttons, four EditTexts and two
 * TextViews are found by resource id. The dirty-flag bookkeeping is kept, but executeBindings only
 * clears the flags, and setVariable accepts any id. Every static inflate and bind factory ends in
 * the constructor once the root's layout tag has been checked.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

public class ActivityApplyInvoiceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 9 are filled by resource id; slot 0 is left for the root layout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rb1, 2);
        sViewsWithIds.put(R.id.rb2, 3);
        sViewsWithIds.put(R.id.et_invoice_head, 4);
        sViewsWithIds.put(R.id.et_tax, 5);
        sViewsWithIds.put(R.id.tv_tax_content, 6);
        sViewsWithIds.put(R.id.tv_tax_price, 7);
        sViewsWithIds.put(R.id.et_email, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
    }
    // views
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etInvoiceHead;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etTax;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTaxContent;
    @NonNull
    public final TextView tvTaxPrice;


    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the single
     * flag 0x1.
     */
    private long dirtyFlags = -1;
    public ActivityApplyInvoiceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etEmail = (EditText) bindings[8];
        this.etInvoiceHead = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[9];
        this.etTax = (EditText) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep their own tags.
        this.rootLayout.setTag(null);
        this.rb1 = (RadioButton) bindings[2];
        this.rb2 = (RadioButton) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvTaxContent = (TextView) bindings[6];
        this.tvTaxPrice = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until the next pass
                // clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true for every id without storing anything, because the class holds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views; the pass only resets the flags so
        // hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityApplyInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout, optionally under the given
        // parent, and creates the binding.
        return (ActivityApplyInvoiceBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_apply_invoice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplyInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyInvoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_apply_invoice, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplyInvoiceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyInvoiceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with a RuntimeException
        // naming the tag it found.
        if (!"layout/activity_apply_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyInvoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
