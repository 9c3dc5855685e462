/*
 * Holds typed references to the empty_layout view tree: an ImageView, a description TextView and a
 * TextView used as a create button, all under a root LinearLayout. What the view shows and whether
 * the button is visible are set by whatever code uses these fields, because the binding has no
 * variables. The constructor fills the fields from a four-slot mapBindings array, links the
 * binding to the root and marks it dirty; each later pass only clears that mark.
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
 * Binding for empty_layout, the view EmptyViewHelper builds: image, description and an optional
 * button; no variables.
 */
public class EmptyLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 follow the root, which is slot 0. The order of these entries fixes which
        // cast reads which slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_create, 3);
    }

    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCreate;
    @NonNull
    public final TextView tvDesc;
    /**
     * Starts with every bit set, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public EmptyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the image, the description and the button.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag means a later bind on the same view throws.
        this.mboundView0.setTag(null);
        this.ivEmpty = (ImageView) bindings[1];
        this.tvDesc = (TextView) bindings[2];
        this.tvCreate = (TextView) bindings[3];
        setRootTag(root);
        // Triggers the first pass, which only zeroes mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized on this, like every other access to mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass just resets the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<EmptyLayoutBinding>inflate(inflater, R.layout.empty_layout, root, attachToRoot);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View view) {
        // Views without the empty_layout tag string, including those whose tag is null, make bind
        // throw.
        if (!"layout/empty_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyLayoutBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
