// Stand-in for the AMap 3D map SDK: the map view. It draws nothing; it owns the AMap that keeps the
// camera, markers and point layers, and keeps the camera across onSaveInstanceState/onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE = "com.amap.api.maps.MapView.camera";
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE);
        if (c != null) getMap().setCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0));
    }

    /** Nothing is rendered, so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map == null) return;
        CameraPosition p = map.getCameraPosition();
        outState.putDoubleArray(STATE, new double[]{p.target.latitude, p.target.longitude, p.zoom});
    }

    public void onDestroy() {
        if (map != null) map.destroy();
        map = null;
    }
}
