/*
 * Binds a Complaint and its first reply to a row of five views: a root LinearLayout and four
 * TextViews for complaint content, submitted time, reply content and reply time. Setting the
 * complaint, or a change reported by the complaint or its first reply, ORs bits into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under a lock and
 * refreshes only the affected text views. Each time text is one of three formatted strings: the
 * created time when hours is zero, an hours-ago text when hours is below 24, and a days-ago text
 * otherwise. Static inflate and bind methods build instances, and bind first checks the root
 * view's tag.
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
import syvanix.com.cqtravel.model.Complaint;
import syvanix.com.cqtravel.model.ComplaintReply;

public class ItemRepliedComplaintBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings is given no included layouts and no id-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final android.widget.TextView submittedTimeView;
    @NonNull
    private final android.widget.TextView replyContentView;
    @NonNull
    private final android.widget.TextView repliedTimeView;
    // variables
    @Nullable
    private Complaint mComplaint;
    // state fields
    private long mDirtyFlags = -1;

    public ItemRepliedComplaintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable registration slots: slot 0 watches the complaint and slot
        // 1 watches its first reply, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings returns five views in a fixed order (root, content, submitted time, reply
        // content, replied time), and each one has its tag reset to null once it is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[1];
        this.contentView.setTag(null);
        this.submittedTimeView = (android.widget.TextView) bindings[2];
        this.submittedTimeView.setTag(null);
        this.replyContentView = (android.widget.TextView) bindings[3];
        this.replyContentView.setTag(null);
        this.repliedTimeView = (android.widget.TextView) bindings[4];
        this.repliedTimeView.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings fill all four texts even before a
        // complaint is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is fine here because 0x4 is inside both masks, 0x5
                // and 0x7, so it already forces every view to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll, setComplaint or a
            // field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is handled; any other id returns false so the caller can tell the
        // variable was not accepted.
        boolean variableSet = true;
        // 2: id of the "complaint" variable
        if (2 == variableId) {
            setComplaint((Complaint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComplaint(@Nullable Complaint Complaint) {
        // Moves the slot 0 watch to the new complaint, so later property changes on it come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Complaint);
        this.mComplaint = Complaint;
        synchronized(this) {
            // Bit 0x1 matches both the 0x5 and 0x7 masks, so a new complaint refreshes its own
            // texts and also the reply texts, which are read through it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Complaint getComplaint() {
        return mComplaint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot number given to updateRegistration; an unknown
        // slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeComplaint((Complaint) object, fieldId);
            case 1 :
                return onChangeComplaintFirstReply((ComplaintReply) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComplaint(Complaint Complaint, int fieldId) {
        // Only a change reported with field id 0 marks the complaint dirty; any other id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComplaintFirstReply(ComplaintReply ComplaintFirstReply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only the 0x7 mask, so a reply change refreshes the two reply
                    // views and leaves content and submitted time alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        0x1L: complaint
        0x2L: complaint.firstReply
        0x4L: null (rebind all)
        0x8L: (complaint.hours == 0) is false
        0x10L: (complaint.hours == 0) is true
        0x20L: (complaint.hours < 24) is false
        0x40L: (complaint.hours < 24) is true
        0x80L: (complaint.firstReply.hours == 0) is false
        0x100L: (complaint.firstReply.hours == 0) is true
        0x200L: (complaint.firstReply.hours < 24) is false
        0x400L: (complaint.firstReply.hours < 24) is true
    */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String submittedAtText = null;
        java.lang.String submittedText = null;
        int complaintDays = 0;
        boolean complaintFirstReplyHoursUnder24 = false;
        boolean complaintHoursEqualsZero = false;
        java.lang.String submittedAgoText = null;
        int complaintFirstReplyDays = 0;
        java.lang.String complaintContent = null;
        java.lang.String complaintCreatedTime = null;
        java.lang.String repliedAtText = null;
        int complaintFirstReplyHours = 0;
        java.lang.String repliedHoursAgoText = null;
        java.lang.String repliedText = null;
        java.lang.String complaintFirstReplyCreatedTime = null;
        java.lang.String submittedHoursAgoText = null;
        java.lang.String submittedDaysAgoText = null;
        java.lang.String repliedDaysAgoText = null;
        boolean complaintHoursUnder24 = false;
        java.lang.String repliedAgoText = null;
        Complaint complaint = mComplaint;
        boolean complaintFirstReplyHoursEqualsZero = false;
        int complaintHours = 0;
        java.lang.String complaintFirstReplyContent = null;
        ComplaintReply complaintFirstReply = null;

        // This stage reads the base values and turns each hours == 0 test into a branch bit (0x10
        // or 0x8 for the complaint, 0x100 or 0x80 for the reply). Later stages test those bits and
        // skip strings that will not be shown.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // A null complaint leaves hours at 0, so it takes the created-time branch, and
                // createdTime is never read and stays null.
                if (complaint != null) {
                    // read complaint.content
                    complaintContent = complaint.getContent();
                    // read complaint.hours
                    complaintHours = complaint.getHours();
                }
                // read (complaint.hours == 0)
                complaintHoursEqualsZero = (complaintHours) == (0);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (complaintHoursEqualsZero) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
            if (complaint != null) {
                // read complaint.firstReply
                complaintFirstReply = complaint.getFirstReply();
            }
            // Re-registering slot 1 on the current first reply keeps reply changes arriving after
            // the complaint switches to a different reply object.
            updateRegistration(1, complaintFirstReply);
            if (complaintFirstReply != null) {
                // read complaint.firstReply.hours
                complaintFirstReplyHours = complaintFirstReply.getHours();
                // read complaint.firstReply.content
                complaintFirstReplyContent = complaintFirstReply.getContent();
            }
            // read (complaint.firstReply.hours == 0)
            complaintFirstReplyHoursEqualsZero = (complaintFirstReplyHours) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (complaintFirstReplyHoursEqualsZero) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x198 is 0x100 | 0x80 | 0x10 | 0x8, so this stage runs whenever any hours == 0 branch
        // bit was set above.
        if ((dirtyFlags & 0x198L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                if (complaint != null) {
                    // read complaint.createdTime
                    complaintCreatedTime = complaint.getCreatedTime();
                }
                // Example: hours 0 gives bit 0x10, so the submitted_at string is formatted with
                // createdTime.
                submittedAtText = String.format(submittedTimeView.getResources().getString(R.string.submitted_at), complaintCreatedTime);
            }
            // Example: hours 5 sets 0x8 here and then 0x40, which selects the hours-ago text;
            // hours 30 sets 0x20 instead, which selects the days-ago text.
            if ((dirtyFlags & 0x8L) != 0) {
                if (complaint != null) {
                    // read complaint.hours
                    complaintHours = complaint.getHours();
                }
                // read (complaint.hours < 24)
                complaintHoursUnder24 = (complaintHours) < (24);
                if ((dirtyFlags & 0x8L) != 0) {
                    if (complaintHoursUnder24) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x180 covers both reply outcomes, so the first reply is fetched again and
            // re-registered whether or not its hours is zero.
            if ((dirtyFlags & 0x180L) != 0) {
                if (complaint != null) {
                    // read complaint.firstReply
                    complaintFirstReply = complaint.getFirstReply();
                }
                updateRegistration(1, complaintFirstReply);
                // The same below-24 split applies to the reply: 0x400 means hours-ago and 0x200
                // means days-ago.
                if ((dirtyFlags & 0x80L) != 0) {
                    if (complaintFirstReply != null) {
                        // read complaint.firstReply.hours
                        complaintFirstReplyHours = complaintFirstReply.getHours();
                    }
                    // read (complaint.firstReply.hours < 24)
                    complaintFirstReplyHoursUnder24 = (complaintFirstReplyHours) < (24);
                    if ((dirtyFlags & 0x80L) != 0) {
                        if (complaintFirstReplyHoursUnder24) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                }
                // Reply hours of 0, which also covers a missing reply, uses the replied_at string
                // with the reply's createdTime.
                if ((dirtyFlags & 0x100L) != 0) {
                    if (complaintFirstReply != null) {
                        // read complaint.firstReply.createdTime
                        complaintFirstReplyCreatedTime = complaintFirstReply.getCreatedTime();
                    }
                    repliedAtText = String.format(repliedTimeView.getResources().getString(R.string.replied_at), complaintFirstReplyCreatedTime);
                }
            }
        }
        // days is read only when the complaint's hours is nonzero and at least 24.
        if ((dirtyFlags & 0x20L) != 0) {
            if (complaint != null) {
                // read complaint.days
                complaintDays = complaint.getDays();
            }
            submittedDaysAgoText = String.format(submittedTimeView.getResources().getString(R.string.submitted_days_ago), complaintDays);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (complaintFirstReply != null) {
                // read complaint.firstReply.days
                complaintFirstReplyDays = complaintFirstReply.getDays();
            }
            repliedDaysAgoText = String.format(repliedTimeView.getResources().getString(R.string.replied_days_ago), complaintFirstReplyDays);
        }
        // This reuses complaintFirstReplyHours read in the first stage, so no new getter call is
        // needed.
        if ((dirtyFlags & 0x400L) != 0) {
            repliedHoursAgoText = String.format(repliedTimeView.getResources().getString(R.string.replied_hours_ago), complaintFirstReplyHours);
        }
        // This reuses complaintHours already read above, for any nonzero value below 24, including
        // negative values.
        if ((dirtyFlags & 0x40L) != 0) {
            submittedHoursAgoText = String.format(submittedTimeView.getResources().getString(R.string.submitted_hours_ago), complaintHours);
        }
        // read (complaint.hours < 24) ? submitted_hours_ago : submitted_days_ago
        if ((dirtyFlags & 0x8L) != 0) {
            // This picks between the two strings built just above; only the string whose bit was
            // set is non-null.
            if (complaintHoursUnder24) {
                submittedAgoText = submittedHoursAgoText;
            }
            else {
                submittedAgoText = submittedDaysAgoText;
            }
        }
        // read (complaint.firstReply.hours < 24) ? replied_hours_ago : replied_days_ago
        if ((dirtyFlags & 0x80L) != 0) {
            if (complaintFirstReplyHoursUnder24) {
                repliedAgoText = repliedHoursAgoText;
            }
            else {
                repliedAgoText = repliedDaysAgoText;
            }
        }
        // read (complaint.hours == 0) ? submitted_at : submitted ago
        if ((dirtyFlags & 0x5L) != 0) {
            // An hours value of exactly zero wins over the ago choice, so the created-time text is
            // shown.
            if (complaintHoursEqualsZero) {
                submittedText = submittedAtText;
            }
            else {
                submittedText = submittedAgoText;
            }
        }
        // read (complaint.firstReply.hours == 0) ? replied_at : replied ago
        if ((dirtyFlags & 0x7L) != 0) {
            // The reply choice uses the same order: created time for zero hours, otherwise the ago
            // text chosen above.
            if (complaintFirstReplyHoursEqualsZero) {
                repliedText = repliedAtText;
            }
            else {
                repliedText = repliedAgoText;
            }
        }
        // Under mask 0x5, a reply-only change (0x2) leaves content and submitted time as they
        // were.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, complaintContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submittedTimeView, submittedText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Reply views update for any of 0x1, 0x2 or 0x4, because both a new complaint and a
            // reply change can alter them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyContentView, complaintFirstReplyContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repliedTimeView, repliedText);
        }
    }

    @NonNull
    public static ItemRepliedComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRepliedComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_replied_complaint layout and, when attachToRoot is
        // true, attaches it to root.
        return DataBindingUtil.<ItemRepliedComplaintBinding>inflate(inflater, R.layout.item_replied_complaint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRepliedComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRepliedComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_replied_complaint, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRepliedComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRepliedComplaintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout's expected tag; any other view fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_replied_complaint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRepliedComplaintBinding(bindingComponent, view);
    }
}
