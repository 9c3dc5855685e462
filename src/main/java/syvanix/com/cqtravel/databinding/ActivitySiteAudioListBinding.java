/*
 * Binds the site audio list layout and fills a header image and title from one Site variable.
 * setSite registers to observe the site, stores it, marks bit 0x1 and requests a rebind. If the
 * observed site later reports a change to all its properties, onFieldChange sets the same bit.
 * executeBindings takes and clears the flags under the lock, and when either the site bit or the
 * full-refresh bit 0x2 is set, it reloads the banner and the name. With a null site,
 * Site.loadImage receives null and the title is set to an empty string.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.BR;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.DataBindingUtil;

/**
 * Binding for activity_site_audio_list: toolbar, a header with the site variable's banner and
 * name, and the list of sub-sites with audio.
 */
public class ActivitySiteAudioListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the list are found by id into slots 3 and 4. The root, banner and title
        // fill slots 0 to 2 through their layout tags.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private Site mSite;
    /**
     * Bit 0x1 tracks the site and 0x2 a full refresh. The starting value -1 has every bit set
     * until invalidateAll in the constructor stores 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySiteAudioListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable field, slot 0, which setSite fills with the site.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.site == variableId) {
            setSite((Site) variable);
            return true;
        }
        return false;
    }

    public void setSite(@Nullable Site site) {
        // Registering the site in slot 0 drops the listener on any previous site and listens to
        // the new one, so the new site's later notifications reach onFieldChange.
        updateRegistration(0, site);
        this.mSite = site;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.site);
        super.requestRebind();
    }

    @Nullable
    public Site getSite() {
        return mSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag = 0;
        // Only a notification for the whole object (BR._all) marks the site dirty. A notification
        // with a single property id returns false and causes no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            flag = 0x1L;
        }
        if (flag == 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        // Returning true tells the base class that a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The field is read into a local once, so the banner and the name come from the same
            // site even if setSite runs meanwhile.
            Site site = mSite;
            String banner = null;
            CharSequence name = "";
            // Without a site, banner stays null and name stays empty; both are still passed to the
            // views below, so the title is emptied.
            if (site != null) {
                // The banner is requested at the header's height from the layout.
                banner = site.getBannerWithHeightLimit(mboundView1.getLayoutParams().height);
                name = DataBindingUtil.renderSiteName(site);
            }
            // This call sits outside the null check, so a null banner is passed on to
            // Site.loadImage as well.
            Site.loadImage(mboundView1, banner);
            TextViewBindingAdapter.setText(mboundView2, name);
        }
    }

    @NonNull
    public static ActivitySiteAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivitySiteAudioListBinding>inflate(inflater, R.layout.activity_site_audio_list, root, attachToRoot);
    }

    @NonNull
    public static ActivitySiteAudioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySiteAudioListBinding bind(@NonNull View view) {
        // Only a view tagged as this layout's root is accepted; any other tag throws.
        if (!"layout/activity_site_audio_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySiteAudioListBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
