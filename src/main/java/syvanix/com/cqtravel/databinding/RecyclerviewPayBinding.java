/*
 * Wraps an inflated recyclerview_pay layout with a private LinearLayout root and three public
 * children: ImageView iv, TextView tv and ImageView checkbox. The static id table gives them slots
 * 1 to 3, and the constructor casts each slot into its field. No values are bound: executeBindings
 * only clears mDirtyFlags, so any change to these views has to happen outside the binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

/**
 * Binding for recyclerview_pay, one payment method with its check mark; no variables.
 */
public class RecyclerviewPayBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots in table order: iv is 1, tv is 2, checkbox is 3; slot 0 stays the root.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    /**
     * Typed as ImageView rather than a CompoundButton, so this view has no checked state of its
     * own.
     */
    @NonNull
    public final ImageView checkbox;
    @NonNull
    public final ImageView iv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tv;
    /**
     * All bits set until the first executeBindings, so a new binding counts as pending.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iv = (ImageView) bindings[1];
        this.tv = (TextView) bindings[2];
        // The layout must declare checkbox on an ImageView, or this cast throws
        // ClassCastException.
        this.checkbox = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for a rebind; executeBindings later resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerviewPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<RecyclerviewPayBinding>inflate(inflater, R.layout.recyclerview_pay, root, attachToRoot);
    }

    @NonNull
    public static RecyclerviewPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewPayBinding bind(@NonNull View view) {
        // Only an untouched root of this layout passes; a view bound once has lost the tag and
        // throws a RuntimeException.
        if (!"layout/recyclerview_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewPayBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
