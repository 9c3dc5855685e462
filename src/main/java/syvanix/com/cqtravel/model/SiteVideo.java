/*
 * Holds one site video's id, name, video URL, site id and images behind getters, and moves between
 * components as a Parcelable, with writeToParcel and the Parcel constructor handling the fields in
 * the same order. loadImage lets data-binding layouts set a drawee picture from a URL through the
 * videoPreviewUrl attribute.
 */
package syvanix.com.cqtravel.model;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * A video of a site; its first image is the preview picture.
 */
public class SiteVideo extends BaseObservable implements Parcelable {
    private int id;
    private String name;
    private String video_url;
    private Integer site_id;
    private List<Image> images;

    public SiteVideo() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public Integer getSite_id() {
        return site_id;
    }

    public List<Image> getImages() {
        return images;
    }

    /**
     * Data binding calls this static method for any SimpleDraweeView whose layout sets
     * videoPreviewUrl, handing the URL to Fresco.
     */
    @BindingAdapter("videoPreviewUrl")
    public static void loadImage(SimpleDraweeView view, String previewUrl) {
        view.setImageURI(previewUrl);
    }

    protected SiteVideo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        video_url = in.readString();
        // readValue pairs with writeValue so a null site_id survives the round trip, which readInt
        // could not do.
        site_id = (Integer) in.readValue(Integer.class.getClassLoader());
        // Needs Image.CREATOR; a null list written by writeTypedList comes back as null.
        images = in.createTypedArrayList(Image.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(video_url);
        dest.writeValue(site_id);
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SiteVideo> CREATOR = new Creator<SiteVideo>() {
        @Override
        public SiteVideo createFromParcel(Parcel in) {
            return new SiteVideo(in);
        }

        @Override
        public SiteVideo[] newArray(int size) {
            return new SiteVideo[size];
        }
    };
}
