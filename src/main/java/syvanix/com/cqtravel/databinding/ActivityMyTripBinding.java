/*
 * Binds activity_my_trip, whose root holds a toolbar and an included content_my_trip layout with
 * its own ContentMyTripBinding. This outer binding owns that child: it registers it with
 * setContainedBinding and passes it full invalidation, pending checks, the lifecycle owner and
 * every rebind pass. As a result the include refreshes together with its parent. The outer dirty
 * word only records that a pass is due, since there are no variables of its own.
 */
package syvanix.com.cqtravel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import syvanix.com.cqtravel.R;

/**
 * Binding for activity_my_trip: the toolbar and the included content_my_trip (itinerary carousel);
 * no variables of its own.
 */
public class ActivityMyTripBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include lives inside the root at slot 0 and its binding goes into slot 1. The
        // toolbar takes slot 2, giving 3 slots in total.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"content_my_trip"}, new int[] {1}, new int[] {R.layout.content_my_trip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @Nullable
    public final ContentMyTripBinding content;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    public ActivityMyTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields, and local field 0 is the included binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.content = (ContentMyTripBinding) bindings[1];
        // Links the child to this binding as its container before invalidateAll runs, because
        // invalidateAll calls into content.
        setContainedBinding(this.content);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well lets one full refresh cover both layouts.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When the outer flags are clear the answer comes from the child, so pending work inside
        // the include still counts as pending here.
        return content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding runs under the same lifecycle owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; field id 0 means it changed as a whole.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass rather than leaving them for a
        // separate one.
        executeBindingsOn(content);
    }

    @NonNull
    public static ActivityMyTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityMyTripBinding>inflate(inflater, R.layout.activity_my_trip, root, attachToRoot);
    }

    @NonNull
    public static ActivityMyTripBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives an unattached view with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTripBinding bind(@NonNull View view) {
        // The tag must name this layout exactly, or a RuntimeException is thrown and no binding is
        // created.
        if (!"layout/activity_my_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyTripBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
