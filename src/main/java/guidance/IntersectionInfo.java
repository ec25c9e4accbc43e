package guidance;

import com.didi.common.map.model.LatLng;

import app.traffic.model2.NavEventInfo;

/**
 * The next turn as the navigation shows it: the skins' NavEventInfo (whose text names itself
 * IntersectionInfo), with the engine's code for the next turn and the route. Each setter returns
 * the info, so a caller fills it in one chain.
 */
public class IntersectionInfo extends NavEventInfo {

    private int nextIntersectionCode = -1;
    private long routeId;

    public IntersectionInfo roadName(String roadName) {
        setRoadName(roadName);
        return this;
    }

    public IntersectionInfo targetPos(LatLng targetPos) {
        setTargetPos(targetPos);
        return this;
    }

    public IntersectionInfo nextRoadName(String nextRoadName) {
        setNextRoadName(nextRoadName);
        return this;
    }

    public IntersectionInfo intersection(int intersection) {
        setIntersection(intersection);
        return this;
    }

    public IntersectionInfo nextIntersection(int nextIntersection) {
        setNextIntersection(nextIntersection);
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
        setLeftDistance(leftDistance);
        return this;
    }

    public int getNextIntersectionCode() {
        return nextIntersectionCode;
    }

    public long getRouteId() {
        return routeId;
    }
}
