/*
 * Binds the video player layout: a frame root around an EasyVideoPlayer exposed as player. No data
 * is bound. invalidateAll marks one pass pending with bit 0x1 and requests a rebind,
 * hasPendingBindings reports that bit, and executeBindings clears it without changing any view.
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
import android.widget.FrameLayout;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import syvanix.com.cqtravel.R;

/**
 * Binding for activity_video_player: the full-screen video player; no variables.
 */
public class ActivityVideoPlayerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The player is found by id into slot 1, and the root fills slot 0.
        sViewsWithIds.put(R.id.player, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final EasyVideoPlayer player;
    /**
     * -1 sets every bit. The constructor's invalidateAll narrows it to 0x1, and each binding pass
     * returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots in total: the root and the player.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.player = (EasyVideoPlayer) bindings[1];
        setRootTag(root);
        // Queues the initial pass; until it runs, hasPendingBindings is true.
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
        // Every id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (count 0 above), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag, because no expression is bound.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivityVideoPlayerBinding>inflate(inflater, R.layout.activity_video_player, root, attachToRoot);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayerBinding bind(@NonNull View view) {
        if (!"layout/activity_video_player_0".equals(view.getTag())) {
            // Only a view tagged as this layout's root is accepted; any other view throws, with
            // its tag in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayerBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
