/*
 * Binds one Site to a list item layout. The site's name and description go straight into two text
 * views, and its operation time becomes either a formatted opening-time line or a not-available
 * line. Changes arrive through setSite or through the observed Site reporting a change; each path
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those
 * bits and writes the views only when mask 3 shows a change. Instances come from the static
 * inflate and bind helpers, which check the root view's layout tag.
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

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Site;

public class ItemCsSiteBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are reached by id rather than by binding tag to their slots in
     * the mapBindings array; it is filled in the static block at the end.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView operationTime;
    @NonNull
    public final LinearLayout siteCard;
    @NonNull
    public final TextView siteDescription;
    @NonNull
    public final TextView siteName;
    @NonNull
    public final TextView tvText;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private Site mSite;
    /**
     * Bit 1 means the site changed and bit 2 means a full redraw, so mask 3 tests for either.
     * executeBindings adds bits 4 and 8 for a non-null or null operation time, and bits 16 and 32
     * for a usable or a null-or-empty one, only in its own local copy.
     */
    private long mDirtyFlags;

    public ItemCsSiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set, so nothing counts as clean until invalidateAll below narrows
        // the flags to bit 2.
        this.mDirtyFlags = -1;
        // Collects the root and its descendants into six slots: slots 0 to 3 are found by their
        // binding tags, and slots 4 and 5 by the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags on the tag-found views once they are captured; tvText and
        // siteCard, reached by id, keep theirs.
        this.mboundView0.setTag(null);
        this.operationTime = (TextView) bindings[2];
        this.operationTime.setTag(null);
        this.siteCard = (LinearLayout) bindings[5];
        this.siteDescription = (TextView) bindings[3];
        this.siteDescription.setTag(null);
        this.siteName = (TextView) bindings[1];
        this.siteName.setTag(null);
        this.tvText = (TextView) bindings[4];
        setRootTag(root);
        // Forces a first full bind, so the views show the site, or empty values, even if setSite
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so a pending site bit collapses into bit 2,
            // which mask 3 still treats as a rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 15 is handled; returning false for any other id tells the caller this
        // binding has no such variable.
        if (15 != variableId) {
            return false;
        }
        setSite((Site) variable);
        return true;
    }

    public void setSite(@Nullable Site Site) {
        // Moves observation in local slot 0 to the new site, so its later change reports come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Site);
        this.mSite = Site;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public Site getSite() {
        return this.mSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSite((Site) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSite(Site Site, int fieldId) {
        // Only field id 0 dirties the binding; a change to any other field returns false, leaves
        // the flags untouched and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean operationTimeNullOrEmpty = false;
        String openingTimeText = null;
        int operationTimeLength = 0;
        boolean siteOperation_timeJavaLangObjectNull = false;
        String operationTimeText = null;
        String siteName = null;
        String operationTime = null;
        boolean operationTimeEmpty = false;
        String siteDescription = null;
        synchronized (this) {
            // Reads and clears the flags under the same lock the setters use, so a change made
            // after this snapshot sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Site Site = this.mSite;
        if ((3 & dirtyFlags) != 0) {
            // With a null site all three strings stay null, which clears the text views and sends
            // the operation time down the not-available path.
            if (Site != null) {
                siteName = Site.getName();
                operationTime = Site.getOperation_time();
                siteDescription = Site.getDescription();
            }
            siteOperation_timeJavaLangObjectNull = operationTime == null;
            if ((3 & dirtyFlags) != 0) {
                // Bits 8 and 4 record the null test, so the length check below runs only for a
                // non-null operation time.
                if (siteOperation_timeJavaLangObjectNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        // Runs only when bit 4 was set above; for example "9:00-17:00" gives length 10 and
        // operationTimeEmpty false, while "" gives length 0 and true.
        if ((4 & dirtyFlags) != 0) {
            if (operationTime != null) {
                operationTimeLength = operationTime.length();
            }
            operationTimeEmpty = operationTimeLength == 0;
        }
        if ((3 & dirtyFlags) != 0) {
            // A null time counts as null-or-empty without its length being read; otherwise the
            // empty test from above decides.
            if (siteOperation_timeJavaLangObjectNull) {
                operationTimeNullOrEmpty = true;
            } else {
                operationTimeNullOrEmpty = operationTimeEmpty;
            }
            if ((3 & dirtyFlags) != 0) {
                if (operationTimeNullOrEmpty) {
                    // Bit 16 marks that the opening-time string must be formatted; bit 32 marks
                    // that the not-available string is used instead.
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }
        if ((16 & dirtyFlags) != 0) {
            // Fills the opening_time string resource with the operation time, e.g. "9:00-17:00"
            // from the trace above; when the time is null or empty this is skipped and
            // openingTimeText stays null.
            openingTimeText = String.format(this.operationTime.getResources().getString(R.string.opening_time), operationTime);
        }
        if ((3 & dirtyFlags) != 0) {
            if (operationTimeNullOrEmpty) {
                // The not-available resource is formatted with no arguments.
                operationTimeText = String.format(this.operationTime.getResources().getString(R.string.operation_time_not_available));
            } else {
                operationTimeText = openingTimeText;
            }
        }
        // All three views are written together whenever the site changed or a full rebind was
        // requested, never field by field.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.operationTime, operationTimeText);
            TextViewBindingAdapter.setText(this.siteDescription, siteDescription);
            TextViewBindingAdapter.setText(this.siteName, siteName);
        }
    }

    @NonNull
    public static ItemCsSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent so layout params can come from it; the cast relies on DataBindingUtil
        // returning the binding matched to item_cs_site.
        return (ItemCsSiteBinding) DataBindingUtil.inflate(inflater, R.layout.item_cs_site, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCsSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root's layout tag
        // is still checked.
        return bind(inflater.inflate(R.layout.item_cs_site, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCsSiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, raises a RuntimeException naming the tag found.
        if ("layout/item_cs_site_0".equals(view.getTag())) {
            return new ItemCsSiteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots 4 and 5 here must match the indexes the constructor reads tvText and siteCard
        // from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 4);
        sViewsWithIds.put(R.id.siteCard, 5);
    }
}
