/*
 * Keeps typed references to the text view and check-mark image of one selectable line, found once
 * when the binding is built. The constructor asks the data-binding runtime to fill a slot array
 * from the inflated tree: the root at slot 0 and the ids in sViewsWithIds at slots 1 and 2. It
 * then casts each slot to its field. With no variables, a rebind only clears mDirtyFlags, leaving
 * the views as callers set them through the public fields.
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
 * Binding for recyclerview_select_change_time, one selectable line with a check mark; no variables.
 */
public class RecyclerviewSelectChangeTimeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
    }

    @NonNull
    public final ImageView ivCheck;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTime;
    private long mDirtyFlags = -1L;

    public RecyclerviewSelectChangeTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root at slot 0 plus the two ids at slots 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, so the layout marker that bind() reads no longer
        // sits on it.
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.ivCheck = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since the layout has no variables; any non-zero value means a
            // rebind is pending.
            mDirtyFlags = 0x1L;
        }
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
            // Resetting to 0 is the whole rebind; hasPendingBindings reports false from here until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerviewSelectChangeTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<RecyclerviewSelectChangeTimeBinding>inflate(inflater, R.layout.recyclerview_select_change_time, root, attachToRoot);
    }

    @NonNull
    public static RecyclerviewSelectChangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewSelectChangeTimeBinding bind(@NonNull View view) {
        // A view not inflated from this layout, or one whose tag is null, fails the check and
        // raises a RuntimeException.
        if (!"layout/recyclerview_select_change_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewSelectChangeTimeBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
