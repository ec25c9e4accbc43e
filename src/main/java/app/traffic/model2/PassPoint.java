/*
 * Plain mutable record of a pass point: its position, time, road, identifiers, state and name,
 * with no behaviour.
 */
package app.traffic.model2;

import com.didi.common.map.model.LatLng;

public class PassPoint {
    public int index;
    public int type;
    public LatLng position;
    public long timestamp;
    public String roadName;
    public long id;
    public String tag;
    public int state;
    public String orderId;
    public String name;
    public String poiId;
}
