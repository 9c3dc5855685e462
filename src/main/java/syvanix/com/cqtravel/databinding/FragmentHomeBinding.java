/*
 * Maps the home screen's inflated views onto typed fields. The static table gives each of the four
 * child views a slot in the array that mapBindings fills. The constructor copies the slots out,
 * then invalidateAll starts the first rebind. That rebind only clears the dirty flag, because the
 * layout declares no variables. Callers get an instance from inflate or bind and then use the
 * public view fields directly.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import syvanix.com.cqtravel.R;

/**
 * Binding for fragment_home: the site pager and the map, site list and chat buttons; no variables.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 4 in this order; for example chatButton is read back from bindings[4] in
        // the constructor.
        sViewsWithIds.put(R.id.sitePager, 1);
        sViewsWithIds.put(R.id.mapButton, 2);
        sViewsWithIds.put(R.id.siteButton, 3);
        sViewsWithIds.put(R.id.chatButton, 4);
    }

    @NonNull
    public final ImageView chatButton;
    @NonNull
    public final ImageView mapButton;
    /**
     * The root FrameLayout fills slot 0 but stays private, so callers reach the root through
     * getRoot rather than this field.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView siteButton;
    @NonNull
    public final ViewPager sitePager;
    /**
     * Begins as all ones so a binding counts as pending before its first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 holds the root at slot 0 plus the four ids mapped above; a new id needs both a
        // new slot and a larger size here.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the inflation tag from the root before setRootTag stores the binding, so the root
        // is marked by the binding alone.
        this.mboundView0.setTag(null);
        this.sitePager = (ViewPager) bindings[1];
        this.mapButton = (ImageView) bindings[2];
        this.siteButton = (ImageView) bindings[3];
        this.chatButton = (ImageView) bindings[4];
        setRootTag(root);
        // Requests the first rebind right away; it only resets the flag to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a flag set
            // from another thread is seen here.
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
        // Nothing is observed, so this always declines to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero is the whole rebind: after this, hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // A null tag or a tag from another layout fails here with RuntimeException, before any
        // field is cast.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
