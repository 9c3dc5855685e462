/*
 * Binds a Site's name into the name text view of a panel layout, and exposes a distance text view
 * and a navigate image as fields that other code fills in or wires up. A factory inflates or binds
 * the view and checks its layout tag; the constructor maps the four views and marks all bindings
 * dirty. setSite stores the model, observes it and sets a dirty bit. The library's later
 * executeBindings call clears the bits under the lock and writes the name, or clears the text when
 * the Site is null.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import syvanix.com.cqtravel.model.Site;

public class SiteInfoLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView navigateButton;
    @NonNull
    public final TextView siteDistanceSize;
    @NonNull
    public final TextView siteName;
    @NonNull
    public final LinearLayout sitePanel;
    /**
     * Bit value 1 marks a Site change and bit value 2 a full invalidation; the initial -1 makes
     * the first pass write the name.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Site mSite;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The distance and navigate views are found by id at indices 2 and 3. The panel and the
        // name view are found by their binding tags at indices 0 and 1.
        sViewsWithIds.put(R.id.siteDistanceSize, 2);
        sViewsWithIds.put(R.id.navigateButton, 3);
    }

    public SiteInfoLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, slot 0, holds the Site registered in setSite.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.navigateButton = (ImageView) bindings[3];
        this.siteDistanceSize = (TextView) bindings[2];
        this.siteName = (TextView) bindings[1];
        // Clears the binding tag that mapBindings used to locate the name view.
        this.siteName.setTag(null);
        this.sitePanel = (LinearLayout) bindings[0];
        this.sitePanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending model bit; executeBindings still writes, because it tests
            // both bits with mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 15 is accepted; it is the same id passed to notifyPropertyChanged in setSite.
        if (15 != variableId) {
            return false;
        }
        setSite((Site) variable);
        return true;
    }

    public void setSite(@Nullable Site Site) {
        // Switches the change listener from the old Site to the new one; null just unregisters it.
        updateRegistration(0, Site);
        this.mSite = Site;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public Site getSite() {
        return this.mSite;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSite((Site) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSite(Site site, int fieldId) {
        // Only field id 0, a whole-object change, schedules a rebind. A notice for one property id
        // returns false, and the name is not rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a concurrent setSite sets
            // fresh bits and is bound on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String modelSiteName = null;
        Site modelSite = this.mSite;
        // Example: invalidateAll leaves the flags at 2, 2 & 3 is 2, so the name is read again even
        // if no Site was set.
        if ((dirtyFlags & 3) != 0 && modelSite != null) {
            modelSiteName = modelSite.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            // A null name, from a null Site, empties the text view.
            TextViewBindingAdapter.setText(this.siteName, modelSiteName);
        }
    }

    @NonNull
    public static SiteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SiteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil choose this class from the root tag and optionally attach the panel
        // to root.
        return (SiteInfoLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.site_info_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SiteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SiteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the result through bind.
        return bind(inflater.inflate(R.layout.site_info_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SiteInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SiteInfoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag causes a RuntimeException that names the
        // found tag.
        if ("layout/site_info_layout_0".equals(view.getTag())) {
            return new SiteInfoLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
