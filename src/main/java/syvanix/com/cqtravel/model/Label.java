/*
 * Carries a tag's id and name across Android components as a Parcelable; CREATOR builds it through
 * the Parcel constructor, which reads the fields in the order writeToParcel wrote them.
 */
package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag of a site or ticket pack ({id, name}).
 */
public class Label implements Parcelable {
    public int id;
    public String name;

    public Label() {
    }

    /**
     * Reading name before id would misread the parcel, so the order here and in writeToParcel must
     * change together.
     */
    protected Label(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };
}
