package app.traffic.model2;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLineOptions;

import app.map3.RouteListener;

import java.util.List;

/**
 * Route span between two points. It is visible by default, and routeIndex starts at 0.
 */
public class RouteSegment2 {

    public LatLng start;
    public LatLng end;
    public int startIndex;
    public int endIndex;
    public boolean visible;
    public boolean highlighted;
    public RouteListener trafficInfo;
    public MapLineOptions startMarker;
    public MapLineOptions endMarker;
    public List<PassPoint> pointList;
    public int routeIndex = 0;
    /** The line's style, width and colour, from the scene's line options. */
    public int lineStyle;
    public int lineWidth;
    public int lineColor;
    /** Whether the app runs in the GSUI variant. */
    public boolean gsui;


    /**
     * Only visibility and the endpoints are set here. The indices and pointList stay 0 and null.
     */
    public RouteSegment2(LatLng start, LatLng end) {
        this.visible = true;
        this.start = start;
        this.end = end;
    }
}
