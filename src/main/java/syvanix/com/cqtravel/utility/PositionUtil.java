/*
 * Measures distances between coordinates with Android's Location.distanceTo and tests whether
 * points lie within 150 km of a fixed Chongqing centre. The last device location, stored through
 * setCurrentLocation, is the only shared state. The no-argument isInChongqing, siteDistanceInKM,
 * distanceCurrentInMetersFormat and locationForSitesAPI read it, and fall back to 0 or to the
 * default city point when it is missing or outside the area. calculateBounds turns a set of
 * positions into a map bounding box.
 */
package syvanix.com.cqtravel.utility;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import syvanix.com.cqtravel.model.Positionable;
import syvanix.com.cqtravel.model.Site;

import java.util.Collection;

public class PositionUtil {
    /**
     * Centre used by the area test; it is separate from the default city point that serves as a
     * fallback position.
     */
    public static final double CHONGQING_LATITUDE = 30.106943;
    public static final double CHONGQING_LONGITUDE = 107.906683;
    //重庆默认经纬度
    public static final double CHONGQING_DEFAULT_LATITUDE = 29.557539;
    public static final double CHONGQING_DEFAULT_LONGITUDE = 106.577057;
    /**
     * Radius in metres, that is 150 km.
     */
    public static final int CHONGQING_RADIUS = 150000;
    /**
     * Radius in metres within which a position counts as being at a site.
     */
    public static final int SITE_RADIUS = 500;

    private static final PositionUtil ourInstance = new PositionUtil();
    /**
     * Null until setCurrentLocation is called; every method that reads it treats null as an
     * unknown location.
     */
    private Location currentLocation;
    private  Double rightLng;

    public static PositionUtil getInstance() {
        return ourInstance;
    }

    private PositionUtil() {
    }

    public boolean isInChongqing(Positionable site) {
        return isInChongqing(site.getLatitude(), site.getLongitude());
    }

    public boolean isInChongqing(double latitude, double longitude) {
        return distanceInMeters(latitude, longitude, CHONGQING_LATITUDE, CHONGQING_LONGITUDE) < CHONGQING_RADIUS;
    }

    public boolean isInChongqing() {
        if (currentLocation == null) return false;
        return isInChongqing(currentLocation.getLatitude(), currentLocation.getLongitude());
    }

    public boolean isInSite(double latitude, double longitude, Site site){
        return distanceInMeters(latitude, longitude,
                site.getLat(), site.getLon()) < SITE_RADIUS;
    }

    public float distanceFromSite(double latitude, double longitude, Site site) {
        return distanceInMeters(latitude, longitude,
                site.getLat(), site.getLon());
    }

    /**
     * Builds two Location objects with an empty provider name only to call distanceTo, which
     * returns metres as a float.
     */
    public float distanceInMeters(double latitude,
                                  double longitude,
                                  double latitude2,
                                  double longitude2) {
        Location location1 = new Location("");
        location1.setLatitude(latitude);
        location1.setLongitude(longitude);
        Location location2 = new Location("");
        location2.setLatitude(latitude2);
        location2.setLongitude(longitude2);
        return location1.distanceTo(location2);
    }

    /**
     * Truncates the metres to an int, so 1234.9 becomes 1234. Returns 0 when no location is known.
     */
    public int distanceCurrentInMetersFormat(double latitude, double longitude) {
        if (currentLocation != null)
            return (int) distanceInMeters(latitude, longitude, currentLocation.getLatitude(), currentLocation.getLongitude());
        else return 0;
    }


    /**
     * Measures from the device when it is inside the area, otherwise from the default city point,
     * and divides by 1000 to get km. With no known location it returns 0.
     */
    public float siteDistanceInKM(Positionable site) {
        if (currentLocation != null) {
            if (isInChongqing()) {
                return distanceInMeters(
                        site.getLatitude(),
                        site.getLongitude(),
                        currentLocation.getLatitude(),
                        currentLocation.getLongitude()) / 1000;
            } else {
                return distanceInMeters(
                        site.getLatitude(),
                        site.getLongitude(),
                        CHONGQING_DEFAULT_LATITUDE,
                        CHONGQING_DEFAULT_LONGITUDE) / 1000;
            }
        }
        return 0;
    }

    /**
     * Returns latitude then longitude: the device position when it is known and inside the area,
     * otherwise the default city point.
     */
    public Double[] locationForSitesAPI() {
        Double latitude = CHONGQING_DEFAULT_LATITUDE;
        Double longitude = CHONGQING_DEFAULT_LONGITUDE;
        if (currentLocation != null) {
            if (PositionUtil.getInstance().isInChongqing()) {
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            } else {
                latitude = CHONGQING_DEFAULT_LATITUDE;
                longitude = CHONGQING_DEFAULT_LONGITUDE;
            }
        }
        return new Double[]{latitude, longitude};
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public PositionUtil setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
        return this;
    }


    /**
     * Widens the box by taking the largest and smallest latitude and longitude over all positions.
     * For example, sites at (29.5, 106.5) and (30.0, 107.0) give southwest (29.5, 106.5) and
     * northeast (30.0, 107.0).
     */
    public LatLngBounds calculateBounds(Collection<? extends Positionable> sites) {
        Double topLatitude = 0D, bottomLatitude = 90D, leftLongitude = 180D, rightLongitude = 0D;
        for (Positionable site : sites) {
            topLatitude = Math.max(topLatitude, site.getLatitude());
            bottomLatitude = Math.min(bottomLatitude, site.getLatitude());
            leftLongitude = Math.min(leftLongitude, site.getLongitude());
            rightLongitude = Math.max(rightLongitude, site.getLongitude());
        }
        LatLng northeast = new LatLng(topLatitude, rightLongitude); //东北方位坐标
        LatLng southwest = new LatLng(bottomLatitude, leftLongitude); //西南坐标
        return new LatLngBounds(southwest, northeast); //坐标范围
    }
}
