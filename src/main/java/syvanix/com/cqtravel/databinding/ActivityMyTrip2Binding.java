/*
 * Builds typed view references for the activity_my_trip2 layout: a root CoordinatorLayout, a
 * Toolbar, and a nested ContentMyTrip2Binding for the included content_my_trip2 layout. The static
 * inflate and bind methods all lead to the constructor. The constructor assigns the views found by
 * mapBindings to fields by the slot numbers from the static block. Pending work is kept in a
 * dirty-flag word under the binding's lock. Invalidation, pending checks, lifecycle owner and
 * rebinds are handed on to the nested content binding, keeping the two in step.
 */
package syvanix.com.cqtravel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import syvanix.com.cqtravel.R;

public class ActivityMyTrip2Binding extends ViewDataBinding {

    /**
     * Include table: the slot-0 view includes content_my_trip2, bound in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Plain views by id; only the toolbar, slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    public final ContentMyTrip2Binding content;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bit 0 (value 1) is a change from the content binding, and bit 1 (value 2) is a full
     * invalidation. At -1 every bit is set, so the binding is pending until its first rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityMyTrip2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field (number 0), the content binding, reported through
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 3 slots: root, included content, toolbar.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        content = (ContentMyTrip2Binding) bindings[1];
        // Registers content as a child binding of this one.
        setContainedBinding(this.content);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag bind() checked; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: a pending bit 0 is lost and the flags read 2.
            this.mDirtyFlags = 2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are zero, so pending work can only remain in the content binding.
        return content.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id reaches default and true is returned, storing nothing.
        switch (variableId) {

            default:
                return true;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout's binding gets the same owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((ContentMyTrip2Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContent(ContentMyTrip2Binding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // ORs in bit 0, keeping a pending invalidation: 2 becomes 3.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed under the lock, so changes made during the rebind set bits for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This binding has no expressions, so a rebind only runs the content binding's pending
        // bindings.
        executeBindingsOn(content);
    }

    @NonNull
    public static ActivityMyTrip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyTrip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so the result is cast.
        return (ActivityMyTrip2Binding)DataBindingUtil.<ActivityMyTrip2Binding>inflate(inflater, R.layout.activity_my_trip2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyTrip2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyTrip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflate, then validation through bind().
        return bind(inflater.inflate(R.layout.activity_my_trip2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyTrip2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyTrip2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views from this layout pass. A view already bound fails here, because its tag was
        // cleared in the constructor.
        if (!"layout/activity_my_trip2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityMyTrip2Binding(bindingComponent, view);
    }
    static {
        // 3 matches the slot count used by mapBindings.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"content_my_trip2"}, new int[] {1}, new int[] {R.layout.content_my_trip2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
}
