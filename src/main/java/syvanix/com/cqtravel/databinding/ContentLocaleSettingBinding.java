/*
 * Binds the included locale-setting layout and exposes its two language rows, chineseButton and
 * englishButton, as text views. No values are bound. The single dirty bit is set by invalidateAll
 * with a rebind request and cleared by executeBindings, which writes nothing. The rows' text and
 * state are left to whatever code holds this binding.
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

import syvanix.com.cqtravel.R;

/**
 * Binding for content_locale_setting (included by activity_locale_setting): one row per language;
 * no variables.
 */
public class ContentLocaleSettingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chineseButton, 1);
        // The two rows are found by id into slots 1 and 2; the linear root fills slot 0 through
        // its layout tag.
        sViewsWithIds.put(R.id.englishButton, 2);
    }

    @NonNull
    public final TextView chineseButton;
    @NonNull
    public final TextView englishButton;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first; invalidateAll then stores 0x1, and a pass returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public ContentLocaleSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two language rows.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.chineseButton = (TextView) bindings[1];
        this.englishButton = (TextView) bindings[2];
        setRootTag(root);
        // Queues one pass, so hasPendingBindings is true until it has run.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and its value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Under the lock, the flag is reset and nothing else changes.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentLocaleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<ContentLocaleSettingBinding>inflate(inflater, R.layout.content_locale_setting, root, attachToRoot);
    }

    @NonNull
    public static ContentLocaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLocaleSettingBinding bind(@NonNull View view) {
        if (!"layout/content_locale_setting_0".equals(view.getTag())) {
            // bind checks that the view carries this layout's root tag and throws with the actual
            // tag otherwise.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentLocaleSettingBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
