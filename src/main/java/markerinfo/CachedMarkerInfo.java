package markerinfo;

import com.didi.common.map.model.LatLng;

/**
 * What a cached order marker carries as its object: the order, the marker type, where it stands
 * and whether it is the selected one, so its icon can be picked again when day or night changes.
 */
public class CachedMarkerInfo {

    private final long orderId;
    private final int type;
    private final LatLng latLng;
    private final boolean selected;

    public CachedMarkerInfo(long orderId, int type, LatLng latLng, boolean selected) {
        this.orderId = orderId;
        this.type = type;
        this.latLng = latLng;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }
}
