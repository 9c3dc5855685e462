// Stand-in for the AMap 3D map SDK: a marker on the map; it keeps its icon, anchor, position and
// stacking order, and leaves the map's marker list when removed.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private static int sCount;
    private final String id = "Marker" + (++sCount);
    private final List<Marker> map;
    public final BitmapDescriptor icon;
    public final float anchorU, anchorV;
    private LatLng position;
    private float zIndex;

    /** Made by AMap.addMarker; map is the map's list of markers. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        position = options.position;
        map.add(this);
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getZIndex() {
        return zIndex;
    }

    /** Puts this marker above every other marker of the map. */
    public void setToTop() {
        for (Marker m : map) {
            if (m != this) zIndex = Math.max(zIndex, m.zIndex + 1);
        }
    }

    public boolean isRemoved() {
        return !map.contains(this);
    }

    public void remove() {
        map.remove(this);
    }

    public void destroy() {
        remove();
    }
}
