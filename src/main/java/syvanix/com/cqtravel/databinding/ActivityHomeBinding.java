/*
 * Binds a Site to the selected state of the home screen's star icon and hosts the included
 * playing-site bar; the fragment layer, like button, touch blocker and menu are only exposed for
 * the caller. setSite registers the Site for change notifications as observed field 1.
 * onFieldChange turns those notifications into dirty bits. executeBindings recomputes the star
 * when any relevant bit is set and then always runs the included binding's pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cover the included binding as well.
 */
package syvanix.com.cqtravel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import syvanix.com.cqtravel.BR;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Site;

/**
 * Binding for activity_home: fragment container, top bar with the like button, reveal menu, touch
 * blocker and the included playing-site bar. The site variable drives the star icon's selected
 * state.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        // The playing_site_layout include on the root puts its binding in slot 2.
        sIncludes.setIncludes(0, new String[] {"playing_site_layout"}, new int[] {2}, new int[] {R.layout.playing_site_layout});
        sViewsWithIds = new SparseIntArray();
        // The views found by id take slots 3 to 6; the star icon at slot 1 is found by its binding
        // tag instead.
        sViewsWithIds.put(R.id.frameLayer, 3);
        sViewsWithIds.put(R.id.likeButton, 4);
        sViewsWithIds.put(R.id.touchBlocker, 5);
        sViewsWithIds.put(R.id.menuLayout, 6);
    }

    @NonNull
    public final View frameLayer;
    @NonNull
    public final FrameLayout likeButton;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout menuLayout;
    @Nullable
    public final PlayingSiteLayoutBinding playingSiteLayout;
    @NonNull
    private final ImageView starIcon;
    @NonNull
    public final View touchBlocker;
    @Nullable
    private Site mSite;
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed field slots: 0 for the included binding and 1 for the Site.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.starIcon = (ImageView) bindings[1];
        this.starIcon.setTag(null);
        this.playingSiteLayout = (PlayingSiteLayoutBinding) bindings[2];
        setContainedBinding(this.playingSiteLayout);
        this.frameLayer = (View) bindings[3];
        this.likeButton = (FrameLayout) bindings[4];
        this.touchBlocker = (View) bindings[5];
        this.menuLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the rebind-everything bit; it lies inside the 0xe mask, so the star is
            // recomputed.
            mDirtyFlags = 0x8L;
        }
        playingSiteLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return playingSiteLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.site == variableId) {
            setSite((Site) variable);
            return true;
        }
        return false;
    }

    /**
     * Observed in local field 1, so a later change of its starred flag updates the star.
     */
    public void setSite(@Nullable Site site) {
        // Stops listening to the previous site and listens to the new one; passing null only
        // removes the listener.
        updateRegistration(1, site);
        this.mSite = site;
        synchronized (this) {
            // 0x2 marks the site reference itself as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }

    @Nullable
    public Site getSite() {
        return mSite;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playingSiteLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag = 0;
        // BR._all means the whole object changed, not one property.
        if (localFieldId == 0 && fieldId == BR._all) {
            // 0x1 is outside the 0xe mask, so a change in the included binding does not recompute
            // the star; the child rebinds itself when executeBindingsOn runs.
            flag = 0x1L;
        } else if (localFieldId == 1 && fieldId == BR._all) {
            flag = 0x2L;
        } else if (localFieldId == 1 && fieldId == BR.starred) {
            // A starred change sets 0x4. For example, with flags 0x4, 0x4 & 0xe = 0x4, so the star
            // is refreshed.
            flag = 0x4L;
        }
        // Other properties of the site leave no bit and are ignored.
        if (flag == 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xe = 0x2 | 0x4 | 0x8: a new site, a starred change or a full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {
            Site site = mSite;
            // A null site leaves the star unselected.
            starIcon.setSelected(site != null && site.isStarred());
        }
        // Runs every pass whatever the flags are; the child decides for itself whether it has
        // work.
        executeBindingsOn(playingSiteLayout);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_home, including the playing-site bar's binding.
        return android.databinding.DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // Throws unless the view is tagged as this layout's root.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
