package syvanix.com.cqtravel.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Drawee view for the itinerary rows (loaded through Site.loadImage).
 */
public class MyImageView extends SimpleDraweeView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
