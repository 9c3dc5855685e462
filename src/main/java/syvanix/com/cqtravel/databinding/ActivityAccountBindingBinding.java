/*
 * Data binding class for the activity_account_binding layout. It wraps a root CoordinatorLayout, a
 * Toolbar and an included content_account_binding layout whose ContentAccountBindingBinding does
 * all the work. Invalidating, pending checks, lifecycle owner and executeBindings all pass through
 * to that include, because this class declares no variables. The static inflate and bind overloads
 * build it from a LayoutInflater or from a view that already carries the expected tag.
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

public class ActivityAccountBindingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    public final ContentAccountBindingBinding content;
    @NonNull
    public final Toolbar toolbar;

    /**
     * All bits set at the start, so the binding is dirty until invalidateAll in the constructor
     * sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three slots: slot 0 holds the root CoordinatorLayout, slot 1 the included binding and
        // slot 2 the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is a child of slot 0 and receives slot 1, inflated from
        // content_account_binding.
        sIncludes.setIncludes(0, new String[]{"content_account_binding"}, new int[]{1}, new int[]{R.layout.content_account_binding});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression and is looked up only by id, into slot 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ActivityAccountBindingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is reserved, for observing the included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (ContentAccountBindingBinding) bindings[1];
        // After this call, changes in the include arrive at onFieldChange as local field 0.
        this.setContainedBinding(this.content);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root's layout tag is cleared after mapping, since it is needed only to find the
        // layout.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 for a full rebind. Bit 0 is left for changes reported by the include.
            this.mDirtyFlags = 2L;
        }

        // The include carries every real binding, so it must be invalidated alongside this one.
        this.content.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while this binding has dirty bits or the include has unexecuted bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.content.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With no variables declared, every id returns true and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;

    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its observers stop with this binding's
        // owner.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed, and other ids return false.
        switch (localFieldId) {
            case 0:
                return this.onChangeContent((ContentAccountBindingBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContent(ContentAccountBindingBinding Content, int fieldId) {
        // Only a whole-object change, field id 0, marks this binding dirty. Other field ids are
        // left to the include.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The dirty flags are swapped to zero under the lock. Nothing reads the saved copy,
            // since the only step is running the include.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The included binding's pending expressions run within this pass.
        ViewDataBinding.executeBindingsOn(this.content);
    }

    @NonNull
    public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent set for the application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAccountBindingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_account_binding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and then binds through the tag-checked bind, so a plain layout fails
        // there.
        return bind(inflater.inflate(R.layout.activity_account_binding, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAccountBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountBindingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_account_binding carries this tag. Any other view throws rather than
        // being mapped into the wrong slots.
        if (!"layout/activity_account_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityAccountBindingBinding(bindingComponent, view);
        }
    }
}
