/*
 * Interface through which passenger marker sets are read, anchored, given info windows, checked
 * for conflicts and cleared.
 */
package nav.marker;

import com.didi.common.map.model.LatLng;

import java.util.List;

import passenger.Passenger;

public interface DriverBubbleCallback {

    List<PassengerMarkerSet> getPoints();

    void setAnchor(LatLng latLng);

    void setInfoWindow(Passenger passenger);

    boolean isConflict(List<Passenger> passengers, int toIndex);

    void clear();
}
