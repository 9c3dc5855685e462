/*
 * Binds a popup layout whose root LinearLayout holds a text label, a height-capped RecyclerView,
 * two buttons and one included layout, whose binding is kept in removeBinding. The constructor
 * maps the view tree into six slots and then marks everything dirty. Later invalidate, lifecycle,
 * pending-check and execute calls are each forwarded to the included binding, so it stays in step
 * with this one. This binding declares no variables of its own, so its only observed state is the
 * included binding, tracked by flag 0x1.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import syvanix.com.cqtravel.R;

public class PopChangeItineraryTimeLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the include at 1, and the four id-tagged views at 2 to 5.
        // These indexes must match the casts in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 0, the root, and its binding lands in slot 1, inflated from
        // the named included layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"recyclerview_select_change_time"},
            new int[] {1},
            new int[] {syvanix.com.cqtravel.R.layout.recyclerview_select_change_time});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.tvName, 2);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.recyclerView, 3);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.btn_cancel, 4);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.btn_complete, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnComplete;
    @NonNull
    public final syvanix.com.cqtravel.view.MaxHeightRecyclerView recyclerView;
    @Nullable
    public final syvanix.com.cqtravel.databinding.RecyclerviewSelectChangeTimeBinding removeBinding;
    @NonNull
    public final android.widget.TextView tvName;

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData against the same owner as this
        // binding.
        removeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopChangeItineraryTimeLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observable local fields; one is needed because
        // removeBinding is watched as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[4];
        this.btnComplete = (android.widget.Button) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view's tag is free
        // afterwards.
        this.mboundView0.setTag(null);
        this.recyclerView = (syvanix.com.cqtravel.view.MaxHeightRecyclerView) bindings[3];
        this.removeBinding = (syvanix.com.cqtravel.databinding.RecyclerviewSelectChangeTimeBinding) bindings[1];
        // Registers the child so that its changes reach onFieldChange with local field id 0.
        setContainedBinding(this.removeBinding);
        this.tvName = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with only the invalidate flag 0x2, so a
                // full rebind follows; the included binding is invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        removeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs the
        // child.
        if (removeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as handled without storing anything.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemoveBinding((syvanix.com.cqtravel.databinding.RecyclerviewSelectChangeTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemoveBinding(syvanix.com.cqtravel.databinding.RecyclerviewSelectChangeTimeBinding RemoveBinding, int fieldId) {
        // Field id 0 denotes a change to the whole child object; returning true tells the base
        // class a rebind is needed, while other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change arriving during binding
            // sets fresh flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate, so the pass consists of running the
        // included binding's pending bindings.
        executeBindingsOn(removeBinding);
    }

    @NonNull
    public static PopChangeItineraryTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default one. Those with a parent go through
        // DataBindingUtil.inflate; the parentless ones inflate with a null parent and then call
        // bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopChangeItineraryTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopChangeItineraryTimeLayoutBinding>inflate(inflater, R.layout.pop_change_itinerary_time_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopChangeItineraryTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopChangeItineraryTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pop_change_itinerary_time_layout, null, false), bindingComponent);
    }
    @NonNull
    public static PopChangeItineraryTimeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopChangeItineraryTimeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view is rejected before the
        // constructor casts its slots.
        if (!"layout/pop_change_itinerary_time_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopChangeItineraryTimeLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): removeBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
