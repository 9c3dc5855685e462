/*
 * Shows ChangeTimeModel entries as rows with the entry's name and a check mark that appears only
 * for checked entries.
 */
package syvanix.com.cqtravel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.databinding.RecyclerviewSelectChangeTimeBinding;
import syvanix.com.cqtravel.model.ChangeTimeModel;

import java.util.List;

public class TimeChangedAdapter extends DataBindingAdapter<ChangeTimeModel> {
    public TimeChangedAdapter(int layoutResId, @Nullable List<ChangeTimeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeTimeModel item) {
        // The cast requires the supplied layout to produce a RecyclerviewSelectChangeTimeBinding.
        RecyclerviewSelectChangeTimeBinding binding = (RecyclerviewSelectChangeTimeBinding) getBinding(helper);
        binding.tvTime.setText(item.name);
        // The check mark is switched both ways on each bind because recycled rows keep the
        // previous entry's visibility.
        if (item.isChecked) {
            binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            binding.ivCheck.setVisibility(View.GONE);
        }
    }
}
