package syvanix.com.cqtravel.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.databinding.ItemComplaintImageBinding;
import syvanix.com.cqtravel.model.Image;

import java.util.List;

/**
 * Grid of images bound into an item layout whose binding has an image variable
 * (item_complaint_image).
 */
public class ImageAdapter extends DataBindingAdapter<Image> {

    public ImageAdapter(int layoutResId, List<Image> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        ItemComplaintImageBinding binding = (ItemComplaintImageBinding) getBinding(helper);
        binding.setImage(item);
        binding.executePendingBindings();
    }
}
