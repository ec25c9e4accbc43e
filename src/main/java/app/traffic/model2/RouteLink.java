package app.traffic.model2;

import com.didi.common.map.model.LatLng;

/**
 * Link record. Unset fields default to a -1 id and an empty name.
 */
public class RouteLink {
    public LatLng position = null;
    public int laneCount = 0;
    public int linkId = -1;
    public int type;
    /** The link's place among the route's links and its point's index in the route's shape. */
    public int index;
    public int coorIndex;
    public String linkName = "";
}
