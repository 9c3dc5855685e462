/*
 * Holds one latitude and longitude pair, read-only to callers, that can be passed between
 * components as a Parcelable.
 */
package syvanix.com.cqtravel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vertex of a site's geofencing polygon.
 */
public class GeoPoint implements Parcelable {
    private double lat;
    private double lon;

    public GeoPoint() {
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * Reads lat then lon, the order writeToParcel writes them; changing the order on one side
     * alone swaps the coordinates.
     */
    protected GeoPoint(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel in) {
            return new GeoPoint(in);
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };
}
