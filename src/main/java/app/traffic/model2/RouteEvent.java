/*
 * Light guidance entry linking a point index on the route geometry to an intersection code and a
 * road name. The index and code start at -1 and the name starts empty, so reads are never null
 * unless null is set explicitly. toString labels the output as LightNavGuidanceInfo.
 */
package app.traffic.model2;

// Light nav guidance info
public class RouteEvent {

    private int geoIndex = -1;
    private int intersection = -1;
    private String roadName = "";


    public int getGeoIndex() {
        return geoIndex;
    }


    public int getIntersection() {
        return intersection;
    }

    public String getRoadName() {
        return roadName;
    }


    public void setGeoIndex(int geoIndex) {
        this.geoIndex = geoIndex;
    }


    public void setIntersection(int intersection) {
        this.intersection = intersection;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    @Override
    public String toString() {
        return "LightNavGuidanceInfo{" +
                "geoIndex=" + geoIndex +
                ", intersection=" + intersection +
                ", roadName='" + roadName + '\'' +
                '}';
    }
}
