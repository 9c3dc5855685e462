/*
 * Binds a filter panel that holds two NoNestedRecyclerView lists plus a reset button and a confirm
 * button, exposing them as typed fields. The constructor lets the data-binding runtime map the
 * inflated tree into five slots: the root at slot 0 and the four ids at slots 1 to 4, in
 * sViewsWithIds order. It then casts each slot to its field. The layout has no variables, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only clears mDirtyFlags.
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
import android.widget.Button;
import android.widget.LinearLayout;
import syvanix.com.cqtravel.view.NoNestedRecyclerView;

import syvanix.com.cqtravel.R;

/**
 * Binding for site_other_filter_layout: star level and label choices with reset and confirm buttons; no variables.
 */
public class SiteOtherFilterLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots as recyclerViewLevel 1, recyclerViewMore 2, btn_reset 3 and btn_sure 4;
        // a slot number changed here must change with its cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewLevel, 1);
        sViewsWithIds.put(R.id.recyclerViewMore, 2);
        sViewsWithIds.put(R.id.btn_reset, 3);
        sViewsWithIds.put(R.id.btn_sure, 4);
    }

    @NonNull
    public final Button btnReset;
    @NonNull
    public final Button btnSure;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NoNestedRecyclerView recyclerViewLevel;
    @NonNull
    public final NoNestedRecyclerView recyclerViewMore;
    private long mDirtyFlags = -1L;

    public SiteOtherFilterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        this.recyclerViewLevel = (NoNestedRecyclerView) bindings[1];
        this.recyclerViewMore = (NoNestedRecyclerView) bindings[2];
        this.btnReset = (Button) bindings[3];
        this.btnSure = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so requestRebind does not run while this binding's monitor is
        // held.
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
    public static SiteOtherFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<SiteOtherFilterLayoutBinding>inflate(inflater, R.layout.site_other_filter_layout, root, attachToRoot);
    }

    @NonNull
    public static SiteOtherFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiteOtherFilterLayoutBinding bind(@NonNull View view) {
        // The tag must equal this layout's marker exactly; any other view, or one with a null tag,
        // raises a RuntimeException.
        if (!"layout/site_other_filter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SiteOtherFilterLayoutBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
