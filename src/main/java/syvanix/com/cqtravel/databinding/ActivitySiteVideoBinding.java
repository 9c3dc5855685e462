/*
 * Binds the site video layout and exposes its toolbar; no values are bound into views. The dirty
 * flag only records whether a binding pass is pending. invalidateAll sets the flag and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package syvanix.com.cqtravel.databinding;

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
 * Binding for activity_site_video: the toolbar above the fragmentContainer the video fragment goes
 * into; no variables.
 */
public class ActivitySiteVideoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar goes into slot 1 by id. Slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Starts at -1, with every bit set; the constructor's invalidateAll then stores 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySiteVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, so onFieldChange never gets a field to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Even with nothing to bind, this queues one pass, and hasPendingBindings reports true
        // until that pass runs.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySiteVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivitySiteVideoBinding>inflate(inflater, R.layout.activity_site_video, root, attachToRoot);
    }

    @NonNull
    public static ActivitySiteVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySiteVideoBinding bind(@NonNull View view) {
        if (!"layout/activity_site_video_0".equals(view.getTag())) {
            // Rejects any view whose tag is not this layout's root tag, and reports that tag in
            // the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySiteVideoBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
