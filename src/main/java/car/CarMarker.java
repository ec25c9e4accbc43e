package car;

import com.didi.common.map.model.Marker;

/** The car's marker on the map, as its overlay holds it. */
public class CarMarker {
    private final Marker marker;

    public CarMarker(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }
}
