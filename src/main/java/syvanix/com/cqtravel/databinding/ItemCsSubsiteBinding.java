/*
 * Binds one SubSite to a list item layout, copying its name and description into two text views.
 * setSubsite and change reports from the observed SubSite set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears the bits and writes both views when mask 3
 * shows a change. A null subsite clears both texts. The static inflate and bind helpers create
 * instances after checking the root's layout tag.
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
import syvanix.com.cqtravel.model.SubSite;

public class ItemCsSubsiteBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView siteDescription;
    @NonNull
    public final TextView siteName;
    @NonNull
    public final LinearLayout subsiteCard;
    @NonNull
    public final TextView tvText;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private SubSite mSubsite;
    /**
     * Bit 1 marks a new or changed subsite and bit 2 a full rebind; executeBindings tests both
     * with mask 3.
     */
    private long mDirtyFlags;

    public ItemCsSubsiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll below narrows them to bit 2.
        this.mDirtyFlags = -1;
        // Five slots: 0 to 2 are found by binding tag, and 3 and 4 by the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared only on the tag-found views; tvText and subsiteCard keep theirs and are
        // never written here.
        this.mboundView0.setTag(null);
        this.siteDescription = (TextView) bindings[2];
        this.siteDescription.setTag(null);
        this.siteName = (TextView) bindings[1];
        this.siteName.setTag(null);
        this.subsiteCard = (LinearLayout) bindings[4];
        this.tvText = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first bind, so the texts are set even before setSubsite.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bit 1 is folded into bit 2, which mask 3 still
            // catches.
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
        // Only variable id 19 belongs to this binding; any other id returns false.
        if (19 != variableId) {
            return false;
        }
        setSubsite((SubSite) variable);
        return true;
    }

    public void setSubsite(@Nullable SubSite Subsite) {
        // Observation in local slot 0 follows the current subsite, so its change reports reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Subsite);
        this.mSubsite = Subsite;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change under the same id 19 that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public SubSite getSubsite() {
        return this.mSubsite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubsite((SubSite) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSubsite(SubSite Subsite, int fieldId) {
        // Only field id 0 dirties the binding; other field ids are ignored and return false.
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
        String subsiteDescription = null;
        String subsiteName = null;
        synchronized (this) {
            // Read-and-clear under the setters' lock keeps bits set after this snapshot for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubSite Subsite = this.mSubsite;
        // Reads the subsite only when something is dirty and it is not null; otherwise both
        // strings stay null and, if dirty, blank the views.
        if (!((3 & dirtyFlags) == 0 || Subsite == null)) {
            subsiteName = Subsite.getName();
            subsiteDescription = Subsite.getDescription();
        }
        if ((3 & dirtyFlags) != 0) {
            // The views keep their site-prefixed names, so siteDescription and siteName receive
            // the subsite's text.
            TextViewBindingAdapter.setText(this.siteDescription, subsiteDescription);
            TextViewBindingAdapter.setText(this.siteName, subsiteName);
        }
    }

    @NonNull
    public static ItemCsSubsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSubsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding matched to item_cs_subsite.
        return (ItemCsSubsiteBinding) DataBindingUtil.inflate(inflater, R.layout.item_cs_subsite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCsSubsiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSubsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and unattached; bind still checks the root's tag.
        return bind(inflater.inflate(R.layout.item_cs_subsite, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCsSubsiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCsSubsiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root lacking this layout tag raises a RuntimeException quoting the tag found.
        if ("layout/item_cs_subsite_0".equals(view.getTag())) {
            return new ItemCsSubsiteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots 3 and 4 must match where the constructor reads tvText and subsiteCard.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.subsiteCard, 4);
    }
}
