/*
 * Wraps an inflated recyclerview_cs_user_voice layout: a private LinearLayout root and one public
 * TextView, tvText. The view structure matches RecyclerviewCsUserTextBinding, but this class is
 * tied to a different layout resource and root tag. As a result, bind refuses views inflated from
 * the other layout. Dirty-flag handling only records whether executeBindings has run, since
 * nothing is bound.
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
 * Binding for recyclerview_cs_user_voice, a recognised voice message with an edit button; no variables.
 */
public class RecyclerviewCsUserVoiceBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Single entry: tv_text lands in slot 1, after the root at slot 0.
        sViewsWithIds.put(R.id.tv_text, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvText;
    /**
     * Every bit set, so the new binding reports pending work until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewCsUserVoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, covering the root and the one id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The layout must declare tv_text on a TextView, or this cast throws ClassCastException.
        this.tvText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests a rebind instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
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
    public static RecyclerviewCsUserVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<RecyclerviewCsUserVoiceBinding>inflate(inflater, R.layout.recyclerview_cs_user_voice, root, attachToRoot);
    }

    @NonNull
    public static RecyclerviewCsUserVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewCsUserVoiceBinding bind(@NonNull View view) {
        // The expected tag names this layout, so a view from recyclerview_cs_user_text is rejected
        // even though its views look the same.
        if (!"layout/recyclerview_cs_user_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewCsUserVoiceBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
