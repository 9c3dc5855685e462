/*
 * Binds the redeem-code block that shows a code image, its text and a status line in a
 * LinearLayout root. The static table gives the four child views slots 1 to 4. The constructor
 * reads those slots back from the mapBindings array into typed fields. A rebind only clears the
 * single dirty bit, because there are no variables. Callers fill the image and texts through the
 * public fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.R;

/**
 * Binding for layout_order_certificate_qrcode: the redeem QR code, its code and the used/expired line; no variables.
 */
public class LayoutOrderCertificateQrcodeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ticket_code_name, 1);
        sViewsWithIds.put(R.id.iv_qrcode, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        // Slots follow insertion order: tv_ticket_code_name 1, iv_qrcode 2, tv_code 3, tv_used 4,
        // matching the constructor casts.
        sViewsWithIds.put(R.id.tv_used, 4);
    }

    /**
     * A Fresco SimpleDraweeView, so the caller supplies the image through it rather than through
     * this binding.
     */
    @NonNull
    public final SimpleDraweeView ivQrcode;
    /**
     * The root LinearLayout takes slot 0 and stays private; getRoot returns it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvTicketCodeName;
    @NonNull
    public final TextView tvUsed;
    /**
     * Begins as all ones so the binding counts as pending before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderCertificateQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped ids; this must be raised if a fifth id is
        // added.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        this.tvTicketCodeName = (TextView) bindings[1];
        this.ivQrcode = (SimpleDraweeView) bindings[2];
        this.tvCode = (TextView) bindings[3];
        this.tvUsed = (TextView) bindings[4];
        setRootTag(root);
        // Queues the first rebind, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole binding, since no variables exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with the two writers.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout: nothing to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so the rebind is just this reset.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutOrderCertificateQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<LayoutOrderCertificateQrcodeBinding>inflate(inflater, R.layout.layout_order_certificate_qrcode, root, attachToRoot);
    }

    @NonNull
    public static LayoutOrderCertificateQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderCertificateQrcodeBinding bind(@NonNull View view) {
        // Checks the layout tag before any cast; a null tag takes the exception path instead of a
        // NullPointerException.
        if (!"layout/layout_order_certificate_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderCertificateQrcodeBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
