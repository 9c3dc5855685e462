/*
 * Base for multi-type lists whose row layouts may be data-binding layouts. Each row view is
 * inflated through DataBindingUtil, and the resulting binding is stored as a tag on the root view.
 * Subclasses fetch it in convert with getBinding and cast it to the generated binding for that
 * layout. Layouts without data binding fall back to the library's plain inflation, and getBinding
 * then returns null for them.
 */
package syvanix.com.cqtravel.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import syvanix.com.cqtravel.R;

import java.util.List;

public abstract class MultiItemDataBindingAdapter<T extends MultiItemEntity>  extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public MultiItemDataBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Attaching to the parent is left to the RecyclerView, so the view is inflated without
        // being added to parent.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view;
        // DataBindingUtil returns null for a layout that is not a data-binding layout, in which
        // case the base adapter's ordinary inflation is used.
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        }
        else
        {
            view = binding.getRoot();
            // The binding rides on the view under a fixed tag id so it survives recycling and can
            // be read back in convert without inflating again.
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        }
        return view;
    }

    protected ViewDataBinding getBinding(BaseViewHolder helper)
    {
        // Returns whatever binding was tagged at inflation, or null for rows inflated by the
        // fallback path; callers cast it to their layout's binding class.
        return (ViewDataBinding)helper.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
    }
}
