/*
 * Holds direct references to the three text views of one fee line, so code can fill them without
 * findViewById. The constructor has the data-binding runtime walk the inflated tree once. It puts
 * the root at slot 0 and each id listed in sViewsWithIds at its own slot, then casts the slots to
 * the typed fields. With no variables, the rebind cycle only moves mDirtyFlags from pending to
 * clean, and nothing is written to the views. Instances come from inflate, or from bind on a view
 * whose tag marks this layout.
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
 * Binding for recyclerview_pay_ticket_detail, one fee line of the pay screen; no variables.
 */
public class RecyclerviewPayTicketDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; the slots 1 to 3 here must match
        // the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.tv_detail, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvName;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewPayTicketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields; none are registered, so onFieldChange has
        // no field to react to.
        super(bindingComponent, root, 0);
        // Array size 4 is the root at slot 0 plus the three ids at slots 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvCount = (TextView) bindings[2];
        this.tvDetail = (TextView) bindings[3];
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerviewPayTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<RecyclerviewPayTicketDetailBinding>inflate(inflater, R.layout.recyclerview_pay_ticket_detail, root, attachToRoot);
    }

    @NonNull
    public static RecyclerviewPayTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewPayTicketDetailBinding bind(@NonNull View view) {
        // Any view whose tag is not exactly this layout's marker, including a null tag, is refused
        // with a RuntimeException.
        if (!"layout/recyclerview_pay_ticket_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewPayTicketDetailBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
