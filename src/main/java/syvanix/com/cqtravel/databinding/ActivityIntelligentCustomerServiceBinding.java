/*
 * Gives typed access to the fourteen id-bearing views of the activity_intelligent_customer_service
 * layout and to its root CoordinatorLayout. This binding has no variables and no binding
 * expressions. Each static inflate and bind method reaches the constructor. The constructor pulls
 * every view from the slot array that mapBindings fills using the id-to-slot table built in the
 * static block. A dirty flag guarded by the binding's lock is set by invalidateAll and cleared by
 * executeBindings, and clearing it is all a rebind does, so callers work with the views directly
 * through the public fields.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.view.WaveView;

public class ActivityIntelligentCustomerServiceBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must agree with the indices the constructor reads, e.g. R.id.et goes
        // to slot 14 and is read back as bindings[14]. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.initialControlLayout, 3);
        sViewsWithIds.put(R.id.textModeButton, 4);
        sViewsWithIds.put(R.id.speechModeButton, 5);
        sViewsWithIds.put(R.id.speechModeLayout, 6);
        sViewsWithIds.put(R.id.normalState, 7);
        sViewsWithIds.put(R.id.toggleTextModeButton, 8);
        sViewsWithIds.put(R.id.pressToSpeakButton, 9);
        sViewsWithIds.put(R.id.speakingState, 10);
        sViewsWithIds.put(R.id.waveView, 11);
        sViewsWithIds.put(R.id.textModeLayout, 12);
        sViewsWithIds.put(R.id.toggleSpeechModeButton, 13);
        sViewsWithIds.put(R.id.et, 14);
    }

    @NonNull
    public final EditText et;
    @NonNull
    public final RelativeLayout initialControlLayout;
    /**
     * The root view from slot 0; unlike the id-bearing views it is not public.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final FrameLayout normalState;
    @NonNull
    public final ImageView pressToSpeakButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout speakingState;
    @NonNull
    public final ImageView speechModeButton;
    @NonNull
    public final FrameLayout speechModeLayout;
    @NonNull
    public final ImageView textModeButton;
    @NonNull
    public final LinearLayout textModeLayout;
    @NonNull
    public final RelativeLayout toggleSpeechModeButton;
    @NonNull
    public final ImageView toggleTextModeButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WaveView waveView;
    /**
     * Only bit 0 (value 1) is ever set by invalidateAll. Starting at -1 sets every bit, so the
     * binding reads as pending before its first rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityIntelligentCustomerServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields: nothing here is watched for changes, which is why onFieldChange
        // has only a default branch.
        super(bindingComponent, root, 0);
        // 15 slots: the root plus the 14 ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.et = (EditText) bindings[14];
        this.initialControlLayout = (RelativeLayout) bindings[3];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind() checked; setRootTag then ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.normalState = (FrameLayout) bindings[7];
        this.pressToSpeakButton = (ImageView) bindings[9];
        this.recyclerView = (RecyclerView) bindings[2];
        this.speakingState = (LinearLayout) bindings[10];
        this.speechModeButton = (ImageView) bindings[5];
        this.speechModeLayout = (FrameLayout) bindings[6];
        this.textModeButton = (ImageView) bindings[4];
        this.textModeLayout = (LinearLayout) bindings[12];
        this.toggleSpeechModeButton = (RelativeLayout) bindings[13];
        this.toggleTextModeButton = (ImageView) bindings[8];
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // here, during construction.
        this.toolbar = (Toolbar) bindings[1];
        this.waveView = (WaveView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1 so the next executeBindings has something to clear.
            this.mDirtyFlags = 1L;
        }
        // Schedules a rebind; with no expressions, running it only zeroes the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // No included bindings exist, so pending state is this binding's flag alone.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id falls to default and returns true; nothing is stored.
        switch (variableId) {

            default:
                return true;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined with false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and zeroed under the lock; the method then returns with no views to
            // update.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static ActivityIntelligentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntelligentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so the result is cast.
        return (ActivityIntelligentCustomerServiceBinding)DataBindingUtil.<ActivityIntelligentCustomerServiceBinding>inflate(inflater, R.layout.activity_intelligent_customer_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntelligentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntelligentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates through bind().
        return bind(inflater.inflate(R.layout.activity_intelligent_customer_service, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIntelligentCustomerServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntelligentCustomerServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only views inflated from this layout. A view already bound fails here, because
        // the constructor cleared its tag.
        if (!"layout/activity_intelligent_customer_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityIntelligentCustomerServiceBinding(bindingComponent, view);
    }
}
