/*
 * Callbacks for a passenger list on a map: one item selected, or the list replaced.
 */
package app.map.listener;

import com.didi.common.map.model.GeoLocation;

import passenger.Passenger;

import java.util.List;

public interface MapItemListener {
    void onItemSelected(Passenger passenger, GeoLocation geoLocation, int pos);
    void onItemsChanged(List<Passenger> listItem);
}
