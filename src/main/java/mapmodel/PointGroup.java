package mapmodel;

import route.RoutePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of order points that a scene hands the map: the via points of a broadcast order, or the
 * points its route line runs through (the last one is the end).
 */
public class PointGroup {
    public List<RoutePoint> points = new ArrayList<>();

    @Override
    public String toString() {
        return "PointGroup{points=" + points + "}";
    }
}
