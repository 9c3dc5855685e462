/*
 * Binds the account screen layout to a User. It finds the root LinearLayout, an avatar
 * SimpleDraweeView, a name TextView and three LinearLayout buttons by slot index, and keeps a bit
 * set of pending changes. setUser and changes reported by the observed User set bit 0x1,
 * invalidateAll sets 0x2, and each path asks for a rebind. executeBindings then takes and clears
 * the bits under the lock and pushes the user's avatar and display name into the two views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.User;

public class ContentAccountBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 3 to 5 are looked up by view id; slots 0 to 2 hold the root, avatar and name
    // views, which makes up the 6 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarButton, 3);
    sViewsWithIds.put(R.id.nicknameButton, 4);
    sViewsWithIds.put(R.id.accountBindingButton, 5);
  }

  @NonNull
  public final LinearLayout accountBindingButton;
  @NonNull
  public final LinearLayout avatarButton;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final SimpleDraweeView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  public final LinearLayout nicknameButton;

  @Nullable
  private User mUser;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ContentAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the count of observed local fields; the User that setUser registers under local id
    // 0 is that single field.
    super(bindingComponent, root, 1);
    final Object[] bindings =
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.accountBindingButton =
        (LinearLayout) bindings[5];
    this.avatarButton =
        (LinearLayout) bindings[3];
    this.mboundView0 =
        (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 =
        (SimpleDraweeView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 =
        (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.nicknameButton =
        (LinearLayout) bindings[4];
    // After the root is linked to this binding, invalidateAll schedules the first bind, so the
    // views are filled even before any user is set.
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
          return mDirtyFlags != 0;
      }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // Only variable id 22 is handled; any other id changes nothing and returns false.
    if (22 == variableId) {
      setUser((User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(@Nullable User User) {
    // Registers the new User under local field 0 so that its later change notices reach
    // onFieldChange.
    updateRegistration(0, User);
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Nullable
  public User getUser() {
    return mUser;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUser((User) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUser(User User, int fieldId) {
    // Only field id 0, a notice for the whole object, sets the user bit and returns true; any
    // other field id returns false and schedules nothing.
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
    // Copying and resetting under the lock means a change that arrives while the views are being
    // written sets fresh bits for another pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userAvatarGetStringMBoundView1Android = null;
    java.lang.String userDisplayNameMUserGetStringId = null;
    User user = mUser;

    // Mask 0x3 covers both the user bit and the invalidate-all bit, so flags of 0x2 from the
    // constructor with no user still run this block and leave both strings null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (user != null) {
          // read user.getDisplayName()
          userDisplayNameMUserGetStringId = user.getDisplayName();
          // read user.getAvatar()
          userAvatarGetStringMBoundView1Android = user.getAvatar();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both views are written even when user is null, so clearing the user blanks the name and
      // hands a null avatar to User.loadImage.
      User.loadImage(this.mboundView1, userAvatarGetStringMBoundView1Android);
      TextViewBindingAdapter.setText(this.mboundView2, userDisplayNameMUserGetStringId);
    }
  }
  @NonNull
  public static ContentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ContentAccountBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.content_account, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ContentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.content_account, null, false), bindingComponent);
  }
  @NonNull
  public static ContentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a view from another layout fails here, and the
    // message shows its actual tag.
    if (!"layout/content_account_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ContentAccountBinding(bindingComponent, view);
  }
}
