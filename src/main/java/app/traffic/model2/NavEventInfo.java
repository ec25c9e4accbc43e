/*
 * Mutable record of a navigation guidance event: the current and next road, intersection codes,
 * remaining distance and a timestamp. It is built by chaining setters that return this. The
 * intersection and action codes start at -1, which is outside the special set, so an unset code
 * never counts as special.
 */
package app.traffic.model2;

import com.didi.common.map.model.LatLng;

public class NavEventInfo {

    public NavEventInfo() {
    }

    private String roadName;
    private String nextRoadName;
    private int intersection = -1;
    private int nextIntersection = -1;
    private int nextActionCode = -1;
    private int leftDistance;
    private LatLng targetPos;
    private int index;
    private long timeStamp;
    private String highWayNumber;
    private int actionLength;
    private int connectLength;

    public int getIntersection() {
        return intersection;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    public int getNextIntersection() {
        return nextIntersection;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * True if either the next intersection code or the next action code is in the special set.
     */
    public boolean isSpecialAction() {
        return isSpecialCode(nextIntersection) ||
                isSpecialCode(nextActionCode);
    }

    /**
     * Membership test against a fixed set of six codes. Any other value, including the default of
     * -1, gives false.
     */
    public boolean isSpecialCode(int code) {
        return code == 63 ||
                code == 67 ||
                code == 62 ||
                code == 60 ||
                code == 68 ||
                code == 61;

    }

    public boolean isIntersectionSpecial() {
        return isSpecialCode(intersection);

    }

    /**
     * Two events count as the same when both the timestamp and the intersection code match,
     * whatever their road names or distances. A null argument gives false.
     */
    public boolean isSameIntersection(NavEventInfo intersectionInfo) {
        return intersectionInfo != null &&
                timeStamp == intersectionInfo.getTimeStamp() &&
                intersection == intersectionInfo.getIntersection();
    }

    public NavEventInfo setIntersection(int intersection) {
        this.intersection = intersection;
        return this;
    }

    public NavEventInfo setLeftDistance(int distance) {
        this.leftDistance = distance;
        return this;
    }

    public NavEventInfo setNextIntersection(int nextIntersection) {
        this.nextIntersection = nextIntersection;
        return this;
    }

    public NavEventInfo setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
        return this;
    }

    public NavEventInfo setNextActionCode(int nextActionCode) {
        this.nextActionCode = nextActionCode;
        return this;
    }

    public NavEventInfo setRoadName(String roadName) {
        this.roadName = roadName;
        return this;
    }


    public NavEventInfo setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public NavEventInfo setTargetPos(LatLng targetPos) {
        this.targetPos = targetPos;
        return this;
    }

    @Override
    public String toString() {
        // The output includes the index, highway number and link lengths but leaves out the
        // timestamp and the next action code.
        return "IntersectionInfo{" +
                "roadName='" + roadName + '\'' +
                ", nextRoadName='" + nextRoadName + '\'' +
                ", intersection=" + intersection +
                ", nextIntersection=" + nextIntersection +
                ", leftDistance=" + leftDistance +

                ", targetPos=" + targetPos +
                ", index=" + index +
                ", highWayNumber='" + highWayNumber + '\'' +
                ", actionLength=" + actionLength +
                ", connectLength=" + connectLength +
                '}';
    }
}
