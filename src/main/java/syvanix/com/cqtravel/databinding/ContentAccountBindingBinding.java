/*
 * Holds direct references to the root layout and to four rows for phone, WeChat, Weibo and QQ,
 * each a LinearLayout button paired with a TextView status. No variable is stored and no field is
 * observed, so no data reaches the views from this class. Callers work through the public fields
 * to set listeners and texts themselves. The dirty bit set by invalidateAll is only cleared by
 * executeBindings, which writes to no view.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

public class ContentAccountBindingBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 come from view ids, with each button followed by its status text; slot 0 is the
    // root, giving the 9 slots passed to mapBindings.
    sViewsWithIds.put(R.id.phoneButton, 1);
    sViewsWithIds.put(R.id.phoneBindingStatus, 2);
    sViewsWithIds.put(R.id.wechatButton, 3);
    sViewsWithIds.put(R.id.wechatBindingStatus, 4);
    sViewsWithIds.put(R.id.weiboButton, 5);
    sViewsWithIds.put(R.id.weiboBindingStatus, 6);
    sViewsWithIds.put(R.id.qqButton, 7);
    sViewsWithIds.put(R.id.qqBindingStatus, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView phoneBindingStatus;
  @NonNull
  public final LinearLayout phoneButton;
  @NonNull
  public final TextView qqBindingStatus;
  @NonNull
  public final LinearLayout qqButton;
  @NonNull
  public final TextView wechatBindingStatus;
  @NonNull
  public final LinearLayout wechatButton;
  @NonNull
  public final TextView weiboBindingStatus;
  @NonNull
  public final LinearLayout weiboButton;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ContentAccountBindingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed local fields, since nothing here registers a listener.
    super(bindingComponent, root, 0);
    final Object[] bindings =
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.mboundView0 =
        (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.phoneBindingStatus =
        (TextView) bindings[2];
    this.phoneButton =
        (LinearLayout) bindings[1];
    this.qqBindingStatus =
        (TextView) bindings[8];
    this.qqButton =
        (LinearLayout) bindings[7];
    this.wechatBindingStatus =
        (TextView) bindings[4];
    this.wechatButton =
        (LinearLayout) bindings[3];
    this.weiboBindingStatus =
        (TextView) bindings[6];
    this.weiboButton =
        (LinearLayout) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x1 is the only flag bit in use; it keeps hasPendingBindings true until the next
          // executeBindings clears it.
          mDirtyFlags = 0x1L;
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
    // Returns true for every id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered fields, no change is ever reported as needing a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are still cleared under the lock, so hasPendingBindings turns false after a pass
    // even though no view is written.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ContentAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ContentAccountBindingBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.content_account_binding, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ContentAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent or attachment, then bind checks the root tag and wraps the tree.
    return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.content_account_binding, null, false), bindingComponent);
  }
  @NonNull
  public static ContentAccountBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentAccountBindingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any view whose tag is not this layout's tag is rejected, and the message shows the tag it
    // actually has.
    if (!"layout/content_account_binding_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ContentAccountBindingBinding(bindingComponent, view);
  }
}
