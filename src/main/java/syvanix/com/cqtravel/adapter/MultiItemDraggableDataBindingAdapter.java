/*
 * Same data-binding row inflation as the non-draggable multi-type base, but built on the library's
 * draggable adapter so rows can be reordered. Row views are inflated through DataBindingUtil and
 * the binding is stored as a tag on the root view for getBinding to return during convert.
 * Non-binding layouts fall back to plain inflation and yield a null binding. Subclasses supply the
 * type-to-layout mapping themselves, as ItineraryAddAdapter does through a MultiTypeDelegate.
 */
package syvanix.com.cqtravel.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import syvanix.com.cqtravel.R;

import java.util.List;

public abstract class MultiItemDraggableDataBindingAdapter<T extends MultiItemEntity>  extends BaseItemDraggableAdapter<T, BaseViewHolder> {
    public MultiItemDraggableDataBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The view is inflated detached from parent because the RecyclerView attaches it itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view;
        // A null result means the layout has no data-binding root, so the draggable base inflates
        // it normally.
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        }
        else
        {
            view = binding.getRoot();
            // The tag links the row view to its binding for later lookups in convert.
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        }
        return view;
    }

    protected ViewDataBinding getBinding(BaseViewHolder helper)
    {
        // Yields null when the row was inflated without data binding, so a cast and use would fail
        // there.
        return (ViewDataBinding)helper.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
    }
}
