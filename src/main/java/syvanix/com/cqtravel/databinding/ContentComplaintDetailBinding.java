/*
 * Binds a Complaint and its first ComplaintReply to the complaint-detail layout: a "submitted"
 * line, the complaint text, and a reply section that is hidden when there is no reply. Setters and
 * change callbacks only OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later snapshots and clears those bits, derives further bits that pick which text
 * variant to show, and writes only the affected views. Local field 0 observes the complaint and
 * field 1 observes its current first reply, which is re-registered on each rebind.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Complaint;
import syvanix.com.cqtravel.model.ComplaintReply;

public class ContentComplaintDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; imageList is the only view listed, at slot
     * 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Exposed for callers to set up; executeBindings never touches it.
     */
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    private final NestedScrollView rootScrollView;
    @NonNull
    private final TextView submittedView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final LinearLayout firstReplyLayout;
    @NonNull
    private final TextView repliedView;
    @NonNull
    private final TextView firstReplyContentView;
    /**
     * Latest value passed to setComplaint; executeBindings reads it once per pass.
     */
    private Complaint mComplaint;
    /**
     * Pending-work bits: 1 means the complaint was replaced or changed, 2 means the first reply
     * changed, and 4 means a full refresh. executeBindings adds higher bits for the chosen text
     * variants. The constructor's invalidateAll replaces this initial all-ones value with 4.
     */
    private long mDirtyFlags = -1L;

    public ContentComplaintDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields: 0 for the complaint and 1 for its first
        // reply.
        super(bindingComponent, root, 2);
        // Seven views in total; slot 0 is the root scroll view and slot 6 is the image list.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageList = (RecyclerView)bindings[6];
        this.rootScrollView = (NestedScrollView)bindings[0];
        // Tags are cleared on each view once it has been mapped; imageList is found through
        // sViewsWithIds and is left as it is.
        this.rootScrollView.setTag((Object)null);
        this.submittedView = (TextView)bindings[1];
        this.submittedView.setTag((Object)null);
        this.contentView = (TextView)bindings[2];
        this.contentView.setTag((Object)null);
        this.firstReplyLayout = (LinearLayout)bindings[3];
        this.firstReplyLayout.setTag((Object)null);
        this.repliedView = (TextView)bindings[4];
        this.repliedView.setTag((Object)null);
        this.firstReplyContentView = (TextView)bindings[5];
        this.firstReplyContentView.setTag((Object)null);
        this.setRootTag(root);
        // Ensures the first pass fills every view, even if setComplaint is never called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 4 on its own makes every 5L and 7L check in
            // executeBindings pass.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 2 is the id that setComplaint announces; any other id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setComplaint((Complaint)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setComplaint(@Nullable Complaint complaint) {
        // Moves observer slot 0 from the old complaint to the new one (or to none if null) before
        // storing it, so the old object no longer marks this binding dirty.
        this.updateRegistration(0, complaint);
        this.mComplaint = complaint;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public Complaint getComplaint() {
        return this.mComplaint;
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 routes to the complaint and 1 to
     * its first reply. Returning true requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeComplaint((Complaint)object, fieldId);
            case 1:
                return this.onChangeComplaintFirstReply((ComplaintReply)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComplaint(Complaint complaint, int fieldId) {
        // Only a notification with field id 0 sets bit 1; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeComplaintFirstReply(ComplaintReply firstReply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 alone refreshes only the reply section and its visibility, not the
                // submitted text.
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive during binding set fresh bits
        // and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int firstReplyLayoutVisibility = 0;
        int days = 0;
        String hoursText = null;
        boolean complaintHours24 = false;
        boolean complaintHoursEquals0 = false;
        int complaintFirstReplyDays = 0;
        String complaintContent = null;
        String submittedAtText = null;
        String complaintCreatedTime = null;
        String repliedAtText = null;
        int complaintFirstReplyHours = 0;
        String repliedHoursText = null;
        String submittedText = null;
        String repliedText = null;
        String complaintFirstReplyCreatedTime = null;
        String repliedDaysText = null;
        boolean complaintFirstReplyHours24 = false;
        String repliedHoursAgoText = null;
        Complaint complaint = this.mComplaint;
        String submittedDaysText = null;
        boolean complaintFirstReplyHoursEquals0 = false;
        int complaintHours = 0;
        String complaintFirstReplyContent = null;
        String submittedHoursText = null;
        ComplaintReply complaintFirstReply = null;
        if ((7L & dirtyFlags) != 0L) {
            // Submitted text is recomputed only for bits 1 or 4, not for a reply-only change.
            if ((5L & dirtyFlags) != 0L) {
                if (complaint != null) {
                    complaintContent = complaint.getContent();
                    complaintHours = complaint.getHours();
                }

                complaintHoursEquals0 = complaintHours == 0;
                if ((5L & dirtyFlags) != 0L) {
                    // Bit 256 picks the exact submitted_at time when hours is 0; bit 128 picks a
                    // relative age.
                    if (complaintHoursEquals0) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }

            if (complaint != null) {
                complaintFirstReply = complaint.getFirstReply();
            }

            // Re-points observer slot 1 at the current reply, so a replaced or removed reply stops
            // being observed.
            this.updateRegistration(1, complaintFirstReply);
            if (complaintFirstReply != null) {
                complaintFirstReplyHours = complaintFirstReply.getHours();
                complaintFirstReplyContent = complaintFirstReply.getContent();
            }

            boolean complaintFirstReplyNull = complaintFirstReply == null;
            if ((7L & dirtyFlags) != 0L) {
                if (complaintFirstReplyNull) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // A null reply leaves hours at 0, so it takes the replied_at branch, although the
            // section is hidden anyway.
            complaintFirstReplyHoursEquals0 = complaintFirstReplyHours == 0;
            // View.GONE when there is no reply yet, otherwise View.VISIBLE
            firstReplyLayoutVisibility = complaintFirstReplyNull ? 8 : 0;
            if ((7L & dirtyFlags) != 0L) {
                // Bit 1024 picks replied_at with the reply's creation time; bit 512 picks a
                // relative age.
                if (complaintFirstReplyHoursEquals0) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        }

        // 1920 is 128 | 256 | 512 | 1024, so only the strings for the branches actually chosen are
        // formatted.
        if ((1920L & dirtyFlags) != 0L) {
            if ((256L & dirtyFlags) != 0L) {
                if (complaint != null) {
                    complaintCreatedTime = complaint.getCreatedTime();
                }

                submittedAtText = String.format(this.submittedView.getResources().getString(R.string.submitted_at), complaintCreatedTime);
            }

            if ((128L & dirtyFlags) != 0L) {
                if (complaint != null) {
                    complaintHours = complaint.getHours();
                }

                // Bit 64 means under a day (hours ago) and bit 32 a day or more (days ago); for
                // example, hours 5 sets 64 and hours 30 sets 32.
                complaintHours24 = complaintHours < 24;
                if ((128L & dirtyFlags) != 0L) {
                    if (complaintHours24) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
            }

            // 1536 is 512 | 1024; the reply is read again here and re-registered in slot 1.
            if ((1536L & dirtyFlags) != 0L) {
                if (complaint != null) {
                    complaintFirstReply = complaint.getFirstReply();
                }

                this.updateRegistration(1, complaintFirstReply);
                if ((512L & dirtyFlags) != 0L) {
                    if (complaintFirstReply != null) {
                        complaintFirstReplyHours = complaintFirstReply.getHours();
                    }

                    // The same split is applied to the reply: bit 4096 below 24 hours, otherwise
                    // bit 2048.
                    complaintFirstReplyHours24 = complaintFirstReplyHours < 24;
                    if ((512L & dirtyFlags) != 0L) {
                        if (complaintFirstReplyHours24) {
                            dirtyFlags |= 4096L;
                        } else {
                            dirtyFlags |= 2048L;
                        }
                    }
                }

                if ((1024L & dirtyFlags) != 0L) {
                    if (complaintFirstReply != null) {
                        complaintFirstReplyCreatedTime = complaintFirstReply.getCreatedTime();
                    }

                    repliedAtText = String.format(this.repliedView.getResources().getString(R.string.replied_at), complaintFirstReplyCreatedTime);
                }
            }
        }

        if ((32L & dirtyFlags) != 0L) {
            if (complaint != null) {
                days = complaint.getDays();
            }

            // The day count comes from getDays, not from hours divided by 24.
            submittedDaysText = String.format(this.submittedView.getResources().getString(R.string.submitted_days_ago), new Object[]{days});
        }

        if ((2048L & dirtyFlags) != 0L) {
            if (complaintFirstReply != null) {
                complaintFirstReplyDays = complaintFirstReply.getDays();
            }

            repliedDaysText = String.format(this.repliedView.getResources().getString(R.string.replied_days_ago), new Object[]{complaintFirstReplyDays});
        }

        if ((4096L & dirtyFlags) != 0L) {
            repliedHoursAgoText = String.format(this.repliedView.getResources().getString(R.string.replied_hours_ago), new Object[]{complaintFirstReplyHours});
        }

        if ((64L & dirtyFlags) != 0L) {
            submittedHoursText = String.format(this.submittedView.getResources().getString(R.string.submitted_hours_ago), new Object[]{complaintHours});
        }

        // For a complaint with hours 30, bits 128 and 32 are set, so hoursText is the days-ago
        // string and submittedText below takes it. With hours 0, submittedAtText is used instead.
        if ((128L & dirtyFlags) != 0L) {
            hoursText = complaintHours24 ? submittedHoursText : submittedDaysText;
        }

        if ((512L & dirtyFlags) != 0L) {
            repliedHoursText = complaintFirstReplyHours24 ? repliedHoursAgoText : repliedDaysText;
        }

        if ((5L & dirtyFlags) != 0L) {
            submittedText = complaintHoursEquals0 ? submittedAtText : hoursText;
        }

        if ((7L & dirtyFlags) != 0L) {
            // With a null reply, repliedAtText is formatted with a null creation time, but the
            // layout is GONE.
            repliedText = complaintFirstReplyHoursEquals0 ? repliedAtText : repliedHoursText;
        }

        // Views are written only when their inputs' bits are set, so a reply-only change leaves
        // submittedView and contentView untouched.
        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.submittedView, submittedText);
            TextViewBindingAdapter.setText(this.contentView, complaintContent);
        }

        if ((7L & dirtyFlags) != 0L) {
            this.firstReplyLayout.setVisibility(firstReplyLayoutVisibility);
            TextViewBindingAdapter.setText(this.repliedView, repliedText);
            TextViewBindingAdapter.setText(this.firstReplyContentView, complaintFirstReplyContent);
        }

    }

    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static ContentComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentComplaintDetailBinding)DataBindingUtil.inflate(inflater, R.layout.content_complaint_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then goes through bind for the tag check.
     */
    @NonNull
    public static ContentComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_complaint_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ContentComplaintDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentComplaintDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other view, or one with no tag, throws a
        // RuntimeException instead of mapping the wrong views.
        if (!"layout/content_complaint_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ContentComplaintDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageList, 6);
    }
}
