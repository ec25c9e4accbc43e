package car;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions2;

/**
 * The car layer of a map: one car marker under a tag, moved to each matched node, removed on
 * destroy.
 */
public class CarOverlay {
    private final CommonMap map;
    private CarMarker carMarker;
    private int animDuration;

    public CarOverlay(CommonMap map) {
        this.map = map;
    }

    public void setAnimDuration(int millis) {
        this.animDuration = millis;
    }

    public CarMarker getCarMarker() {
        return carMarker;
    }

    public void addCarMarker(String tag, MarkerOptions2 options) {
        if (map == null || carMarker != null) {
            return;
        }
        Marker marker = map.addMarker(tag, options);
        if (marker != null) {
            carMarker = new CarMarker(marker);
        }
    }

    public void update(MatchedNode node) {
        if (carMarker == null || node == null || node.point == null) {
            return;
        }
        carMarker.getMarker().setPosition(node.point);
    }

    public void destroy() {
        if (carMarker != null && map != null) {
            map.remove(carMarker.getMarker());
        }
        carMarker = null;
    }
}
