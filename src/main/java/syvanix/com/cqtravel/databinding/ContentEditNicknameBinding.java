/*
 * Binds a User's nickname into the editable nickname field of the edit-nickname layout. setUser
 * and the observer callback set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits and writes the nickname only when bit 1 (user changed) or bit 2
 * (full refresh) is set. The confirm button is exposed for callers but receives no data.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.User;

public class ContentEditNicknameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Found by id through sViewsWithIds at slot 2; executeBindings never writes to it.
     */
    @NonNull
    public final TextView confirmButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText nickname;
    private User mUser;
    /**
     * Bit 1 means the user was replaced or changed, and bit 2 means a full refresh. The
     * constructor's invalidateAll replaces this all-ones start value with 2.
     */
    private long mDirtyFlags = -1L;

    public ContentEditNicknameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable local field: slot 0, for the user.
        super(bindingComponent, root, 1);
        // Three views: slot 0 is the root layout, 1 the nickname field, and 2 the confirm button.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.confirmButton = (TextView)bindings[2];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.nickname = (EditText)bindings[1];
        this.nickname.setTag((Object)null);
        this.setRootTag(root);
        // Forces a first pass, so the field is written even if setUser is never called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 makes the 3L checks in executeBindings pass on the next pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22, the id that setUser announces, is accepted; any other id returns
        // false.
        if (22 == variableId) {
            this.setUser((User)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setUser(@Nullable User user) {
        // Moves the observer from the old user to the new one (or to none if null) before storing
        // it.
        this.updateRegistration(0, user);
        this.mUser = user;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // The rebind is only scheduled here; the field updates on the next binding pass.
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public User getUser() {
        return this.mUser;
    }

    /**
     * Slot 0 is the only registered field; any other slot returns false and requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeUser((User)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUser(User user, int fieldId) {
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

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass schedules another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        User user = this.mUser;
        String userNickname = null;
        // 3 is bit 1 or bit 2; a null user leaves userNickname null, and that null is passed to
        // setText.
        if ((dirtyFlags & 3L) != 0L && user != null) {
            userNickname = user.getNickname();
        }

        // A pass triggered by a user change writes the model's nickname over whatever text the
        // field currently holds.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nickname, userNickname);
        }

    }

    @NonNull
    public static ContentEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentEditNicknameBinding)DataBindingUtil.inflate(inflater, R.layout.content_edit_nickname, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_edit_nickname, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ContentEditNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentEditNicknameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws a RuntimeException instead
        // of being bound.
        if (!"layout/content_edit_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ContentEditNicknameBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // confirmButton is located by its id at slot 2, matching the cast in the constructor.
        sViewsWithIds.put(R.id.confirmButton, 2);
    }
}
