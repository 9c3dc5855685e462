/*
 * Shows sites in the fixed CS site row layout, binding each Site through data binding variable 15
 * and marking the row's name view as selected.
 */
package syvanix.com.cqtravel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.RecyclerviewCsSiteItemBinding;
import syvanix.com.cqtravel.model.Site;

import java.util.List;

public class CSSiteAdapter extends DataBindingAdapter<Site> {

    public CSSiteAdapter(@Nullable List<Site> data) {
        super(R.layout.recyclerview_cs_site_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Site item) {
        RecyclerviewCsSiteItemBinding binding  = (RecyclerviewCsSiteItemBinding)getBinding(helper);
        // binding variable id of the site
        binding.setVariable(15, item);
        // The selected state is set again on every bind, so a recycled row always has it set.
        binding.siteName.setSelected(true);
    }
}
