/*
 * Maps the dialog_register_remind_layout view tree down to its root LinearLayout alone, because
 * sViewsWithIds is null and no child is mapped. The root has no public field, so beyond the base
 * class, all a caller gets is the inflate-and-bind cycle: construct, tag the root, mark dirty and
 * run a pass that only clears the flags.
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

import syvanix.com.cqtravel.R;

/**
 * Binding for dialog_register_remind_layout; HomeActivity shows it without binding and finds
 * btn_register and btn_cancel by id, so it maps only the root.
 */
public class DialogRegisterRemindLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings collects only the root slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set, and the binding reads as pending until executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogRegisterRemindLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses one slot, for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag string that bind looks for, so this root cannot be bound a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a pass that has nothing to set.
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
        // The read shares its lock with the two methods that write the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogRegisterRemindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<DialogRegisterRemindLayoutBinding>inflate(inflater, R.layout.dialog_register_remind_layout, root, attachToRoot);
    }

    @NonNull
    public static DialogRegisterRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is returned detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegisterRemindLayoutBinding bind(@NonNull View view) {
        // Throws for a null tag or for any tag other than the dialog_register_remind_layout
        // string.
        if (!"layout/dialog_register_remind_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRegisterRemindLayoutBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
