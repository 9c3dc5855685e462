/*
 * Binds each SiteVideo into the given row layout and sends taps on its play button to the
 * adapter's child-click listener.
 */
package syvanix.com.cqtravel.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.SiteVideo;

import java.util.List;

public class SiteVideoAdapter extends DataBindingAdapter<SiteVideo> {

  public SiteVideoAdapter(int layoutResId, @Nullable List<SiteVideo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SiteVideo item) {
    ViewDataBinding binding = getBinding(helper);
    // The video is set under binding variable id 16, which the supplied layout must declare.
    binding.setVariable(16, item);
    binding.executePendingBindings();
    // Taps on playButton reach the item-child-click listener instead of the row click, so the
    // listener must check the view id.
    helper.addOnClickListener(R.id.playButton);
  }
}
