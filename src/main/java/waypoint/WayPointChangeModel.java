package waypoint;

import com.didiglobal.driver.order.model.WayPointInfo;

/**
 * A passenger's change of an order's destination (to_*) or way points (way_point_info, applied
 * only when its version is newer), with the notice to show and speak: the push 54's JSON.
 */
public class WayPointChangeModel {

    public String oid;

    public double to_lat;

    public double to_lng;

    public String to_name;

    public WayPointInfo way_point_info;

    public String title;

    public String detail;

    public String tts;
}
