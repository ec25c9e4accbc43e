/*
 * Mutable holder for route display state: an index and a count set together through setRange, the
 * current route item, a map position and a list of pass points. Setters store the given references
 * as they are, with no checks or copies.
 */
package app.map.model;

import com.didi.common.map.model.LatLng;

import java.util.List;

import app.traffic.model2.PassPoint;
import app.traffic.model2.PassPointItem;

public class MapRouteState {
    private int index;
    private int count;
    private PassPointItem route;
    private LatLng position;
    private List<PassPoint> passPointList;

    public void setRange(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public int getIndex() {
        return index;
    }

    public PassPointItem getRoute() {
        return route;
    }

    public void setRoute(PassPointItem route) {
        this.route = route;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public List<PassPoint> getItems() {
        return passPointList;
    }

    public void setItems(List<PassPoint> list) {
        this.passPointList = list;
    }
}
