/*
 * Gives typed access to the content_phone_login view tree: a root LinearLayout, two EditText
 * fields for the phone number and the verification code, and the send button. Every path in,
 * whether inflate or bind, runs the constructor, which pulls the views out of a four-slot
 * mapBindings array, attaches this binding to the root and marks it dirty. With no variables,
 * executeBindings writes nothing into the views, so callers read or change the text fields
 * directly.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import syvanix.com.cqtravel.R;

/**
 * Binding for content_phone_login (included by activity_phone_login): phone number, SMS code, send
 * and login buttons; no variables.
 */
public class ContentPhoneLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys each id to an array slot. Slot 0 is the root, so the three ids take 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneNumber, 1);
        sViewsWithIds.put(R.id.verificationCode, 2);
        sViewsWithIds.put(R.id.sendButton, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final EditText verificationCode;
    /**
     * Holding -1 means hasPendingBindings is true right after construction and stays true until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ContentPhoneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses 4 slots, one for the root and one for each of the three ids. The casts below rely
        // on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After the root's plain tag is removed, a second bind on the same view no longer passes
        // the tag check.
        this.mboundView0.setTag(null);
        this.phoneNumber = (EditText) bindings[1];
        this.verificationCode = (EditText) bindings[2];
        this.sendButton = (Button) bindings[3];
        setRootTag(root);
        // Starts the first pass, which finds nothing to bind and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Holds the same lock as the writers of mDirtyFlags, so the read sees their latest value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change can never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass sets no text or listeners; it only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ContentPhoneLoginBinding>inflate(inflater, R.layout.content_phone_login, root, attachToRoot);
    }

    @NonNull
    public static ContentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPhoneLoginBinding bind(@NonNull View view) {
        // The tag must equal the content_phone_login string. A null tag or a tag from any other
        // layout throws.
        if (!"layout/content_phone_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentPhoneLoginBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
