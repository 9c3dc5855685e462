/*
 * Binds the site detail screen to one Site: it maps the inflated view tree into fields, keeps a
 * bit mask of changed inputs, and on each rebind passes the site to the included content binding
 * and shows its starred state on the star icon. The static factories inflate or bind the layout,
 * and bind checks the root view's tag before building the binding. setSite and change events from
 * the observed site or content set bits and request a rebind. executeBindings takes and clears the
 * mask under the lock, then runs only the updates whose bits are set. The nested content binding
 * is invalidated, checked for pending work, executed and given the lifecycle owner together with
 * this one.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivitySiteDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots match the array the constructor reads: root 0, star icon 1, included content
        // 2, toolbar 3 and like button 4; only the root (index 0) holds an include, placed in slot
        // 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"content_site_detail"},
            new int[] {2},
            new int[] {syvanix.com.cqtravel.R.layout.content_site_detail});
        // Toolbar and like button are found by id only, because no expression updates them; the
        // star icon at slot 1 needs no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.toolbar, 3);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.likeButton, 4);
    }
    // views
    @Nullable
    public final syvanix.com.cqtravel.databinding.ContentSiteDetailBinding content;
    @NonNull
    public final android.widget.RelativeLayout likeButton;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.ImageView starIcon;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private syvanix.com.cqtravel.model.Site mSite;

    public ActivitySiteDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 is the content binding and 1 is the site, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (syvanix.com.cqtravel.databinding.ContentSiteDetailBinding) bindings[2];
        // Registers this binding as the container of the nested one, so the two are tied together.
        setContainedBinding(this.content);
        this.likeButton = (android.widget.RelativeLayout) bindings[4];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, leaving the tag free.
        this.rootLayout.setTag(null);
        this.starIcon = (android.widget.ImageView) bindings[1];
        this.starIcon.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // Schedules a first full pass so the star icon and content show the current site even if
        // setSite is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both masks that executeBindings tests (0xe and 0xa), so a
                // full invalidation reruns every update.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is reset too, because executeBindings later runs it through
        // executeBindingsOn.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included content binding counts as pending here.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 15 is routed to setSite and any other id returns false, so callers can tell the
            // variable was not used.
            case 15 :
                setSite((syvanix.com.cqtravel.model.Site) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSite(@Nullable syvanix.com.cqtravel.model.Site Site) {
        // Moves observation to the new site under local field 1, so its change events arrive in
        // onChangeSite.
        updateRegistration(1, Site);
        this.mSite = Site;
        synchronized(this) {
            // Example: with only this bit set the mask is 0x2, and 0x2 & 0xe and 0x2 & 0xa are
            // both nonzero, so the content and the star icon both update.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that property 15 changed; the requestRebind after it
        // schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public syvanix.com.cqtravel.model.Site getSite() {
        return mSite;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included content binding and 1 is the site, as registered in
            // the constructor and in setSite.
            case 0 :
                return onChangeContent((syvanix.com.cqtravel.databinding.ContentSiteDetailBinding) object, fieldId);
            case 1 :
                return onChangeSite((syvanix.com.cqtravel.model.Site) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(syvanix.com.cqtravel.databinding.ContentSiteDetailBinding Content, int fieldId) {
        // Only field id 0 sets a bit here, and 0x1 is in neither mask that executeBindings tests;
        // any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSite(syvanix.com.cqtravel.model.Site Site, int fieldId) {
        // Field id 0 marks the whole site as changed (0x2); field id 17 sets only bit 0x4, so with
        // mask 0x4 the star icon updates (0x4 & 0xe) but the content is not handed the site again
        // (0x4 & 0xa is 0).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a change made during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean siteStarred = false;
        // One local copy is read so both updates see the same site.
        syvanix.com.cqtravel.model.Site site = mSite;

        if ((dirtyFlags & 0xeL) != 0) {

                // With a null site, siteStarred stays false and the star icon is shown unselected.
                if (site != null) {
                    // read site.starred
                    siteStarred = site.isStarred();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.content.setSite(site);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.starIcon.setSelected(siteStarred);
        }
        // Runs the included binding's pending updates after the site has been passed to it.
        executeBindingsOn(content);
    }

    @NonNull
    public static ActivitySiteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads fill in the default binding component and delegate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySiteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySiteDetailBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.activity_site_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySiteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check also applies here.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.activity_site_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySiteDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySiteDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws with the tag
        // it actually has.
        if (!"layout/activity_site_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySiteDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): site
        flag 2 (0x4L): site.starred
        flag 3 (0x8L): null
    flag mapping end*/
}
