/*
 * Holds one audio track's name, URL and length, and carries it between components as a Parcelable
 * whose fields are written and read back in the same order.
 */
package syvanix.com.cqtravel.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio guide track of a site or sub-site. length is in
 * seconds. Two files are equal when their URLs are, so the player's current path can be looked up
 * in a list with indexOf(new AudioFile(url)).
 */
public class AudioFile extends BaseObservable implements Parcelable {
    private String name;
    private String audio_url;
    private long length;

    public AudioFile() {
    }

    /**
     * Builds a lookup key: only the URL is set, and that is the only field equals compares.
     */
    public AudioFile(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AudioFile)) {
            return false;
        }
        String other = ((AudioFile) obj).audio_url;
        // Two files with null URLs are equal; a null URL never matches a non-null one.
        return audio_url == null ? other == null : audio_url.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal files always get equal hash
        // codes.
        return audio_url == null ? 0 : audio_url.hashCode();
    }

    /**
     * Reads in the order writeToParcel writes: name, audio_url, length; changing one side alone
     * shifts every later field.
     */
    protected AudioFile(Parcel in) {
        name = in.readString();
        audio_url = in.readString();
        length = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(audio_url);
        dest.writeLong(length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioFile> CREATOR = new Creator<AudioFile>() {
        @Override
        public AudioFile createFromParcel(Parcel in) {
            return new AudioFile(in);
        }

        @Override
        public AudioFile[] newArray(int size) {
            return new AudioFile[size];
        }
    };
}
