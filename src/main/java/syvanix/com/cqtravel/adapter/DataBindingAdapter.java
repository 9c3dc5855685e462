/*
 * Base adapter for the other list adapters. It inflates each row through data binding and stores
 * the binding on the root view's tag. convert implementations read it back with getBinding and
 * cast it to their own binding class. Layouts that are not data binding layouts fall back to plain
 * inflation, and getBinding then returns null. A centred text empty view is also offered.
 */
package syvanix.com.cqtravel.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;

import java.util.List;

abstract public class DataBindingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public DataBindingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Not attached to the parent, because the RecyclerView adds the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view;
        // A null binding means the layout has no data binding wrapper, so the row is inflated the
        // plain way and no tag is stored.
        if (null == binding) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        }
        return view;
    }

    protected ViewDataBinding getBinding(BaseViewHolder helper) {
        // Subclasses cast this result straight away, so their layouts must be data binding
        // layouts.
        return (ViewDataBinding) helper.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
    }

    /**
     * Builds a new centred 16sp TextView on each call and makes it the list's empty view,
     * replacing any earlier one.
     */
    public void setEmptyText(Context context, @StringRes int strResId) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(strResId);
        textView.setGravity(Gravity.CENTER);
        setEmptyView(textView);
    }
}
