/*
 * Binds one ticket-picker row. A Ticket supplies the name, the count and the minus-button colour,
 * while the Ticket's price list together with the PackInfo's selected time gives the day's unit
 * price and the plus-button colour. Setters and observed field changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and writes values to the views. Bit 0x1 marks the ticket, 0x2 the pack info, 0x4 a pack
 * info field change with id 14, and 0x8 a full invalidation.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.PackInfo;
import syvanix.com.cqtravel.model.Price;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.utility.DataBindingUtil;

import java.util.List;

public class RecyclerviewTicketCountPickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnMinus;
    @NonNull
    public final TextView btnPlus;
    @NonNull
    public final LinearLayout linearOrderNotice;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRemain;
    @NonNull
    public final View vDiver;
    @Nullable
    private PackInfo mPackInfo;
    @Nullable
    private Ticket mTicket;
    /**
     * Starts with every bit set, so no state reads as clean before the constructor's invalidateAll
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_remain, 6);
        sViewsWithIds.put(R.id.linear_order_notice, 7);
        sViewsWithIds.put(R.id.v_diver, 8);
    }

    public RecyclerviewTicketCountPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable locals, matching registration slots 0 (ticket) and 1
        // (pack info) that the setters and onFieldChange use.
        super(bindingComponent, root, 2);
        // Nine slots: indices 0 to 5 come from tagged bound views and 6 to 8 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnMinus = (TextView) bindings[2];
        this.btnMinus.setTag(null);
        this.btnPlus = (TextView) bindings[4];
        this.btnPlus.setTag(null);
        this.linearOrderNotice = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCount = (TextView) bindings[3];
        this.tvCount.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvRemain = (TextView) bindings[6];
        this.vDiver = (View) bindings[8];
        this.setRootTag(root);
        // Queues the first full bind, so the row gets filled even if no variable is ever set.
        this.invalidateAll();
    }

    public static RecyclerviewTicketCountPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerviewTicketCountPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewTicketCountPickerBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.recyclerview_ticket_count_picker, root, attachToRoot, bindingComponent);
    }

    public static RecyclerviewTicketCountPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerviewTicketCountPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_ticket_count_picker, null, false), bindingComponent);
    }

    public static RecyclerviewTicketCountPickerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerviewTicketCountPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not the marker of the
        // recyclerview_ticket_count_picker layout, so the casts of the bindings array in the
        // constructor match the views.
        if (!"layout/recyclerview_ticket_count_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewTicketCountPickerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone passes both the 0x9 and 0xf checks in
            // executeBindings and so rewrites every view.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter, field change or invalidation has marked work that
            // executeBindings has not yet taken.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 20 selects the ticket and 13 the pack info; any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (20 == variableId) {
            setTicket((Ticket) variable);
        } else if (13 == variableId) {
            setPackInfo((PackInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTicket(@Nullable Ticket Ticket) {
        // Moves the change listener from the old ticket to the new one, so the new ticket's later
        // field changes arrive through onFieldChange with localFieldId 0.
        this.updateRegistration(0, Ticket);
        this.mTicket = Ticket;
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

    public void setPackInfo(@Nullable PackInfo PackInfo) {
        this.updateRegistration(1, PackInfo);
        this.mPackInfo = PackInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public PackInfo getPackInfo() {
        return this.mPackInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot given to updateRegistration, so 0 means the ticket and 1 the
        // pack info.
        switch (localFieldId) {
            case 0:
                changed = onChangeTicket((Ticket) object, fieldId);
                break;
            case 1:
                changed = onChangePackInfo((PackInfo) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeTicket(Ticket Ticket, int fieldId) {
        boolean result = false;
        // Only field id 0, a change of the whole object, dirties the ticket; any other field id
        // returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            result = true;
        }
        return result;
    }

    private boolean onChangePackInfo(PackInfo PackInfo, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            result = true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            result = true;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a change made while binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ticketCount = 0;
        String ticketName = null;
        String ticketCountStr = null;
        PackInfo packInfo = this.mPackInfo;
        String androidStringTicketUnitPrice = null;
        int ticketMinusBtnColor = 0;
        int ticketPlusBtnColor = 0;
        Long selectTimeMills = null;
        Ticket ticket = this.mTicket;
        List<Price> pricePriceList = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Name, count and minus colour depend only on the ticket, so they are recomputed for
            // bit 0x1 or 0x8 and skipped when only the pack info changed.
            if ((dirtyFlags & 0x9L) != 0) {
                // A null ticket leaves count 0 and name null, which gives the count text "0" and a
                // warm_grey minus button.
                if (ticket != null) {
                    ticketCount = ticket.getCount();
                    ticketName = ticket.getName();
                }
                boolean ticketCountModelCountIntGT0Boolean = ticketCount > 0;
                ticketCountStr = String.valueOf(ticketCount);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (ticketCountModelCountIntGT0Boolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Example: count 3 gives the text "3" and a dark_grey minus button; count 0 gives
                // warm_grey.
                if (ticketCountModelCountIntGT0Boolean) {
                    ticketMinusBtnColor = getColorFromResource(this.btnMinus, R.color.dark_grey);
                } else {
                    ticketMinusBtnColor = getColorFromResource(this.btnMinus, R.color.warm_grey);
                }
            }
            // The unit price needs both the ticket's price list and the pack info's selected time,
            // so this part runs for any of the four bits.
            if (ticket != null) {
                pricePriceList = ticket.getPrice_list();
            }
            if (packInfo != null) {
                selectTimeMills = packInfo.getSelectTimeMills();
            }
            // safeUnbox turns a null selected time into 0 and, below, a null price into 0f, so the
            // lookup and formatting still run when data is missing.
            long safeUnboxselectTimeMills = ViewDataBinding.safeUnbox(selectTimeMills);
            Float currentDayPrice = DataBindingUtil.getCurrentDayPrice(pricePriceList, safeUnboxselectTimeMills);
            boolean currentDayPriceBoolean = currentDayPrice != null;
            float currentDayPriceValue = ViewDataBinding.safeUnbox(currentDayPrice);
            if ((dirtyFlags & 0xfL) != 0) {
                if (currentDayPriceBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The plus button is dark_grey only when getCurrentDayPrice found a price for the
            // selected day, otherwise warm_grey.
            if (currentDayPriceBoolean) {
                ticketPlusBtnColor = getColorFromResource(this.btnPlus, R.color.dark_grey);
            } else {
                ticketPlusBtnColor = getColorFromResource(this.btnPlus, R.color.warm_grey);
            }
            String formatPriceInStrFloatPriceFormatUtility = DataBindingUtil.formatPriceInStr(currentDayPriceValue);

            String ticketUnitPriceFormat = mboundView5.getResources().
                    getString(R.string.ticket_unit_price);
            // The formatted price is put into the ticket_unit_price string resource; with no price
            // for the day it is formatted from 0f.
            androidStringTicketUnitPrice = String.format(ticketUnitPriceFormat, formatPriceInStrFloatPriceFormatUtility);
        }

        // Writes happen only under the masks used above, so a change to the pack info alone leaves
        // the name, count and minus colour as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnMinus.setTextColor(ticketMinusBtnColor);
            TextViewBindingAdapter.setText(this.tvCount, ticketCountStr);
            TextViewBindingAdapter.setText(this.tvName, ticketName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.btnPlus.setTextColor(ticketPlusBtnColor);
            TextViewBindingAdapter.setText(this.mboundView5, androidStringTicketUnitPrice);
        }
    }
}
