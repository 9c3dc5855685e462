/*
 * Binds an add-person form to one Contract object in both directions. executeBindings copies the
 * contract's name, idCard, phone and isChecked into three EditTexts and a CheckBox, and four
 * InverseBindingListeners copy user edits back into those same fields. The shared dirtyFlags,
 * guarded by synchronized(this), records what is stale: invalidateAll and setContract set bits and
 * request a rebind, and executeBindings consumes them. Every static inflate and bind factory ends
 * in the constructor, which maps the views and schedules the first full pass.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Contract;

public class ActivityAddPersonBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar and commit button carry no binding expressions, so they are found by
        // resource id and put into slots 5 and 6; the root and the four bound views take slots 0
        // to 4.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btn_commit, 6);
    }
    // views
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final EditText etCard;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private Contract mContract;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contract.isChecked
            boolean contractIsChecked = cb.isChecked();
            // Each write-back listener reads the widget's current value and stores it in the
            // contract held at that moment; when no contract is set, the edit stays only in the
            // view.
            Contract contractJavaLangObjectNull = mContract;
            boolean contractJavaLangObjectNullBoolean = false;
            contractJavaLangObjectNullBoolean = (contractJavaLangObjectNull) != (null);
            if (contractJavaLangObjectNullBoolean) {
                contractJavaLangObjectNull.isChecked = contractIsChecked;
            }
        }
    };
    /**
     * Same write-back as the checkbox listener, but it reads etCard's text through
     * TextViewBindingAdapter.getTextString into contract.idCard.
     */
    private InverseBindingListener etCardTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contract.idCard
            String contractIdCard = TextViewBindingAdapter.getTextString(etCard);
            Contract contractJavaLangObjectNull = mContract;
            boolean contractJavaLangObjectNullBoolean = false;
            contractJavaLangObjectNullBoolean = (contractJavaLangObjectNull) != (null);
            if (contractJavaLangObjectNullBoolean) {
                contractJavaLangObjectNull.idCard = contractIdCard;
            }
        }
    };
    private InverseBindingListener etNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contract.name
            String contractName = TextViewBindingAdapter.getTextString(etName);
            Contract contractJavaLangObjectNull = mContract;
            boolean contractJavaLangObjectNullBoolean = false;
            contractJavaLangObjectNullBoolean = (contractJavaLangObjectNull) != (null);
            if (contractJavaLangObjectNullBoolean) {
                contractJavaLangObjectNull.name = contractName;
            }
        }
    };
    private InverseBindingListener etPhoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contract.phone
            String contractPhone = TextViewBindingAdapter.getTextString(etPhone);
            Contract contractJavaLangObjectNull = mContract;
            boolean contractJavaLangObjectNullBoolean = false;
            contractJavaLangObjectNullBoolean = (contractJavaLangObjectNull) != (null);
            if (contractJavaLangObjectNullBoolean) {
                contractJavaLangObjectNull.phone = contractPhone;
            }
        }
    };


    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2. Bit
     * 0x1 means the contract changed; bit 0x2 means listener setup plus a full value push is due.
     */
    private long dirtyFlags = -1;
    public ActivityAddPersonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root layout, 1 to 4 are the tagged editors and checkbox, and 5 and
        // 6 are the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCommit = (Button) bindings[6];
        this.cb = (CheckBox) bindings[4];
        // Clears the tag mapBindings used to find this view; the toolbar and button were found by
        // id, so their tags are left alone.
        this.cb.setTag(null);
        this.etCard = (EditText) bindings[2];
        this.etCard.setTag(null);
        this.etName = (EditText) bindings[1];
        this.etName.setTag(null);
        this.etPhone = (EditText) bindings[3];
        this.etPhone.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // Schedules the first pass, which attaches the write-back listeners; until it runs, edits
        // cannot reach a contract.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because the value-push checks use
                // mask 0x3, so 0x2 & 0x3 = 0x2 still refreshes the views and also re-attaches the
                // listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit set by invalidateAll or setContract is still waiting for
            // executeBindings to clear it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, the same id setContract passes to notifyPropertyChanged; any
        // other id leaves state untouched and returns false, and a non-Contract value fails the
        // cast.
        if (3 == variableId) {
            setContract((Contract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContract(@Nullable Contract Contract) {
        this.mContract = Contract;
        synchronized(this) {
            // Sets only 0x1, so the next pass pushes values but does not re-attach listeners;
            // passing null resets the editors to empty text and the checkbox to unchecked.
            dirtyFlags |= 0x1L;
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
        // No observable fields are registered, since the constructor passes 0, so changes to the
        // contract's fields made elsewhere do not appear until setContract or invalidateAll runs
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setContract that arrives during this pass
            // sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String contractPhone = null;
        java.lang.String contractIdCard = null;
        java.lang.String contractName = null;
        boolean contractIsChecked = false;
        syvanix.com.cqtravel.model.Contract contract = mContract;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null contract the defaults stay in place: null strings and false.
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
        }
        // Values are pushed before the listeners are attached, so on the first pass the initial
        // text and check state are not written back through them.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, contractIsChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCard, contractIdCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, contractName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, contractPhone);
        }
        // Runs only on passes started by invalidateAll, including the first, wiring each view to
        // its write-back listener and to no other callback.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cb, (CompoundButton.OnCheckedChangeListener)null, this.cbCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCard, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextAttrChanged);
        }
    }
    @NonNull
    public static ActivityAddPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil, which inflates the layout, optionally under the given
        // parent, and creates the binding from the result.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAddPersonBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_person, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddPersonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_add_person, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddPersonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddPersonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here with a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_add_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddPersonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): contract
        flag 1 (0x2L): null
    flag mapping end*/
}
