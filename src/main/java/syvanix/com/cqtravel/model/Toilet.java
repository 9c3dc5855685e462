/*
 * Holds a toilet's id, name and coordinates and lets map code treat it through three interfaces:
 * Positionable for its location, Navigatable, and MapSelectableItem, whose select, deselect and
 * render callbacks hand the toilet back to a MapSelectableItemVisitor. It also travels as a
 * Parcelable, writing and reading id, name, lat and lon in one fixed order.
 */
package syvanix.com.cqtravel.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import syvanix.com.cqtravel.helper.MapSelectableItemVisitor;

/**
 * A public toilet near the user, shown as a selectable map item that
 * can be navigated to.
 */
public class Toilet extends BaseObservable implements Parcelable, MapSelectableItem, Positionable, Navigatable {
    private int id;
    private String name;
    private double lat;
    private double lon;

    public Toilet() {
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the same value as getLatitude; getLon likewise matches getLongitude.
     */
    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public double getLatitude() {
        return lat;
    }

    @Override
    public double getLongitude() {
        return lon;
    }

    /**
     * Passing this lets the visitor's Toilet overload run, so the handling for each map item type
     * lives in the visitor rather than in the item.
     */
    @Override
    public void getSelected(MapSelectableItemVisitor visitor) {
        visitor.select(this);
    }

    @Override
    public void getDeselected(MapSelectableItemVisitor visitor) {
        visitor.deselect(this);
    }

    @Override
    public void getRendered(MapSelectableItemVisitor visitor) {
        visitor.render(this);
    }

    protected Toilet(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Toilet> CREATOR = new Creator<Toilet>() {
        @Override
        public Toilet createFromParcel(Parcel in) {
            return new Toilet(in);
        }

        @Override
        public Toilet[] newArray(int size) {
            return new Toilet[size];
        }
    };
}
