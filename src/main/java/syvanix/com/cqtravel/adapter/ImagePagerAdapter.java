/*
 * Builds each guide page as a new ImageView when the pager asks for it, and removes it when the
 * page goes away.
 */
package syvanix.com.cqtravel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import syvanix.com.cqtravel.activity.HomeActivity;

/**
 * Pages of the first-launch guide, one full-screen drawable each. Tapping the last page leaves the
 * guide: it starts HomeActivity and finishes the activity hosting the guide.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final int[] drawables;

    public ImagePagerAdapter(Context context, int[] drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        return drawables.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so a page's key and its view are the same
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(drawables[position]);
        // Only the last page gets a click listener; earlier pages can only be swiped past.
        if (position == drawables.length - 1) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, HomeActivity.class));
                    // The guide is finished only if the adapter was built with an Activity; with
                    // another context, home still opens but nothing is closed.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        }
        // Each page fills the pager in both directions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
