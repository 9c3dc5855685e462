/*
 * Gives typed access to the create-itinerary screen's toolbar, name field, two time labels and
 * create button, and binds no data to them. The constructor finds all five through the view ids in
 * sViewsWithIds. executeBindings only clears the dirty word, so any text, input reading or
 * listener on these views comes from whoever holds the public fields.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

/**
 * Binding for activity_create_itinerary: toolbar, name field, arrival and leaving times and the
 * create button; no variables.
 */
public class ActivityCreateItineraryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot from 1 to 5; slot 0 is the root layout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.tv_arrive_time, 3);
        sViewsWithIds.put(R.id.tv_leave_time, 4);
        sViewsWithIds.put(R.id.tv_create, 5);
    }

    @NonNull
    public final EditText etName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvArriveTime;
    @NonNull
    public final TextView tvCreate;
    @NonNull
    public final TextView tvLeaveTime;
    private long mDirtyFlags = -1L;

    public ActivityCreateItineraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 plus the five views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag; the views found by id keep whatever tags they
        // already have.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.etName = (EditText) bindings[2];
        this.tvArriveTime = (TextView) bindings[3];
        this.tvLeaveTime = (TextView) bindings[4];
        this.tvCreate = (TextView) bindings[5];
        setRootTag(root);
        // Queues one pass, which only marks the binding clean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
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
        // Nothing is stored; every id is answered with true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so a pass only clears the flags, and after it
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCreateItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_create_itinerary and returns the binding that the framework attached
        // to it.
        return android.databinding.DataBindingUtil.<ActivityCreateItineraryBinding>inflate(inflater, R.layout.activity_create_itinerary, root, attachToRoot);
    }

    @NonNull
    public static ActivityCreateItineraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateItineraryBinding bind(@NonNull View view) {
        // Only a root tagged for this layout is accepted; any other view throws.
        if (!"layout/activity_create_itinerary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateItineraryBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
