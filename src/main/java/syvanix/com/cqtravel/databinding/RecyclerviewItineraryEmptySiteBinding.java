/*
 * Wraps an inflated recyclerview_itinerary_empty_site layout: a private FrameLayout root holding
 * one public CardView, cardEmptyItinerary. The constructor maps the card through the static id
 * table, clears the root's layout tag, attaches the binding and marks it dirty. As in the other
 * bindings here, executeBindings only resets mDirtyFlags and never touches the card.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import syvanix.com.cqtravel.R;

/**
 * Binding for recyclerview_itinerary_empty_site, the placeholder card of a day without sites; no variables.
 */
public class RecyclerviewItineraryEmptySiteBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // cardEmptyItinerary takes slot 1; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.cardEmptyItinerary, 1);
    }

    @NonNull
    public final CardView cardEmptyItinerary;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1L sets all bits, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewItineraryEmptySiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the card.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The id must sit on a CardView (or subclass) in the layout, or the cast throws
        // ClassCastException.
        this.cardEmptyItinerary = (CardView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind after setting the flag, so executeBindings later sees work to
        // clear.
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
        // No fields are observed, so returning false means no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerviewItineraryEmptySiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.<RecyclerviewItineraryEmptySiteBinding>inflate(inflater, R.layout.recyclerview_itinerary_empty_site, root, attachToRoot);
    }

    @NonNull
    public static RecyclerviewItineraryEmptySiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewItineraryEmptySiteBinding bind(@NonNull View view) {
        // Fails for any view not tagged as this layout's root; that includes a view already bound,
        // because the constructor removed its tag.
        if (!"layout/recyclerview_itinerary_empty_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewItineraryEmptySiteBinding(android.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
