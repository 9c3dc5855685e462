/*
 * Binds one ticket list row from a single Ticket. The first text view shows the pack info name and
 * the ticket name joined by a space, and the second shows the formatted price. setTicket and
 * whole-object changes on the ticket set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes a snapshot of the bits, clears them, and rewrites both texts when either bit is set.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.utility.DataBindingUtil;

public class RecyclerviewTicketListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private Ticket mTicket;
    /**
     * Every bit is set at creation; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // The arrow image has an id but no expression, so it is mapped to slot 3 and keeps its
        // tag.
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }

    public RecyclerviewTicketListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local, the ticket, registered in slot 0 by setTicket.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // Schedules the first bind, so the row shows values, with the price formatted from 0, even
        // before a ticket is set.
        this.invalidateAll();
    }

    public static RecyclerviewTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerviewTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewTicketListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.recyclerview_ticket_list, root, attachToRoot, bindingComponent);
    }

    public static RecyclerviewTicketListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerviewTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_ticket_list, null, false), bindingComponent);
    }

    public static RecyclerviewTicketListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerviewTicketListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged by the recyclerview_ticket_list layout is accepted, so the
        // constructor's casts match the views.
        if (!"layout/recyclerview_ticket_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewTicketListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask in executeBindings and forces both texts to be rewritten.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20, the ticket, is accepted; other ids return false.
        if (20 == variableId) {
            setTicket((Ticket) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTicket(@Nullable Ticket ticket) {
        // Moves the change listener to the new ticket, so its field changes reach onFieldChange as
        // slot 0.
        this.updateRegistration(0, ticket);
        this.mTicket = ticket;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public Ticket getTicket() {
        return this.mTicket;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeTicket((Ticket) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeTicket(Ticket ticket, int fieldId) {
        boolean result = false;
        // Only field id 0 dirties the row; other field ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            result = true;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String modelPackInfoNameModelName = null;
        java.lang.String modelPackInfoNameDaDivider = null;
        float ticketPrice = 0;
        java.lang.String ticketPackInfoName = null;
        java.lang.String formatPriceInStrFloatPriceFormatUtility = null;
        java.lang.String ticketName = null;
        synchronized (this) {
            // Reading and clearing under the lock means a change during binding sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Ticket ticket = mTicket;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null ticket leaves the price at 0 and both names null.
            if (ticket != null) {
                ticketPrice = ticket.getPrice();
                ticketPackInfoName = ticket.getPack_info_name();
                ticketName = ticket.getName();
            }
            formatPriceInStrFloatPriceFormatUtility = String.valueOf(DataBindingUtil.formatPriceInStr(ticketPrice));
            modelPackInfoNameDaDivider = ticketPackInfoName + " ";
            // Example: pack info name "Family" and ticket name "Day pass" give "Family Day pass";
            // a null part is joined as the text null.
            modelPackInfoNameModelName = modelPackInfoNameDaDivider + ticketName;
        }
        // Both texts are written together, because each depends only on the ticket or on a full
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelPackInfoNameModelName);
            TextViewBindingAdapter.setText(this.mboundView2, formatPriceInStrFloatPriceFormatUtility);
        }
    }
}
