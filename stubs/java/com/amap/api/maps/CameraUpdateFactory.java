// Stand-in for the AMap 3D map SDK: camera moves to a point, a point and zoom, or to fit a rectangle
// (Web Mercator, 256 px tiles, zoom 3 to 20 as AMap).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, clamp(zoom), from.tilt, from.bearing));
    }

    /** Centres the rectangle and takes the largest zoom at which it fits inside the map less padding px per side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((from, w, h) -> {
            double x1 = x(bounds.southwest.longitude), x2 = x(bounds.northeast.longitude);
            double y1 = y(bounds.southwest.latitude), y2 = y(bounds.northeast.latitude);
            double zx = Math.log(Math.max(1, w - 2 * padding) / (256 * Math.abs(x2 - x1))) / Math.log(2);
            double zy = Math.log(Math.max(1, h - 2 * padding) / (256 * Math.abs(y2 - y1))) / Math.log(2);
            double yc = (y1 + y2) / 2;
            LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * yc)))),
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            return new CameraPosition(centre, clamp((float) Math.min(zx, zy)), from.tilt, from.bearing);
        });
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
