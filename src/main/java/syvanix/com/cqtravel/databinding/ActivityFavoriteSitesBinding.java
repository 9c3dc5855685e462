/*
 * Builds typed view references for the activity_favorite_sites layout: a root CoordinatorLayout, a
 * Toolbar, and a nested ContentFavoriteSitesBinding for the included content_favorite_sites
 * layout. Each static inflate and bind path ends in the constructor. The constructor sorts the
 * views that mapBindings finds into fields, using the slot numbers set up in the static block. A
 * dirty-flag word, guarded by the binding's own lock, records pending work. Invalidation, pending
 * checks, the lifecycle owner and rebinds are all passed on to the nested content binding, so the
 * two stay in step.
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

public class ActivityFavoriteSitesBinding extends ViewDataBinding {

    /**
     * Describes which layouts are included and where. The top-level view (slot 0) includes
     * content_favorite_sites, and its binding lands in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expressions to slots; here only the toolbar, at slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    public final ContentFavoriteSitesBinding content;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bit 0 (value 1) marks a change reported by the content binding, and bit 1 (value 2) marks a
     * full invalidation. Starting at -1 sets every bit, so the binding reads as pending before its
     * first rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityFavoriteSitesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0 is the content binding, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1);
        // 3 slots: root, included content, toolbar.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        content = (ContentFavoriteSitesBinding) bindings[1];
        // Registers content as a child binding so the base class treats it as part of this one.
        setContainedBinding(this.content);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending content-change bit (1) is replaced by 2
            // instead of giving 3.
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
        // This binding's flags are clear, so any pending work can only be in the included content
        // binding.
        return content.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding holds no variables, so every id falls to default and true is returned
        // without storing anything.
        switch (variableId) {

            default:
                return true;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout's binding uses the same owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((ContentFavoriteSitesBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContent(ContentFavoriteSitesBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // ORs in bit 0 so an earlier invalidation survives, e.g. 2 becomes 3.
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
            // Read and zeroed under the lock, so a change arriving during the rebind sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate; the only work is running the included
        // content binding's pending bindings.
        executeBindingsOn(content);
    }

    @NonNull
    public static ActivityFavoriteSitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFavoriteSitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so the result is cast.
        return (ActivityFavoriteSitesBinding)DataBindingUtil.<ActivityFavoriteSitesBinding>inflate(inflater, R.layout.activity_favorite_sites, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFavoriteSitesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFavoriteSitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind(), so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_favorite_sites, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFavoriteSitesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFavoriteSitesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout. A view already bound also fails here, because the
        // constructor cleared its tag.
        if (!"layout/activity_favorite_sites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityFavoriteSitesBinding(bindingComponent, view);
    }
    static {
        // Sized 3 to match the slot count given to mapBindings.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"content_favorite_sites"}, new int[] {1}, new int[] {R.layout.content_favorite_sites});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
}
