/*
 * Binds the complaint-detail screen, which consists of a toolbar and an included content layout,
 * and has no variables of its own. The constructor keeps the included layout as a child binding.
 * Invalidation, the pending check and the lifecycle owner are all passed on to that child.
 * executeBindings only clears this binding's flags and runs the child's pending bindings.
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

public class ActivityComplaintDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root in 0 includes content_complaint_detail, whose binding goes in slot
        // 1, and the toolbar is in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"content_complaint_detail"}, new int[]{1}, new int[]{R.layout.content_complaint_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @Nullable
    public final ContentComplaintDetailBinding content;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bit 1 marks a change reported by the content child and bit 2 marks invalidate-all;
     * executeBindings clears both without reading them.
     */
    private long mDirtyFlags;

    public ActivityComplaintDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the content child, which is id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (ContentComplaintDetailBinding) bindings[1];
        // Registers content as a child so its changes reach onFieldChange and it takes part in
        // this binding's rebinds.
        setContainedBinding(this.content);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityComplaintDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_complaint_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_complaint_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityComplaintDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityComplaintDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; a view from another layout, or one without a tag,
        // throws instead of being mapped into the wrong slots.
        if ("layout/activity_complaint_detail_0".equals(view.getTag())) {
            return new ActivityComplaintDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
            // Invalidating the parent also invalidates content, so the next pass redraws both.
            this.mDirtyFlags = 2L;
        }

        this.content.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in content counts as pending here, because content only runs inside this
        // binding's executeBindings.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, yet every id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeContent((ContentComplaintDetailBinding) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeContent(ContentComplaintDetailBinding Content, int fieldId) {
        boolean changed;
        // Only field id 0 from content marks this binding dirty. Any other field returns false and
        // asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // After the flags are cleared, the child's bindings are the only work done in this pass.
        this.executeBindingsOn(this.content);
    }
}
