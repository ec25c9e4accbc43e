package guidance;

import com.didi.common.map.model.LatLng;

/**
 * The next turn as the navigation shows it: the current and next road names, the turn kinds and
 * the engine's code for the next one, the route, the distance left to it and where it is. Each
 * setter returns the info, so a caller fills it in one chain.
 */
public class IntersectionInfo {

    private String roadName;
    private LatLng targetPos;
    private String nextRoadName;
    private int intersection;
    private int nextIntersection;
    private int nextIntersectionCode = -1;
    private long routeId;
    private int leftDistance;

    public IntersectionInfo roadName(String roadName) {
        this.roadName = roadName;
        return this;
    }

    public IntersectionInfo targetPos(LatLng targetPos) {
        this.targetPos = targetPos;
        return this;
    }

    public IntersectionInfo nextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
        return this;
    }

    public IntersectionInfo intersection(int intersection) {
        this.intersection = intersection;
        return this;
    }

    public IntersectionInfo nextIntersection(int nextIntersection) {
        this.nextIntersection = nextIntersection;
        return this;
    }

    public IntersectionInfo nextIntersectionCode(int nextIntersectionCode) {
        this.nextIntersectionCode = nextIntersectionCode;
        return this;
    }

    public IntersectionInfo routeId(long routeId) {
        this.routeId = routeId;
        return this;
    }

    public IntersectionInfo leftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
        return this;
    }

    public String getRoadName() {
        return roadName;
    }

    public LatLng getTargetPos() {
        return targetPos;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getIntersection() {
        return intersection;
    }

    public int getNextIntersection() {
        return nextIntersection;
    }

    public int getNextIntersectionCode() {
        return nextIntersectionCode;
    }

    public long getRouteId() {
        return routeId;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    @Override
    public String toString() {
        return "IntersectionInfo{roadName=" + roadName + ", nextRoadName=" + nextRoadName + ", intersection="
                + intersection + ", nextIntersection=" + nextIntersection + ", code=" + nextIntersectionCode
                + ", routeId=" + routeId + ", leftDistance=" + leftDistance + ", targetPos=" + targetPos + '}';
    }
}
