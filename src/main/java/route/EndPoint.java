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

    /** True when the other end carries the same points in the same order. */
    public boolean isSameAs(EndPoint other) {
        if (other == null) {
            return false;
        }
        return points == null ? other.points == null : points.equals(other.points);
    }
}
