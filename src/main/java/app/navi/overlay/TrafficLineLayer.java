/*
 * Draws a route as a single line overlay whose segments are colored by traffic status, and keeps
 * that overlay following the car. setRoute stores the route, and its points are reused by every
 * later traffic refresh. updateTraffic rebuilds the overlay from new traffic data and replays the
 * furthest car position seen, so progress survives the redraw. At most one overlay exists, because
 * every draw destroys the previous one first.
 */
package app.navi.overlay;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.map.global.component.line.component.CompLineFactory;
import com.fenrano.navigation.api.core.INaviTrafficUpdater;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.utils.HWLogWrapper;

import java.util.ArrayList;
import java.util.List;

import overlay.FenceOverlay;
import line.LineListener;
import line.LineOptions;
import line.LineOverlay;
import line.LineOverlayListener;
import line.LineParams;
import line.LineUtil;
import traffic.TrafficLineUpdater;
import traffic.TrafficSegment;

public class TrafficLineLayer {
    /**
     * Log tag used for every debug message in this class.
     */
    private final String tag = "GMapTrafficLine";
    private final CommonMap map;
    private LineOverlay lineLayer;
    private IRouteEx routeData;
    private List<LatLng> routePoints;
    /**
     * Furthest route index reported so far. It is -1 until a valid position arrives and is reset
     * by setRoute.
     */
    private int lastIndex = -1;
    private LatLng lastLatLng = null;

    public TrafficLineLayer(@NonNull CommonMap map) {
        this.map = map;
    }

    /**
     * Each null input is logged and returns without redrawing, so any line already drawn stays in
     * place. The new line's base color is the same value that trafficColor uses for status codes
     * it does not list.
     */
    private void drawTrafficLine(List<Integer> trafficData, List<LatLng> latLngs, boolean visible) {
        if (trafficData == null) {
            HWLogWrapper.logDebug(tag, "[drawTrafficLine] trafficIndex is null");
            return;
        }
        if (routeData == null) {
            HWLogWrapper.logDebug(tag, "[drawTrafficLine] mRouteData is null");
            return;
        }
        if (latLngs == null) {
            HWLogWrapper.logDebug(tag, "[drawTrafficLine] latLngs is null");
            return;
        }
        LineParams lineParams = new LineParams(buildTrafficData(trafficData),
                new ArrayList<>(latLngs), 0xFF00C47A, 8);
        LineOptions options = new LineOptions();
        options.setDuration(3000);
        options.setLoop(false);
        lineParams.setClickable(false);
        lineParams.setZIndex(100);
        lineParams.setLineOptions(options);
        options.setColor(Color.BLUE);

        // Destroying before creating keeps a single overlay on the map, even when updateTraffic
        // has already destroyed the previous one.
        destroyLine();
        lineLayer = CompLineFactory.createLine(CompLineFactory.LineType.LINE_TRAFFIC, map, map.getContext(), lineParams);
        lineLayer.setListener(new LineListener() {
            @Override
            public void onStart() {
                LineUtil.onStart(this);
            }

            @Override
            public void onEnd() {

            }
        });
        lineLayer.start();
        lineLayer.setLineVisible(visible);
        // The casts here and below depend on the object that createLine makes for LINE_TRAFFIC
        // also being a TrafficLineUpdater.
        lineLayer.setOverlayListener(new LineOverlayListener() {
            @Override
            public void onLineUpdated(LineOverlay lineOverlay) {
                if (lineLayer != null) {
                    ((TrafficLineUpdater) lineLayer).setNeedUpdate(true);
                }
            }
        });
    }

    // The traffic index is a flat list of triples: status, start, end.
    private List<TrafficSegment> buildTrafficData(List<Integer> trafficIndex) {
        // Example: [2, 0, 15, 0, 15, 40] gives two segments, status 2 over 0 to 15 and status 0
        // over 15 to 40. A size of 5 is logged and null is returned instead of a list.
        List<TrafficSegment> trafficData = new ArrayList<>();
        if (trafficIndex == null) {
            return trafficData;
        }

        int size = trafficIndex.size();
        if (size % 3 != 0) {
            HWLogWrapper.logDebug(tag, "[getTrafficData] trafficIndex size cannot be divided by 3 exactly, size = " + size);
            return null;
        }

        for (int i = 0; i < size; i += 3) {
            TrafficSegment trafficSegment = new TrafficSegment();
            trafficSegment.color = trafficColor(trafficIndex.get(i));
            trafficSegment.start = trafficIndex.get(i + 1);
            trafficSegment.end = trafficIndex.get(i + 2);
            trafficData.add(trafficSegment);
        }
        return trafficData;
    }


    /**
     * Resets lastIndex so positions from the previous route cannot hold back the new one.
     * lastLatLng is kept until a new position replaces it.
     */
    public void setRoute(IRouteEx routeEx, boolean needRemove) {
        routeData = routeEx;
        if (routeData != null) {
            List<Integer> trafficIndex = routeData.getRouteTrafficIndex();
            routePoints = routeData.getRoutePoints();
            lastIndex = -1;
            drawTrafficLine(trafficIndex, routePoints, needRemove);
        }
    }

    public void destroyLine() {
        if (lineLayer != null) {
            lineLayer.destroy();
            lineLayer = null;
        }
    }

    /**
     * Returns null when no line exists, so callers must check before adding these elements to a
     * list.
     */
    public List<FenceOverlay> getLineElements() {
        if (lineLayer != null) {
            return lineLayer.getLines();
        }
        return null;
    }

    /**
     * Only positions at or beyond lastIndex are remembered. For example, if lastIndex is 10, an
     * update at index 7 keeps 10 but is still forwarded to the overlay.
     */
    public void updateCarPosition(final int index, final LatLng matchPoint) {
        if (lineLayer != null) {
            if (matchPoint != null && index >= 0) {
                if (index >= lastIndex) {
                    lastIndex = index;
                    lastLatLng = new LatLng(matchPoint.latitude,
                            matchPoint.longitude);
                }
            }
            ((TrafficLineUpdater) lineLayer).updatePosition(index, matchPoint);
        }
    }


    /**
     * Redraws over the points from the last setRoute and always makes the line visible, whatever
     * visibility setRoute used. The stored position is then replayed on the new overlay.
     */
    public void updateTraffic(INaviTrafficUpdater.ITrafficResponse trafficData) {
        if (trafficData == null) {
            HWLogWrapper.logDebug(tag, "[updateTraffic] trafficData is null");
            return;
        }
        destroyLine();
        drawTrafficLine(trafficData.getTrafficIndex(), routePoints, true);
        if (lastIndex >= 0 && lastLatLng != null && lineLayer != null) {
            ((TrafficLineUpdater) lineLayer).updatePosition(lastIndex, lastLatLng);
        }
    }

    // Maps a traffic status code to its line color.
    private int trafficColor(int colorIndex) {
        int color;
        switch (colorIndex) {
            case 0:
                color = 0xFF5DA2ED;
                break;
            case 2:
                color = 0xFFFEAE00;
                break;
            case 3:
                color = 0xFFFF5F00;
                break;
            case 4:
                color = 0xFFBD2630;
                break;
            case -1:
                color = 0xFF91A0B4;
                break;
            default:
                color = 0xFF00C47A;
                break;
        }
        return color;
    }
}
