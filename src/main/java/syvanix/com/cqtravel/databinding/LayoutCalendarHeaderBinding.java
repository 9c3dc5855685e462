/*
 * Holds typed references to the calendar header views: previous and next image views, a month text
 * view, a calendar layout and a calendar view under a linear root. The static inflate and bind
 * methods produce or accept the view tree. The constructor then takes each view from its slot in
 * the array that mapBindings fills. No variables are bound, so the dirty flag only tracks whether
 * a rebind is pending, and executeBindings changes no view.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import syvanix.com.cqtravel.R;

public class LayoutCalendarHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so these five ids take slots 1 to 5, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.iv_pre, 1);
        sViewsWithIds.put(R.id.tv_month, 2);
        sViewsWithIds.put(R.id.iv_next, 3);
        sViewsWithIds.put(R.id.calendarLayout, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to bit 0, the only flag
     * defined here.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CalendarLayout calendarLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPre;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvMonth;

    public LayoutCalendarHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-object slots, since nothing is bound.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.calendarLayout = (CalendarLayout) bindings[4];
        this.calendarView = (CalendarView) bindings[5];
        this.ivNext = (ImageView) bindings[3];
        this.ivPre = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched; setRootTag then records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.tvMonth = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so any id and value are accepted and ignored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit set by another thread afterwards
        // stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, adding it to root when attachToRoot is true, and
     * returns the binding of the new view.
     */
    @NonNull
    public static LayoutCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutCalendarHeaderBinding)DataBindingUtil.<LayoutCalendarHeaderBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.layout_calendar_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so no parent layout params apply, then passes the view through
     * the tag check in bind.
     */
    @NonNull
    public static LayoutCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.layout_calendar_header, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutCalendarHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCalendarHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws, so the constructor's fixed
        // slot casts only meet this layout's views.
        if (!"layout/layout_calendar_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCalendarHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
