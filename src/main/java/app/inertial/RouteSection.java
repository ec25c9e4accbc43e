/*
 * Stores one route section: id, type, name, route points, a declared point count, start and end
 * offsets and a cursor index that starts at -1. The points list is copied at construction and null
 * becomes an empty list, so later edits to the caller's list do not reach it.
 */
package app.inertial;

import java.util.ArrayList;
import java.util.List;

/**
 * 路由区段
 */
public class RouteSection {

    private final Long routeId;

    private final List<com.didichuxing.bigdata.dp.locsdk.RoutePoint> points;

    private final int type;

    private int currentIndex;

    /**
     * Stored as given; it is not taken from the size of the points list.
     */
    private final int pointCount;

    private final int startOffset;

    private final int endOffset;

    private final String name;

    public RouteSection(Long routeId, List<com.didichuxing.bigdata.dp.locsdk.RoutePoint> points, int type, int pointCount, int startOffset, int endOffset, String name) {
        this.routeId = routeId;
        this.points = points == null ? new ArrayList<com.didichuxing.bigdata.dp.locsdk.RoutePoint>() : new ArrayList<>(points);
        this.type = type;
        this.pointCount = pointCount;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.name = name;
        this.currentIndex = -1;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public int getPointCount() {
        return pointCount;
    }

}
