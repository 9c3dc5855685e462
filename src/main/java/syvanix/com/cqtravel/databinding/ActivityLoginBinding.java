/*
 * Gives typed access to the login screen's toolbar, phone login button and third-party login
 * views, and binds no data to them. The constructor finds each view through the ids in
 * sViewsWithIds. executeBindings only marks the binding clean, so click handling is attached by
 * whoever holds the public fields.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;

/**
 * Binding for activity_login: toolbar, phone login button and the third-party group (WeChat, QQ);
 * no variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot from 1 to 5; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.phoneLoginButton, 2);
        sViewsWithIds.put(R.id.thirdPartyLayout, 3);
        sViewsWithIds.put(R.id.wechatButton, 4);
        sViewsWithIds.put(R.id.qqButton, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button phoneLoginButton;
    @NonNull
    public final TextView qqButton;
    @NonNull
    public final LinearLayout thirdPartyLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView wechatButton;
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag that needs clearing.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.phoneLoginButton = (Button) bindings[2];
        this.thirdPartyLayout = (LinearLayout) bindings[3];
        this.wechatButton = (TextView) bindings[4];
        this.qqButton = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this binding's single dirty flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept: the value is ignored and every id is answered with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass has nothing to write; it only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_login and returns the binding attached to it.
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Only a view tagged as this layout's root is accepted; any other view throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
