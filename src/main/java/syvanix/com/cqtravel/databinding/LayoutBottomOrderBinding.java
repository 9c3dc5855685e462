/*
 * Shows a ticket's price on a card-shaped bottom bar beside an order button. setTicket, or a
 * whole-object change of the observed ticket, raises bit 0x1 under the instance lock and requests
 * a rebind. executeBindings then formats the price with the project's
 * DataBindingUtil.formatPriceInStr and writes it to the price text. The button is exposed by id so
 * callers can attach handlers.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.utility.DataBindingUtil;

public class LayoutBottomOrderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Only the order button is mapped by id, to slot 2; the root card (slot 0) and the price text
     * (slot 1) come from their binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_order, 2);
    }
    // views
    @NonNull
    public final Button btnOrder;
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final TextView tvPrice;
    // variables
    @Nullable
    private Ticket mTicket;
    
    /**
     * 0x1 marks the ticket changed and 0x2 a full invalidation; the 0x3 checks in executeBindings
     * accept either.
     */
    private long mDirtyFlags = -1L;
    
    public LayoutBottomOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, slot 0, holds the ticket.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.btnOrder = (Button) bindings[2];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvPrice = (TextView) bindings[1];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the generated id of the ticket variable
        if (20 == variableId) {
            setTicket((Ticket) variable);
        }
        else {
            // Unknown ids return false, so the caller knows the variable was not set here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicket(@Nullable Ticket Ticket) {
        // Moves observer slot 0 to the new ticket, so its later whole-object changes reach
        // onChangeTicket.
        updateRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners with the same id that setVariable checks.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public Ticket getTicket() {
        return mTicket;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicket((Ticket) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicket(Ticket Ticket, int fieldId) {
        // field id 0 means the whole object changed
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // the next rebind.
            mDirtyFlags = 0;
        }
        float price = 0f;
        syvanix.com.cqtravel.model.Ticket ticket = mTicket;
        java.lang.String priceStr = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null ticket the price stays 0f and is still formatted, so the text shows
                // the formatted zero rather than staying blank.
                if (ticket != null) {
                    // read ticket.price
                    price = ticket.getPrice();
                }


                // read DataBindingUtil.formatPriceInStr(ticket.price)
                priceStr = syvanix.com.cqtravel.utility.DataBindingUtil.formatPriceInStr(price);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Concatenating with an empty string gives setText a String in every case.
            TextViewBindingAdapter.setText(this.tvPrice, ("" + priceStr));
        }
    }
    @NonNull
    public static LayoutBottomOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library class is named in full because the short name DataBindingUtil refers to the
        // project's utility imported above.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBottomOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutBottomOrderBinding)android.databinding.DataBindingUtil.<LayoutBottomOrderBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.layout_bottom_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutBottomOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBottomOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.layout_bottom_order, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutBottomOrderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBottomOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout tag is refused with a RuntimeException.
        if (!"layout/layout_bottom_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBottomOrderBinding(bindingComponent, view);
    }
}
