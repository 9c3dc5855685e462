/*
 * Wraps one picture URL and derives resized variants by passing it to APIUtil with a pixel limit.
 * Screen sizes for those limits come from display metrics or from ParamUtil. A static binding
 * adapter lets layouts set an imageUrl attribute on a SimpleDraweeView. The class travels as a
 * Parcelable that holds only the URL.
 */
package syvanix.com.cqtravel.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.ParamUtil;

/**
 * One server picture ({"image": url}). The sized getters ask the
 * image server for a resized copy through the x-oss-process suffix built by APIUtil; the limits are
 * in pixels.
 */
public class Image extends BaseObservable implements Parcelable {
    private String image;

    public Image() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageWithHeightLimit(int height) {
        return APIUtil.getInstance().getImageUrlWithHeightLimit(image, height);
    }

    public String getImageWithShortestEdgeLimit(int limit) {
        return APIUtil.getInstance().getImageUrlWithShortestEdgeLimit(image, limit);
    }

    /**
     * Scaled to the height of the screen, for full-screen viewers.
     */
    public String getImageWithFullScreenHeight(Context context) {
        // heightPixels is the display height in pixels; on a 1920-pixel-tall screen this asks for
        // getImageWithHeightLimit(1920).
        return getImageWithHeightLimit(context.getResources().getDisplayMetrics().heightPixels);
    }

    public String getImageWithFullScreenWidth(Context context) {
        // The width comes from ParamUtil rather than from display metrics, unlike the height
        // variant.
        return APIUtil.getInstance().getImageUrlWithWidthLimit(image, ParamUtil.getInstance().getScreenWidth(context));
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(SimpleDraweeView view, String imageUrl) {
        // Generated bindings call this for the imageUrl layout attribute on a SimpleDraweeView,
        // passing the bound string straight to Fresco's setImageURI.
        view.setImageURI(imageUrl);
    }

    protected Image(Parcel in) {
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
