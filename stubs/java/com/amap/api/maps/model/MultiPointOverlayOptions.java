// Stand-in for the AMap 3D map SDK: icon and anchor of a point layer.
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {
    public BitmapDescriptor icon;
    public float anchorU = 0.5f, anchorV = 0.5f;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
