/*
 * Gives typed handles to the custom_dialog_layout view tree: a root LinearLayout, the message
 * TextView, and two TextViews used as the negative and positive buttons. Click handling and text
 * come from the code holding these fields, since the binding has no variables and its pass writes
 * nothing. The constructor fills all four fields from a mapBindings array, ties the binding to the
 * root and requests one pass.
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
 * Binding for custom_dialog_layout, the view of CustomDialog: message text, negative and positive
 * buttons; no variables.
 */
public class CustomDialogLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3, since slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.btn_negative, 2);
        sViewsWithIds.put(R.id.btn_positive, 3);
    }

    @NonNull
    public final TextView btnNegative;
    @NonNull
    public final TextView btnPositive;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    /**
     * Set to -1 so that hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public CustomDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the message, then the negative and positive buttons. The casts
        // below depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After the plain tag is dropped, bind rejects this root if it is called again.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.btnNegative = (TextView) bindings[2];
        this.btnPositive = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass that only clears the flag.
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
        // Reads under the lock that guards every change to mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because nothing is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No text or listeners are set here; the flags are just reset.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<CustomDialogLayoutBinding>inflate(inflater, R.layout.custom_dialog_layout, root, attachToRoot);
    }

    @NonNull
    public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view stays detached until it is set as the dialog's
        // content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogLayoutBinding bind(@NonNull View view) {
        // Only a root tagged for custom_dialog_layout is accepted; anything else, including null,
        // throws.
        if (!"layout/custom_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomDialogLayoutBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
