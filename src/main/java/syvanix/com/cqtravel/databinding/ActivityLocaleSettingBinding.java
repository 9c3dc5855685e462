/*
 * Builds typed view references for the activity_locale_setting layout: a root CoordinatorLayout, a
 * Toolbar, and a nested ContentLocaleSettingBinding for the included content_locale_setting
 * layout. The static inflate and bind methods all end in the constructor. The constructor places
 * the views from mapBindings into fields according to the slot numbers set in the static block. A
 * lock-guarded dirty-flag word tracks pending work. Invalidation, pending checks, the lifecycle
 * owner and rebinds are forwarded to the nested content binding, so both move together.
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

public class ActivityLocaleSettingBinding extends ViewDataBinding {

    /**
     * Says which layouts are included and where: the slot-0 view includes content_locale_setting,
     * whose binding sits in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Ids of plain views mapped to slots; only the toolbar, at slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    public final ContentLocaleSettingBinding content;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bit 0 (value 1) means the content binding reported a change, and bit 1 (value 2) means full
     * invalidation. The initial -1 has every bit set, so the binding counts as pending until
     * rebound.
     */
    private long mDirtyFlags = -1;

    public ActivityLocaleSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, number 0, which is the content binding; its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 3 slots: root, included content, toolbar.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        content = (ContentLocaleSettingBinding) bindings[1];
        // Makes content a child of this binding in the base class.
        setContainedBinding(this.content);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Drops the tag bind() verified, before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, so a pending bit 0 is discarded: flags become 2, not 3.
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
        // With this binding's flags at zero, only the included content binding can still be
        // pending.
        return content.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables live here; any id hits default and returns true with nothing stored.
        switch (variableId) {

            default:
                return true;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout's binding on the same owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((ContentLocaleSettingBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContent(ContentLocaleSettingBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // ORs in bit 0 so an invalidation already pending is kept, e.g. 2 becomes 3.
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
            // Read and reset inside the lock, so a change during the rebind leaves bits for the
            // following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With no expressions here, a rebind only runs the included content binding's pending
        // bindings.
        executeBindingsOn(content);
    }

    @NonNull
    public static ActivityLocaleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLocaleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so the result is cast.
        return (ActivityLocaleSettingBinding)DataBindingUtil.<ActivityLocaleSettingBinding>inflate(inflater, R.layout.activity_locale_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLocaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLocaleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent; the result is checked through bind().
        return bind(inflater.inflate(R.layout.activity_locale_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLocaleSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLocaleSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout. A view already bound is also rejected, since the
        // constructor cleared its tag.
        if (!"layout/activity_locale_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityLocaleSettingBinding(bindingComponent, view);
    }
    static {
        // Size 3 matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"content_locale_setting"}, new int[] {1}, new int[] {R.layout.content_locale_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
}
