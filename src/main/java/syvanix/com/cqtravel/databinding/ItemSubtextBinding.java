/*
 * Binds a layout whose root is itself the TextView. With no child ids mapped, mapBindings fills
 * one slot, and that view becomes the public subtext field. The dirty flag follows the usual path,
 * set by invalidateAll and cleared by executeBindings, with nothing evaluated between.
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
import android.widget.TextView;

import syvanix.com.cqtravel.R;

/**
 * Binding for item_subtext, one line under an assistant text; the root is the text view.
 */
public class ItemSubtextBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Holds the root view itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final TextView subtext;
    /**
     * All bits start set, so the binding is pending until its first rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemSubtextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot, holding the root TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.subtext = (TextView) bindings[0];
        // Clears the root's inflation tag; setRootTag then attaches the binding to the same view.
        this.subtext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit, since there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still queued.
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
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind consists of this reset and nothing more.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSubtextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ItemSubtextBinding>inflate(inflater, R.layout.item_subtext, root, attachToRoot);
    }

    @NonNull
    public static ItemSubtextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller adds the text view to its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubtextBinding bind(@NonNull View view) {
        // A null or mismatched tag throws here.
        if (!"layout/item_subtext_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubtextBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
