/*
 * Binds a Contract to a list row, filling a name text, a labelled ID-card text and a labelled
 * phone text, and showing a check icon only while the contract is checked. setContract stores the
 * object, ORs bit 0x1 into mDirtyFlags and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears those bits and, when either is present, rewrites all four
 * views. The Contract's fields are read directly and nothing registers for their changes, so edits
 * to a Contract that is already set reach the views only after setContract or invalidateAll is
 * called again.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Contract;

public class RecyclerviewContractBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivEdit has an id but no bound value, so this table places it at index 5 of the bindings
        // array.
        sViewsWithIds.put(R.id.iv_edit, 5);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView idCardView;
    @NonNull
    private final android.widget.TextView phoneView;
    @NonNull
    public final android.widget.TextView tvName;
    @Nullable
    private Contract mContract;

    public RecyclerviewContractBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-object slots: the Contract is never registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        // Six views are collected: indexes 0 to 4 hold the bound views, and 5 comes from the id
        // table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCheck = (android.widget.ImageView) bindings[4];
        this.ivCheck.setTag(null);
        this.ivEdit = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.idCardView = (android.widget.TextView) bindings[2];
        this.idCardView.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[3];
        this.phoneView.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; together with 0x1 it makes up the 0x3 mask
                // that gates every update in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false and changes nothing.
        if (3 == variableId) {
            setContract((Contract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no updateRegistration here, so later field edits on this Contract are not observed;
     * call this setter again to push them to the views.
     */
    public void setContract(@Nullable Contract Contract) {
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Contract getContract() {
        return mContract;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setContract call made during binding sets a new
            // bit and schedules another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contractPhone = null;
        int contractIsCheckedViewVISIBLEViewGONE = 0;
        java.lang.String idCardViewResourcesGetStringRStringIdCardContractIdCard = null;
        java.lang.String contractIdCard = null;
        java.lang.String contractName = null;
        java.lang.String phoneViewResourcesGetStringRStringManPhoneNumberContractPhone = null;
        boolean contractIsChecked = false;
        java.lang.String idCardViewResourcesGetStringRStringIdCard = null;
        java.lang.String phoneViewResourcesGetStringRStringManPhoneNumber = null;
        syvanix.com.cqtravel.model.Contract contract = mContract;

        // Both bits lead to the same work, so either a new Contract or a full invalidation
        // recomputes all four values together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Contract, name stays null and isChecked stays false, so the name
                // text is cleared and the check icon is hidden.
                if (contract != null) {
                    // read contract.phone
                    contractPhone = contract.phone;
                    // read contract.idCard
                    contractIdCard = contract.idCard;
                    // read contract.name
                    contractName = contract.name;
                    // read contract.isChecked
                    contractIsChecked = contract.isChecked;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(contractIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read phoneView.getResources().getString(R.string.man_phone_number) + " " + (contract.phone)
                phoneViewResourcesGetStringRStringManPhoneNumber = phoneView.getResources().getString(R.string.man_phone_number);
                // Label and value are joined with a single space, and the label is looked up
                // through phoneView's own resources.
                phoneViewResourcesGetStringRStringManPhoneNumberContractPhone = phoneViewResourcesGetStringRStringManPhoneNumber + " " + contractPhone;
                // read idCardView.getResources().getString(R.string.id_card) + " " + (contract.idCard)
                idCardViewResourcesGetStringRStringIdCard = idCardView.getResources().getString(R.string.id_card);
                idCardViewResourcesGetStringRStringIdCardContractIdCard = idCardViewResourcesGetStringRStringIdCard + " " + contractIdCard;

                // read (contract.isChecked) ? View.VISIBLE : View.GONE
                contractIsCheckedViewVISIBLEViewGONE = (contractIsChecked) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so an unchecked row gives the icon no layout space.
            this.ivCheck.setVisibility(contractIsCheckedViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardView, idCardViewResourcesGetStringRStringIdCardContractIdCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phoneViewResourcesGetStringRStringManPhoneNumberContractPhone);
            // tvName gets the raw name with no label, unlike the ID-card and phone texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, contractName);
        }
    }
    @NonNull
    public static RecyclerviewContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout under the optional parent and returns the
        // matching binding.
        return android.databinding.DataBindingUtil.<RecyclerviewContractBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.recyclerview_contract, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.recyclerview_contract, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewContractBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewContractBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this contract row layout carries the expected tag; anything
        // else throws RuntimeException.
        if (!"layout/recyclerview_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewContractBinding(bindingComponent, view);
    }
}
