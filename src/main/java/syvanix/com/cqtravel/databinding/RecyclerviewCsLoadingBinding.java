/*
 * Wraps an inflated recyclerview_cs_loading layout and exposes its three ImageView children as
 * public fields, while the LinearLayout root stays private. The id table in the static block fixes
 * which slot of the mapped array each view lands in. The constructor then casts those slots into
 * the fields. Dirty-flag handling matches the other bindings: invalidateAll sets a bit and
 * requests a rebind, executeBindings clears it, and nothing is ever written to the views.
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

import syvanix.com.cqtravel.R;

/**
 * Binding for recyclerview_cs_loading: the three animated balls of a pending assistant reply; no variables.
 */
public class RecyclerviewCsLoadingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the array that mapBindings returns. Index 0 is
        // reserved for the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ball, 1);
        sViewsWithIds.put(R.id.iv_ball1, 2);
        sViewsWithIds.put(R.id.iv_ball2, 3);
    }

    @NonNull
    public final ImageView ivBall;
    @NonNull
    public final ImageView ivBall1;
    @NonNull
    public final ImageView ivBall2;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set until executeBindings runs, so a freshly built binding reports pending
     * bindings.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewCsLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three ids in the table at 1 to 3. The count must
        // cover the highest index in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1, 2 and 3 follow the table order: iv_ball, iv_ball1, iv_ball2.
        this.ivBall = (ImageView) bindings[1];
        this.ivBall1 = (ImageView) bindings[2];
        this.ivBall2 = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; the flag set just above stays set until that pass runs.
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
    public static RecyclerviewCsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which creates an instance of this class for this
        // layout resource.
        return android.databinding.DataBindingUtil.<RecyclerviewCsLoadingBinding>inflate(inflater, R.layout.recyclerview_cs_loading, root, attachToRoot);
    }

    @NonNull
    public static RecyclerviewCsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewCsLoadingBinding bind(@NonNull View view) {
        // The constructor clears this tag on the root, so binding the same view twice fails here
        // with a RuntimeException.
        if (!"layout/recyclerview_cs_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewCsLoadingBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
