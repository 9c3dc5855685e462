// Stand-in for the AMap 3D map SDK: the map controller. It draws nothing but keeps what it is given
// (markers, point layers, camera, styles) and reports to the app's listeners on the main thread, as
// the SDK does: camera changes after moveCamera/animateCamera, and the device's last known location
// (LocationManager) once my-location is enabled. The map has no touch: tests deliver a user's tap
// with performMarkerClick, performPointClick or performMapClick.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem pointItem);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** Markers on the map, in the order added; removed markers leave the list. */
    public final List<Marker> markers = new ArrayList<>();
    /** Point layers on the map, in the order added; removed layers leave the list. */
    public final List<MultiPointOverlay> multiPointOverlays = new ArrayList<>();
    public String customMapStyleId;
    public boolean mapCustomEnable;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnMarkerClickListener markerClickListener;
    private OnMultiPointClickListener multiPointClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private Runnable cameraReport;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStyleID(String styleId) {
        customMapStyleId = styleId;
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        int w = view.getWidth(), h = view.getHeight();
        if (w == 0 || h == 0) {
            // not laid out yet: the map will fill the screen
            w = view.getResources().getDisplayMetrics().widthPixels;
            h = view.getResources().getDisplayMetrics().heightPixels;
        }
        setCamera(update.move.apply(camera, w, h));
    }

    /** The stand-in does not animate: the camera lands at once and the listener hears it as for moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The camera settles where the newest move lands: a move replaced before its report is not reported. */
    void setCamera(final CameraPosition position) {
        camera = position;
        handler.removeCallbacks(cameraReport);
        cameraReport = () -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        };
        handler.post(cameraReport);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(markers, options);
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        return new MultiPointOverlay(multiPointOverlays, options);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** Enabling locates once: the newest last known location of the enabled providers reaches the listener (null if none or no permission). */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) return;
        // the device's one location service: the application's (under Robolectric each context has its own)
        LocationManager lm = (LocationManager) view.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException ignored) {
            }
        }
        final Location found = best;
        handler.post(() -> {
            if (!myLocationEnabled) return;
            if (found != null) myLocation = found;
            if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(found);
        });
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        multiPointClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** Delivers a user's tap on a marker still on the map; returns the listener's answer. */
    public boolean performMarkerClick(Marker marker) {
        return markers.contains(marker) && markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Delivers a user's tap on a point of a layer that is on the map and enabled; returns the listener's answer. */
    public boolean performPointClick(MultiPointItem item) {
        for (MultiPointOverlay overlay : multiPointOverlays) {
            if (overlay.isShown() && overlay.getItems().contains(item)) {
                return multiPointClickListener != null && multiPointClickListener.onPointClick(item);
            }
        }
        return false;
    }

    /** Delivers a user's tap on the map where there is no marker or point. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** Takes every marker and point layer off the map. */
    public void clear() {
        markers.clear();
        multiPointOverlays.clear();
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        clear();
    }
}
