/*
 * Exposes the views of activity_search_site as typed fields: the toolbar, the EditText keyword,
 * the TextView tvSure, a TagFlowLayout and the two RecyclerViews recyclerViewHotSite and
 * recyclerView. The constructor fills them from the slots that mapBindings builds. Instances come
 * from inflate, or from bind on a view tagged for this layout. The layout has no variables, so the
 * rebind pass only clears the single dirty flag, and filling the lists and tags is left to the
 * caller.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.view.flowlayout.TagFlowLayout;

/**
 * Binding for activity_search_site: toolbar, keyword box with the search button, history tags,
 * recommended sites and the result list; no variables.
 */
public class ActivitySearchSiteBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six id'd views take slots 1 to 6 behind the root at 0, so mapBindings is asked for 7.
        // Adding a view means a new entry here and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.keyword, 2);
        sViewsWithIds.put(R.id.tv_sure, 3);
        sViewsWithIds.put(R.id.flowLayout, 4);
        sViewsWithIds.put(R.id.recyclerViewHotSite, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    /**
     * Exposed only; no tags are added to it by this binding.
     */
    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final EditText keyword;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewHotSite;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvSure;
    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchSiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.keyword = (EditText) bindings[2];
        this.tvSure = (TextView) bindings[3];
        this.flowLayout = (TagFlowLayout) bindings[4];
        this.recyclerViewHotSite = (RecyclerView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing rather than OR-ing is fine because 0x1 is the only bit this binding uses.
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
        // Any id is accepted and its value discarded, since no expression in this layout reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can schedule a rebind; returning false reports
        // that nothing was handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The lock pairs with the one in hasPendingBindings, so a pass that ends is seen as no
            // longer pending.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ActivitySearchSiteBinding>inflate(inflater, R.layout.activity_search_site, root, attachToRoot);
    }

    @NonNull
    public static ActivitySearchSiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchSiteBinding bind(@NonNull View view) {
        // Only a view tagged for this layout is wrapped; any other tag, null included, raises a
        // RuntimeException naming it.
        if (!"layout/activity_search_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchSiteBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
