// Stand-in for the AMap 3D map SDK: a layer of many points; it keeps its items and whether it is shown,
// and leaves the map's layer list when removed or destroyed.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {
    private final List<MultiPointOverlay> map;
    public final MultiPointOverlayOptions options;
    private List<MultiPointItem> items = new ArrayList<>();
    private boolean enabled = true;

    /** Made by AMap.addMultiPointOverlay; map is the map's list of layers. */
    public MultiPointOverlay(List<MultiPointOverlay> map, MultiPointOverlayOptions options) {
        this.map = map;
        this.options = options;
        map.add(this);
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = new ArrayList<>(items);
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    /** True while the layer is on the map and enabled, i.e. its points can be seen and tapped. */
    public boolean isShown() {
        return enabled && map.contains(this);
    }

    public void remove() {
        map.remove(this);
    }

    public void destroy() {
        map.remove(this);
        items = new ArrayList<>();
    }
}
