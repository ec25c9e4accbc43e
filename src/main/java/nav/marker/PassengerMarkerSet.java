/*
 * Groups one passenger id with its primary marker and the optional secondary bubble marker.
 */
package nav.marker;

import com.didi.common.map.model.Marker;

public class PassengerMarkerSet {

    public String passengerId;

    public Marker primaryMarker;
    public Marker secondaryMarker;

    public PassengerMarkerSet(String passengerId) {
        this.passengerId = passengerId;
    }
}
