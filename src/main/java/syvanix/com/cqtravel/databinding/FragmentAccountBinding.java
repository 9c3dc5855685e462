/*
 * Binds the account screen layout to a User. It finds the layout's views once, exposes them as
 * fields, and writes the user's avatar and display name into two of them. Setting a user registers
 * it for change callbacks, sets a dirty bit and requests a rebind. executeBindings later clears
 * the bits and refreshes the two views only when the user bit or the invalidate-all bit is set. An
 * included order-list layout has its own binding, which this one invalidates, checks for pending
 * work, hands the lifecycle owner to and runs on every pass.
 */
package syvanix.com.cqtravel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class FragmentAccountBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots in the binding array; the order-list layout is included inside slot 3,
        // and its binding is placed at slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(3, 
            new String[] {"layout_account_order_list"},
            new int[] {4},
            new int[] {syvanix.com.cqtravel.R.layout.layout_account_order_list});
        // Gives each view with an ID its slot in the binding array, for example the settings
        // button at 15; slots 0 to 4 (root, avatar, nickname, include container, included binding)
        // are found through the layout rather than this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.onBoardingButton, 5);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.accountLayout, 6);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.accountButton, 7);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.tv_all_order, 8);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.myItineraryButton, 9);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.iv_trip_dot, 10);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.myCouponButton, 11);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.iv_coupon_dot, 12);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.likedListButton, 13);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.complaintListButton, 14);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.settingsButton, 15);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.chatFAB, 16);
    }
    // views
    @NonNull
    public final android.widget.TextView accountButton;
    @NonNull
    public final android.widget.LinearLayout accountLayout;
    @NonNull
    public final android.widget.ImageView chatFAB;
    @NonNull
    public final android.widget.LinearLayout complaintListButton;
    @NonNull
    public final android.widget.ImageView ivCouponDot;
    @NonNull
    public final android.widget.ImageView ivTripDot;
    @Nullable
    public final syvanix.com.cqtravel.databinding.LayoutAccountOrderListBinding layoutOrder;
    @NonNull
    public final android.widget.LinearLayout likedListButton;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Avatar image, filled through User.loadImage during executeBindings.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout myCouponButton;
    @NonNull
    public final android.widget.LinearLayout myItineraryButton;
    @NonNull
    public final android.widget.TextView nickname;
    @NonNull
    public final android.widget.TextView onBoardingButton;
    @NonNull
    public final android.widget.LinearLayout settingsButton;
    @NonNull
    public final android.widget.TextView tvAllOrder;
    // variables
    @Nullable
    private syvanix.com.cqtravel.model.User mUser;

    public FragmentAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots, 0 for the included order-list binding and 1 for the user, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and returns each view or included binding at its slot; the
        // casts below fail if the layout puts a different type at a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.accountButton = (android.widget.TextView) bindings[7];
        this.accountLayout = (android.widget.LinearLayout) bindings[6];
        this.chatFAB = (android.widget.ImageView) bindings[16];
        this.complaintListButton = (android.widget.LinearLayout) bindings[14];
        this.ivCouponDot = (android.widget.ImageView) bindings[12];
        this.ivTripDot = (android.widget.ImageView) bindings[10];
        this.layoutOrder = (syvanix.com.cqtravel.databinding.LayoutAccountOrderListBinding) bindings[4];
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutOrder);
        this.likedListButton = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that marked this view for binding, now that it has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.myCouponButton = (android.widget.LinearLayout) bindings[11];
        this.myItineraryButton = (android.widget.LinearLayout) bindings[9];
        this.nickname = (android.widget.TextView) bindings[2];
        this.nickname.setTag(null);
        this.onBoardingButton = (android.widget.TextView) bindings[5];
        this.settingsButton = (android.widget.LinearLayout) bindings[15];
        this.tvAllOrder = (android.widget.TextView) bindings[8];
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes the avatar and nickname; with no user
        // set both receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so a pending user bit is dropped, but
                // 0x4 alone already passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Passes the invalidation to the included order list, which keeps its own flags.
        layoutOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included binding also counts, since executeBindings runs it
        // through executeBindingsOn.
        if (layoutOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 22 is accepted; any other ID leaves state untouched and returns false.
        if (22 == variableId) {
            setUser((syvanix.com.cqtravel.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable syvanix.com.cqtravel.model.User User) {
        // Moves the change listener in slot 1 to the new user, so its later change reports reach
        // onFieldChange with localFieldId 1; passing null drops the old registration.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding under the same ID before scheduling the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public syvanix.com.cqtravel.model.User getUser() {
        return mUser;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so both follow one lifecycle.
        layoutOrder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrder((syvanix.com.cqtravel.databinding.LayoutAccountOrderListBinding) object, fieldId);
            case 1 :
                return onChangeUser((syvanix.com.cqtravel.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrder(syvanix.com.cqtravel.databinding.LayoutAccountOrderListBinding layoutOrder, int fieldId) {
        // Only field ID 0 sets the order-list bit 0x1; other IDs return false. That bit is not
        // tested in executeBindings, which runs the child binding on every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(syvanix.com.cqtravel.model.User User, int fieldId) {
        // Field ID 0 sets the user bit 0x2 so the next pass rereads avatar and display name; any
        // other field ID is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGetDisplayName = null;
        syvanix.com.cqtravel.model.User user = mUser;
        java.lang.String userAvatar = null;

        // 0x6 is the user bit 0x2 plus invalidate-all 0x4. After setUser the flags are 0x2, and
        // 0x2 & 0x6 = 0x2, so both values are reread; a change reported only by the order list
        // leaves 0x1, and 0x1 & 0x6 = 0, so these views are untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null user both locals stay null, so the avatar loader and the nickname
                // receive null.
                if (user != null) {
                    // read user.displayName
                    userGetDisplayName = user.getDisplayName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            syvanix.com.cqtravel.model.User.loadImage(this.mboundView1, userAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, userGetDisplayName);
        }
        // Runs the included binding on every pass, whatever the flags, so the order list updates
        // even when nothing here changed.
        executeBindingsOn(layoutOrder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOrder
        flag 1 (0x2L): user
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    public static FragmentAccountBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root only when attachToRoot is true
        // and returns this layout's binding.
        return android.databinding.DataBindingUtil.<FragmentAccountBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.fragment_account, root, attachToRoot, bindingComponent);
    }
    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then hands it to bind for the tag
        // check.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.fragment_account, null, false), bindingComponent);
    }
    public static FragmentAccountBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including none, throws before a
        // binding is built, so a view from another layout cannot be wrapped.
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountBinding(bindingComponent, view);
    }
}
