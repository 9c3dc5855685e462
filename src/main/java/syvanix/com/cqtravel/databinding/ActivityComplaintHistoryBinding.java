/*
 * Holds the complaint history screen's toolbar, tab strip and pager, looked up once when the
 * binding is made. mapBindings fills a four-slot array with the root at slot 0 and the ids listed
 * in sViewsWithIds at slots 1 to 3. The dirty flag drives the rebind cycle: invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import syvanix.com.cqtravel.R;

/**
 * Binding for activity_complaint_history: toolbar, the two complaint tabs and their pager; no
 * variables.
 */
public class ActivityComplaintHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must match the indexes read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    @NonNull
    public final ViewPager container;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    /**
     * -1 has every bit set, so a fresh binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityComplaintHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is cleared so that setRootTag can leave the root carrying this binding
        // instead.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tabs = (TabLayout) bindings[2];
        this.container = (ViewPager) bindings[3];
        setRootTag(root);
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
        // Read under the same lock as the writes, so a flag set on one thread is seen on another.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id returns true with no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityComplaintHistoryBinding>inflate(inflater, R.layout.activity_complaint_history, root, attachToRoot);
    }

    @NonNull
    public static ActivityComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintHistoryBinding bind(@NonNull View view) {
        // Only a view whose tag names this layout's root can be bound; any other tag, null
        // included, throws.
        if (!"layout/activity_complaint_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplaintHistoryBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
