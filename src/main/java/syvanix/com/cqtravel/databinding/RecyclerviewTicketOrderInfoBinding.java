/*
 * Binds a Ticket's description into a text view of a list-row layout, and exposes the row's other
 * views (an order button, a notice panel with its text, and a nested RecyclerView) as public
 * fields for callers to fill in. An inflate or bind factory creates the binding; bind checks the
 * root's layout tag and then runs the constructor, which maps the views and marks everything
 * dirty. setTicket stores the model, registers it for change notices and sets a dirty bit. The
 * library later calls executeBindings, which reads and clears the bits and writes the description.
 * Every read or write of the dirty bits happens under the instance lock.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Ticket;

public class RecyclerviewTicketOrderInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnOrder;
    @NonNull
    public final LinearLayout linearOrderNotice;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerViewLabel;
    @NonNull
    public final TextView tvOrderNotice;
    /**
     * Bit value 1 marks a model change and bit value 2 a full invalidation. Starting at -1 sets
     * every bit, so the first executeBindings always writes the text.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Ticket mTicket;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by resource id and land at indices 2 to 5. The root and the
        // description text view are not listed; they are found by their binding tags and take
        // indices 0 and 1.
        sViewsWithIds.put(R.id.recyclerViewLabel, 2);
        sViewsWithIds.put(R.id.linear_order_notice, 3);
        sViewsWithIds.put(R.id.tv_order_notice, 4);
        sViewsWithIds.put(R.id.btn_order, 5);
    }

    public RecyclerviewTicketOrderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed model slots; the Ticket uses slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // 6 is the length of the returned array, one entry for each index 0 to 5 read below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnOrder = (Button) bindings[5];
        this.linearOrderNotice = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerViewLabel = (RecyclerView) bindings[2];
        this.tvOrderNotice = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending model bit is dropped; that is harmless
            // because the mask 3 in executeBindings accepts either bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, meaning the variable does not belong to this
        // layout.
        if (20 != variableId) {
            return false;
        }
        setTicket((Ticket) variable);
        return true;
    }

    public void setTicket(@Nullable Ticket Ticket) {
        // Moves the change listener from the previous Ticket to this one; passing null only
        // removes the listener.
        updateRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id 20 that setVariable accepts, so observers of this binding see the
        // ticket change.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public Ticket getTicket() {
        return this.mTicket;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTicket((Ticket) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTicket(Ticket ticket, int fieldId) {
        // Only field id 0, which the library sends when the whole observable object changes, marks
        // the row dirty. Changes notified for a single property id return false and leave the text
        // as it is.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String modelTicketDescription = null;
        synchronized (this) {
            // Takes a snapshot of the bits and resets them under the lock. A setTicket that
            // arrives during the write below sets new bits and schedules another pass, so the
            // change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Ticket modelTicket = this.mTicket;
        // Example: after setTicket the flags are 1, and 1 & 3 is nonzero, so the description is
        // read; if the Ticket is null, the value stays null.
        if ((dirtyFlags & 3) != 0 && modelTicket != null) {
            modelTicketDescription = modelTicket.getDescription();
        }
        if ((dirtyFlags & 3) != 0) {
            // A null description clears the text view instead of leaving stale text.
            TextViewBindingAdapter.setText(this.mboundView1, modelTicketDescription);
        }
    }

    @NonNull
    public static RecyclerviewTicketOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewTicketOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil reads the root tag to pick this binding class, and it can attach the row
        // to root.
        return (RecyclerviewTicketOrderInfoBinding) DataBindingUtil.inflate(inflater, R.layout.recyclerview_ticket_order_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewTicketOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewTicketOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply; bind then checks the root
        // tag.
        return bind(inflater.inflate(R.layout.recyclerview_ticket_order_info, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewTicketOrderInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewTicketOrderInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout; the exception message shows the tag that
        // was found.
        if ("layout/recyclerview_ticket_order_info_0".equals(view.getTag())) {
            return new RecyclerviewTicketOrderInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
