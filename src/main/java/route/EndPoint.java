package route;

import java.util.List;

/**
 * The end of a route as the map presenter receives it: its points, the destination and the
 * stops before it.
 */
public class EndPoint {
    public List<RoutePoint> points;
    /** When the order's points were set; 0 while there are none. */
    public long time;
}
