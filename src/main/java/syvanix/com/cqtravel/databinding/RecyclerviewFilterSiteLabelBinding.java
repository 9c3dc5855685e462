/*
 * Binds a Filter to a single label row: the filter's name becomes the label text, and its isSelect
 * flag picks one of two text colors and one of two background drawables. setFilter stores the
 * filter, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the dirty
 * bits under the object lock and pushes the computed values onto the TextView. The static inflate
 * and bind methods build or wrap the recyclerview_filter_site_label view, and each path ends in
 * the constructor, which schedules a first full bind.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Filter;

public class RecyclerviewFilterSiteLabelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the filter was set and bit 2 means a full invalidation. The starting value has
     * every bit set, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mLayout;
    @NonNull
    private final TextView mLabel;
    @Nullable
    private Filter mFilter;

    public RecyclerviewFilterSiteLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout and slot 1 is the label TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mLayout = (LinearLayout)bindings[0];
        this.mLayout.setTag(null);
        this.mLabel = (TextView)bindings[1];
        this.mLabel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 6 is accepted, and it goes to setFilter. Any other id returns false, so the
     * caller knows this binding has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6:
                this.setFilter((Filter)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is set, so the scheduled executeBindings reads
     * the new filter. A null filter is allowed and shows the unselected look with no text.
     */
    public void setFilter(@Nullable Filter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Filter getFilter() {
        return this.mFilter;
    }

    /**
     * Filter is never registered as an observed object here, so editing name or isSelect on the
     * current Filter does not refresh the label. Call setFilter again after such a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setFilter that arrives during
            // this pass therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String filterName = null;
        Filter filter = this.mFilter;
        int labelTextColor = 0;
        boolean isSelect = false;
        Drawable labelBackground = null;
        if((dirtyFlags & 3L) != 0L) {
            // With a null filter, filterName stays null and isSelect stays false, so the label
            // gets the warm_grey color and the normal background.
            if(filter != null) {
                filterName = filter.name;
                isSelect = filter.isSelect;
            }

            if((dirtyFlags & 3L) != 0L) {
                if(isSelect) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            if(isSelect) {
                labelTextColor = this.getColorFromResource(this.mLabel, R.color.coral_pink_two);
            } else {
                labelTextColor = this.getColorFromResource(this.mLabel, R.color.warm_grey);
            }

            if(isSelect) {
                labelBackground = this.getDrawableFromResource(this.mLabel, R.drawable.background_site_filter_label);
            } else {
                labelBackground = this.getDrawableFromResource(this.mLabel, R.drawable.background_site_filter_label_normal);
            }
        }

        // Mask 3 covers both the filter-set bit and the invalidate-all bit, so either one writes
        // the background, color and text together.
        if((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapter.setBackground(this.mLabel, labelBackground);
            this.mLabel.setTextColor(labelTextColor);
            TextViewBindingAdapter.setText(this.mLabel, filterName);
        }

    }

    @NonNull
    public static RecyclerviewFilterSiteLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewFilterSiteLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewFilterSiteLabelBinding)DataBindingUtil.inflate(inflater, R.layout.recyclerview_filter_site_label, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewFilterSiteLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then goes through bind, so the tag check runs on the new root.
     */
    @NonNull
    public static RecyclerviewFilterSiteLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_filter_site_label, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewFilterSiteLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewFilterSiteLabelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root tag is accepted. Any other view,
        // including one with a null tag, throws a RuntimeException that includes the tag it found.
        if(!"layout/recyclerview_filter_site_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RecyclerviewFilterSiteLabelBinding(bindingComponent, view);
        }
    }
}
