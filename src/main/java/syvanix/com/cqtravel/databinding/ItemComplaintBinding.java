/*
 * Binds a complaint model to a row with two text views: the complaint content and a relative
 * submission time. It uses the same dirty-flag cycle as the other item bindings: setters and
 * property callbacks mark bits, and executeBindings takes and clears them, then writes both views.
 * The time text is chosen from three string resources by the complaint's hours: zero hours shows
 * the creation time, under 24 shows the hour count, and otherwise shows the day count. The branch
 * bits 0x4 through 0x20 are set only in the local copy of the flags during executeBindings, never
 * in the field.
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

public class ItemComplaintBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private syvanix.com.cqtravel.model.Complaint mComplaint;

    public ItemComplaintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three tagged views are mapped: the root at index 0, the content text at 1 and the time
        // text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Other ids return false, and a value of the wrong type
        // fails at the cast.
        if (2 == variableId) {
            setComplaint((syvanix.com.cqtravel.model.Complaint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComplaint(@Nullable syvanix.com.cqtravel.model.Complaint Complaint) {
        // Registering under local id 0 moves the observer to the new complaint, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Complaint);
        this.mComplaint = Complaint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public syvanix.com.cqtravel.model.Complaint getComplaint() {
        return mComplaint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComplaint((syvanix.com.cqtravel.model.Complaint) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the dirty bit and returns true so the base class schedules a rebind.
     * Other property ids are ignored.
     */
    private boolean onChangeComplaint(syvanix.com.cqtravel.model.Complaint Complaint, int fieldId) {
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
            // Snapshot and clear under the lock, so changes made during the view writes set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String complaintContent = null;
        java.lang.String timeTimeRes = null;
        boolean complaintHoursInt0 = false;
        int complaintDays = 0;
        int complaintHours = 0;
        java.lang.String complaintCreatedTime = null;
        boolean complaintHoursInt24 = false;
        java.lang.String timeTimeRes24 = null;
        java.lang.String timeTimeRes0 = null;
        java.lang.String timeTimeRes24Res24 = null;
        java.lang.String timeTimeResRes = null;
        syvanix.com.cqtravel.model.Complaint complaint = mComplaint;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null complaint, content stays null and hours stays 0. The zero-hours
                // branch is then taken, and a null creation time is passed to the format.
                if (complaint != null) {
                    // read complaint.content
                    complaintContent = complaint.getContent();
                    // read complaint.hours
                    complaintHours = complaint.getHours();
                }


                // read (complaint.hours) == (0)
                complaintHoursInt0 = (complaintHours) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                // The hours test becomes local bit 0x8 (hours == 0) or 0x4 (hours != 0). Exactly
                // one of them is set whenever 0x3 was, and it decides which strings below get
                // built.
                if(complaintHoursInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: hours 0 sets 0x8 only, so just the submitted_at text is formatted with
            // createdTime, and the hour and day strings are never built.
            if ((dirtyFlags & 0x8L) != 0) {

                if (complaint != null) {
                    // read complaint.createdTime
                    complaintCreatedTime = complaint.getCreatedTime();
                }
                // read String.format(@string/submitted_at, complaint.createdTime)
                timeTimeRes0 = String.format(timeText.getResources().getString(R.string.submitted_at), complaintCreatedTime);
            }
            if ((dirtyFlags & 0x4L) != 0) {

                if (complaint != null) {
                    // read complaint.hours
                    complaintHours = complaint.getHours();
                }


                // read (complaint.hours) < (24)
                complaintHoursInt24 = (complaintHours) < (24);
                if((dirtyFlags & 0x4L) != 0) {
                    // Bit 0x20 means under 24 hours and 0x10 means 24 or more. Example: hours 5
                    // gives 0x4 then 0x20, and submitted_hours_ago is formatted with 5. Hours 30
                    // gives 0x4 then 0x10, and submitted_days_ago is formatted with the days
                    // value, so 30 itself is not shown.
                    if(complaintHoursInt24) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {



                // Days is read only on the 24-hours-or-more branch, so the model's days value
                // matters only there.
                if (complaint != null) {
                    // read complaint.days
                    complaintDays = complaint.getDays();
                }
                // read String.format(@string/submitted_days_ago, complaint.days)
                timeTimeResRes = String.format(timeText.getResources().getString(R.string.submitted_days_ago), complaintDays);
        }
        if ((dirtyFlags & 0x20L) != 0) {



                // read String.format(@string/submitted_hours_ago, complaint.hours)
                timeTimeRes24Res24 = String.format(timeText.getResources().getString(R.string.submitted_hours_ago), complaintHours);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Choosing between the hour and day strings happens only when hours is nonzero.
            // Otherwise timeTimeRes24 stays null and goes unused.
            timeTimeRes24 = ((complaintHoursInt24) ? (timeTimeRes24Res24) : (timeTimeResRes));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This is the final pick for the time text: the creation-time string when hours is 0,
            // else the hour-or-day string from above.
            timeTimeRes = ((complaintHoursInt0) ? (timeTimeRes0) : (timeTimeRes24));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written only when the model changed or a full refresh was requested.
            // The derived bits alone never trigger a write.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, complaintContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTimeRes);
        }
    }

    @NonNull
    public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemComplaintBinding) DataBindingUtil.inflate(inflater, R.layout.item_complaint, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_complaint, null, false), bindingComponent);
    }

    @NonNull
    public static ItemComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComplaintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's key, or a RuntimeException reports the tag
        // actually found.
        if (!"layout/item_complaint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemComplaintBinding(bindingComponent, view);
    }

    /**
     * Only bits 0x1 and 0x2 are ever set in this field after construction. The higher bits in the
     * mapping are used only inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): complaint
        flag 1 (0x2L): null
        flag 2 (0x4L): complaint.hours != 0
        flag 3 (0x8L): complaint.hours == 0
        flag 4 (0x10L): complaint.hours >= 24
        flag 5 (0x20L): complaint.hours < 24
    flag mapping end*/
}
