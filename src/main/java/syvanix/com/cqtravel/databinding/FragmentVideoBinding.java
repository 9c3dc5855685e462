/*
 * Binds the video screen's inflated views, the keyword box, the list and the chat button, to typed
 * fields. The static id table assigns each child a slot. mapBindings fills a four-slot array, and
 * the constructor copies it into the fields. The one dirty bit is set by invalidateAll and cleared
 * by executeBindings. No variables flow through the binding, so callers drive the views through
 * the fields themselves.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import syvanix.com.cqtravel.R;

/**
 * Binding for fragment_video: the keyword box, the site video list and the chat button; no variables.
 */
public class FragmentVideoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyword, 1);
        sViewsWithIds.put(R.id.videoList, 2);
        // Slots follow insertion order: keyword 1, videoList 2, chatFAB 3, matching the casts in
        // the constructor.
        sViewsWithIds.put(R.id.chatFAB, 3);
    }

    @NonNull
    public final ImageView chatFAB;
    @NonNull
    public final EditText keyword;
    /**
     * The FrameLayout root takes slot 0 and is kept private; getRoot returns the same view.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView videoList;
    /**
     * Starts as all ones so the binding is pending until the first rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus the three mapped ids; it must grow with any new slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's inflation tag, then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.keyword = (EditText) bindings[1];
        this.videoList = (RecyclerView) bindings[2];
        this.chatFAB = (ImageView) bindings[3];
        setRootTag(root);
        // Queues the first rebind, which just resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no variables, so a single bit marks the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the binding's lock, matching the writes in invalidateAll and
            // executeBindings.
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
        // With zero observable fields passed to super, no change notification reaches here with
        // work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind ends by clearing the flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<FragmentVideoBinding>inflate(inflater, R.layout.fragment_video, root, attachToRoot);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned without a parent; the caller is responsible for attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View view) {
        // The literal-first equals turns a null tag into the RuntimeException below, not a
        // NullPointerException.
        if (!"layout/fragment_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
