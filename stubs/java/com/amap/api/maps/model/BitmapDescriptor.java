// Stand-in for the AMap 3D map SDK: the icon of a marker or point layer (kept as its drawable id; nothing is drawn).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
