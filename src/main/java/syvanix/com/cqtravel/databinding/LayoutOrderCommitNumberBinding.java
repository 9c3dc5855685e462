/*
 * Binds the code-only redeem block: three TextViews inside a LinearLayout root, with no image. The
 * static table maps tv_name, tv_text and tv_used to slots 1 to 3. The constructor pulls those
 * slots out of the mapBindings array. The dirty bit set by invalidateAll is the only state, and
 * executeBindings just clears it.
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
 * Binding for layout_order_commit_number: the redeem code without QR code and the used/expired line; no variables.
 */
public class LayoutOrderCommitNumberBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_text, 2);
        // Insertion order gives tv_name 1, tv_text 2, tv_used 3; the constructor casts read the
        // same indices.
        sViewsWithIds.put(R.id.tv_used, 3);
    }

    /**
     * Slot 0 is the private root; getRoot returns it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvUsed;
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderCommitNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three mapped ids, so the size is one above the highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the inflation tag so that setRootTag can attach this binding to the root.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvText = (TextView) bindings[2];
        this.tvUsed = (TextView) bindings[3];
        setRootTag(root);
        // Schedules one rebind, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 alone marks the binding dirty, since there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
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
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to run, the rebind ends by clearing the flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutOrderCommitNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<LayoutOrderCommitNumberBinding>inflate(inflater, R.layout.layout_order_commit_number, root, attachToRoot);
    }

    @NonNull
    public static LayoutOrderCommitNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderCommitNumberBinding bind(@NonNull View view) {
        // A view tagged for any other layout, or not tagged at all, throws RuntimeException here.
        if (!"layout/layout_order_commit_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderCommitNumberBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
