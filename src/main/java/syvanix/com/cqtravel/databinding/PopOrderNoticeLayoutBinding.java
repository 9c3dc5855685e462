/*
 * Binds an order notice popup: a root LinearLayout holding a dismiss image, a label RecyclerView,
 * a meta container, a text view built from two model objects, and an included bottom-order layout.
 * Callers supply a Ticket and a Site through setTicket and setSite or through setVariable. Each
 * setter registers its object for change events, sets its dirty bit and requests a rebind.
 * executeBindings then recomputes only what the dirty bits touch: the text, made of the site name,
 * a space and the ticket name, and the ticket handed on to the included binding. Lifecycle,
 * invalidation and pending checks are also forwarded to the included binding.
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

public class PopOrderNoticeLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the text view, 2 the include, and 3 to 5 the id-tagged views,
        // matching the casts in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_order"},
            new int[] {2},
            new int[] {syvanix.com.cqtravel.R.layout.layout_bottom_order});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.iv_dismiss, 3);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.recyclerViewLabel, 4);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.linear_meta_container, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivDismiss;
    @Nullable
    public final syvanix.com.cqtravel.databinding.LayoutBottomOrderBinding layoutBottomOrder;
    @NonNull
    public final android.widget.LinearLayout linearMetaContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewLabel;
    // variables
    @Nullable
    private syvanix.com.cqtravel.model.Ticket mTicket;
    @Nullable
    private syvanix.com.cqtravel.model.Site mSite;

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottomOrder.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public PopOrderNoticeLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable local fields: ticket as 0, the included binding as 1 and site as 2.
        // These are the same ids dispatched in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivDismiss = (android.widget.ImageView) bindings[3];
        this.layoutBottomOrder = (syvanix.com.cqtravel.databinding.LayoutBottomOrderBinding) bindings[2];
        setContainedBinding(this.layoutBottomOrder);
        this.linearMetaContainer = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // mboundView1 has no id and is reached only through this binding, which fills its text in
        // executeBindings.
        this.mboundView1.setTag(null);
        this.recyclerViewLabel = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It lies inside both masks tested in
                // executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x8L;
        }
        layoutBottomOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBottomOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 20 and 15 are the same ones the setters pass to notifyPropertyChanged. An
        // unknown id leaves state untouched and returns false.
        if (20 == variableId) {
            setTicket((syvanix.com.cqtravel.model.Ticket) variable);
        }
        else if (15 == variableId) {
            setSite((syvanix.com.cqtravel.model.Site) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicket(@Nullable syvanix.com.cqtravel.model.Ticket Ticket) {
        // Registering under local field 0 replaces any earlier ticket's listener, so changes from
        // the old object stop marking this binding dirty.
        updateRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row collapse into one pass.
        super.requestRebind();
    }
    @Nullable
    public syvanix.com.cqtravel.model.Ticket getTicket() {
        return mTicket;
    }
    public void setSite(@Nullable syvanix.com.cqtravel.model.Site Site) {
        // Site uses local field 2 and dirty bit 0x4. A site change affects only the text, not the
        // included binding.
        updateRegistration(2, Site);
        this.mSite = Site;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public syvanix.com.cqtravel.model.Site getSite() {
        return mSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicket((syvanix.com.cqtravel.model.Ticket) object, fieldId);
            case 1 :
                return onChangeLayoutBottomOrder((syvanix.com.cqtravel.databinding.LayoutBottomOrderBinding) object, fieldId);
            case 2 :
                return onChangeSite((syvanix.com.cqtravel.model.Site) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicket(syvanix.com.cqtravel.model.Ticket Ticket, int fieldId) {
        // Field id 0 means the whole object changed; other field ids return false because no
        // expression here reads them separately.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomOrder(syvanix.com.cqtravel.databinding.LayoutBottomOrderBinding LayoutBottomOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is set, but neither mask in executeBindings includes it; the child
                    // is run by executeBindingsOn regardless.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSite(syvanix.com.cqtravel.model.Site Site, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSiteNameJavaLangTicketName = null;
        java.lang.String siteNameJavaLangString = null;
        syvanix.com.cqtravel.model.Ticket ticket = mTicket;
        java.lang.String siteName = null;
        syvanix.com.cqtravel.model.Site site = mSite;
        java.lang.String ticketName = null;

        // 0xd combines ticket 0x1, site 0x4 and invalidate 0x8. After only setSite the flags are
        // 0x4: 0x4 & 0xd is nonzero, so the text is rebuilt, while 0x4 & 0x9 is zero, so the
        // included binding keeps its ticket.
        if ((dirtyFlags & 0xdL) != 0) {



                // Either model may be null, and its name then stays null. Java string
                // concatenation renders a null name as the text null, so a site named A with no
                // ticket gives "A null".
                if (ticket != null) {
                    // read ticket.name
                    ticketName = ticket.getName();
                }
                if (site != null) {
                    // read site.name
                    siteName = site.getName();
                }

                // read site.name + " "
                siteNameJavaLangString = siteName + " ";

                // read site.name + " " + ticket.name
                javaLangStringSiteNameJavaLangTicketName = siteNameJavaLangString + ticketName;
        }
        // 0x9 is ticket 0x1 plus invalidate 0x8; only these bits push the ticket into the included
        // binding.
        if ((dirtyFlags & 0x9L) != 0) {

            this.layoutBottomOrder.setTicket(ticket);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shares the 0xd mask with the computation above, so the text is only written when the
            // string was rebuilt in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringSiteNameJavaLangTicketName);
        }
        // Runs the included binding's own pass after its ticket was set, so it binds with the new
        // value in this same pass.
        executeBindingsOn(layoutBottomOrder);
    }

    @NonNull
    public static PopOrderNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopOrderNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopOrderNoticeLayoutBinding>inflate(inflater, R.layout.pop_order_notice_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopOrderNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopOrderNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply; bind then checks the root
        // tag.
        return bind(inflater.inflate(R.layout.pop_order_notice_layout, null, false), bindingComponent);
    }
    @NonNull
    public static PopOrderNoticeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopOrderNoticeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, before the constructor casts its
        // slots.
        if (!"layout/pop_order_notice_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopOrderNoticeLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): layoutBottomOrder
        flag 2 (0x4L): site
        flag 3 (0x8L): null
    flag mapping end*/
}
