/*
 * Holds the views of an itinerary row: a name, a delete icon, a time, a site line and a nested
 * RecyclerView. It binds no variables and observes no objects. executeBindings therefore only
 * clears the dirty bits and writes nothing into the views, which are exposed as public fields.
 * bind checks the root view's layout tag before constructing an instance.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

public class RecyclerviewMyItineraryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array. These five views are found by id
        // rather than by tag, so their tags are not cleared in the constructor.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_site, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSite;
    @NonNull
    public final TextView tvTime;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerviewMyItineraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed: nothing in this row is watched for changes.
        super(bindingComponent, root, 0);
        // There are 6 slots: the root at 0 plus the five id-mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivDelete = (ImageView) bindings[2];
        this.parent = (LinearLayout) bindings[0];
        // The root carries the layout tag that bind checks, and it is the only tag cleared here.
        this.parent.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.tvName = (TextView) bindings[1];
        this.tvSite = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this binding ever sets.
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
        // Nothing is stored for any id, and the method returns true whatever id and value it
        // receives.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every event, since no field is ever registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits is the whole bind. No view is written, and
            // hasPendingBindings reports false afterwards until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RecyclerviewMyItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewMyItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerviewMyItineraryBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.recyclerview_my_itinerary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewMyItineraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewMyItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.recyclerview_my_itinerary, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewMyItineraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewMyItineraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker means the view came from a different layout, so
        // binding stops with a RuntimeException.
        if (!"layout/recyclerview_my_itinerary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewMyItineraryBinding(bindingComponent, view);
    }
}
