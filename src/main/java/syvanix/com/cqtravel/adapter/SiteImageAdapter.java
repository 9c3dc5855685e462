/*
 * Shows a list of Image items in a RecycleAdapter, each as one center-cropped SimpleDraweeView
 * that is built in code rather than inflated from a layout. getCount sets how many rows there are.
 * onCreateViewHolder makes the bare view. onBindViewHolder gives that view the URI string returned
 * by the image's getImageWithHeightLimit, called with 222 dp converted to pixels.
 */
package syvanix.com.cqtravel.adapter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.model.Image;
import syvanix.com.cqtravel.utility.ParamUtil;
import syvanix.com.cqtravel.view.RecycleAdapter;

import java.util.List;

public class SiteImageAdapter extends RecycleAdapter<SiteImageAdapter.ViewHolder> {

  public List<Image> images;

  public SiteImageAdapter(List<Image> images) {
    this.images = images;
  }

  @Override
  protected int getCount() {
    // A null list gives zero rows instead of throwing, so the adapter can exist before any images
    // are set.
    return images == null ? 0 : images.size();
  }

  @Override
  protected SiteImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
    SimpleDraweeView simpleDraweeView = new SimpleDraweeView(parent.getContext());
    simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    ViewHolder holder = new ViewHolder(simpleDraweeView);
    return holder;
  }

  @Override
  protected void onBindViewHolder(ViewHolder holder, int position) {
    // The 222 dp limit is converted with the view's own context, so the pixel value passed depends
    // on that screen's density.
    holder.simpleDraweeView.setImageURI(Uri.parse(images.get(position).getImageWithHeightLimit(ParamUtil.getInstance().dpToPx(holder.simpleDraweeView.getContext(), 222))));
  }

  @Override
  protected void onRecycleViewHolder(ViewHolder holder) {

  }

  public class ViewHolder extends RecycleAdapter.ViewHolder {

    private SimpleDraweeView simpleDraweeView;

    protected ViewHolder(@NonNull View view) {
      super(view);
      // The holder's view is always the SimpleDraweeView made in onCreateViewHolder, which is why
      // this cast holds.
      this.simpleDraweeView = (SimpleDraweeView) view;
    }
  }
}
