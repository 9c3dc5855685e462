/*
 * Holds one spot's id, name, description, position, images and audio tracks; getLatitude and
 * getLongitude expose lat and lon through Positionable so map code can place it. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them, with the two
 * lists rebuilt through the Image and AudioFile creators.
 */
package syvanix.com.cqtravel.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A spot inside a site, with its pictures and audio guide tracks,
 * shown on the map and in the audio guide.
 */
public class SubSite extends BaseObservable implements Parcelable, Positionable {
    private int id;
    private String name;
    private String description;
    /**
     * Kept as primitives, so an unset coordinate stays 0.0 rather than null.
     */
    private double lat;
    private double lon;
    private List<Image> images;
    private List<AudioFile> audio_files;

    public SubSite() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<AudioFile> getAudio_files() {
        return audio_files;
    }

    @Override
    public double getLatitude() {
        return lat;
    }

    @Override
    public double getLongitude() {
        return lon;
    }

    protected SubSite(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        // Each list comes back as a new list built by its type's CREATOR; a list written as null
        // stays null.
        images = in.createTypedArrayList(Image.CREATOR);
        audio_files = in.createTypedArrayList(AudioFile.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        // images must be written before audio_files to match the read order in the Parcel
        // constructor.
        dest.writeTypedList(images);
        dest.writeTypedList(audio_files);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubSite> CREATOR = new Creator<SubSite>() {
        @Override
        public SubSite createFromParcel(Parcel in) {
            return new SubSite(in);
        }

        @Override
        public SubSite[] newArray(int size) {
            return new SubSite[size];
        }
    };
}
