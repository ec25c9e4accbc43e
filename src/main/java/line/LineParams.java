package line;

import com.didi.common.map.model.LatLng;

import java.util.List;

import traffic.TrafficSegment;

/**
 * What a line component draws: the points, their traffic segments, the line's colour, width and
 * z-index, the route it belongs to and whether the maker's map draws it.
 */
public class LineParams {
    private final List<TrafficSegment> trafficData;
    private final List<LatLng> points;
    private final int color;
    private final int width;
    private String routeId;
    private boolean didiVendor;
    private int zIndex;
    private LineOptions lineOptions;
    private boolean clickable;

    public LineParams(List<TrafficSegment> trafficData, List<LatLng> points, int color, int width) {
        this.trafficData = trafficData;
        this.points = points;
        this.color = color;
        this.width = width;
    }

    public List<TrafficSegment> getTrafficData() {
        return trafficData;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setDidiVendor(boolean didiVendor) {
        this.didiVendor = didiVendor;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setLineOptions(LineOptions lineOptions) {
        this.lineOptions = lineOptions;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
