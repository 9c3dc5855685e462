/*
 * Maps the root LinearLayout, two ImageViews and two TextViews of an inflated layout into fields.
 * The layout declares no variables, so every icon and text shown in those views is set outside the
 * binding. The static table numbers the four ids from 1 to 4, mapBindings fills an array by those
 * numbers, and the constructor casts each slot into its field. The binding then takes over the
 * root's tag and requests a rebind, and the resulting executeBindings only clears the dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

/**
 * Binding for playing_site_layout, the bar of the sub-site being played; no variables.
 */
public class PlayingSiteLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run iv_playing_status 1, tv_playing_name 2, btnViewAudioDetail 3 and iv_clear 4,
        // and the constructor reads them in that order.
        sViewsWithIds.put(R.id.iv_playing_status, 1);
        sViewsWithIds.put(R.id.tv_playing_name, 2);
        sViewsWithIds.put(R.id.btnViewAudioDetail, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
    }

    /**
     * Typed as a TextView, so a Button, which extends TextView, also passes the cast.
     */
    @NonNull
    public final TextView btnViewAudioDetail;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivPlayingStatus;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPlayingName;
    /**
     * Set to 1 by invalidateAll before the constructor ends, so the value -1L is never observed
     * from outside.
     */
    private long mDirtyFlags = -1L;

    public PlayingSiteLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast follows the slot number from the static table; if an id is missing, its field
        // is left null.
        this.ivPlayingStatus = (ImageView) bindings[1];
        this.tvPlayingName = (TextView) bindings[2];
        this.btnViewAudioDetail = (TextView) bindings[3];
        this.ivClear = (ImageView) bindings[4];
        setRootTag(root);
        // Every new instance therefore starts with a pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The pass is requested after releasing the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock that writers also hold.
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
        // No observed fields were registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in the layout is bound, so clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PlayingSiteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<PlayingSiteLayoutBinding>inflate(inflater, R.layout.playing_site_layout, root, attachToRoot);
    }

    @NonNull
    public static PlayingSiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and does not attach, so the caller must add the returned root to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayingSiteLayoutBinding bind(@NonNull View view) {
        // Throws unless the view carries this layout's root marker tag, and the message includes
        // the tag that was found.
        if (!"layout/playing_site_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayingSiteLayoutBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
