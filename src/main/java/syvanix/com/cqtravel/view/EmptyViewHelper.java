package syvanix.com.cqtravel.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;

import syvanix.com.cqtravel.databinding.EmptyLayoutBinding;

/**
 * Builds an empty-list view (image, description and an optional button with id tv_create). get()
 * starts a new builder each time, so every list gets its own view.
 */
public class EmptyViewHelper {

    private String desc;
    private int imgRes;
    private String btnStr;
    private View.OnClickListener clickListener;

    public static EmptyViewHelper get() {
        return new EmptyViewHelper();
    }

    public EmptyViewHelper setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public EmptyViewHelper setImgRes(@DrawableRes int imgRes) {
        this.imgRes = imgRes;
        return this;
    }

    public EmptyViewHelper setBtnStr(String btnStr) {
        this.btnStr = btnStr;
        return this;
    }

    public EmptyViewHelper setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * The button shows only when a button text was set.
     */
    public View create(Context context) {
        EmptyLayoutBinding binding = EmptyLayoutBinding.inflate(LayoutInflater.from(context));
        if (imgRes != 0) binding.ivEmpty.setImageResource(imgRes);
        binding.tvDesc.setText(desc);
        if (btnStr != null) {
            binding.tvCreate.setText(btnStr);
            binding.tvCreate.setVisibility(View.VISIBLE);
            binding.tvCreate.setOnClickListener(clickListener);
        }
        return binding.getRoot();
    }
}
