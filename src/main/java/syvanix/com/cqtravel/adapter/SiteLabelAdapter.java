/*
 * Shows a list of strings, binding each one into the item_site_label layout through data binding.
 */
package syvanix.com.cqtravel.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;

import java.util.List;

public class SiteLabelAdapter extends DataBindingAdapter<String> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ViewDataBinding binding = getBinding(helper);
        // The label is set under binding variable id 11, which must be the id item_site_label
        // declares for it.
        binding.setVariable(11, item);
        // Applies the binding now, so a recycled row shows its new label before it is drawn.
        binding.executePendingBindings();
    }

    public SiteLabelAdapter(@Nullable List<String> data) {
        super(R.layout.item_site_label, data);
    }
}
