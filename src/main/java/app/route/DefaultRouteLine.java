package app.route;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import overlay.FenceOverlay;

/**
 * The route as one polyline in one colour, with no traffic; the driven part is erased as the car
 * moves.
 */
public class DefaultRouteLine implements RouteLine {
    protected final CommonMap map;
    protected final LineOptions options;
    protected Polyline polyline;
    private final List<LatLng> points = new ArrayList<>();
    private boolean visible = true;

    public DefaultRouteLine(CommonMap map) {
        this.map = map;
        options = new LineOptions().color(0xFF33BBFF).width(8).zIndex(100);
    }

    @Override
    public Polyline getPolyline() {
        return polyline;
    }

    @Override
    public Polyline getMainPolyline() {
        return polyline;
    }

    @Override
    public Polyline getBorderPolyline() {
        return null;
    }

    @Override
    public List<FenceOverlay> getTrafficSegments() {
        List<FenceOverlay> lines = new ArrayList<>();
        if (polyline != null) {
            lines.add(polyline);
        }
        return lines;
    }

    /** The line draws no traffic, so only a new route's erased part is cleared. */
    @Override
    public void initRoute(String routeId, int firstIndex, List<Integer> trafficIndices) {
        resetRoute();
    }

    @Override
    public void initRouteWithFlag(String routeId, int firstIndex, List<Integer> trafficIndices, boolean flag) {
        initRoute(routeId, firstIndex, trafficIndices);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        options.visible(visible);
        if (polyline != null) {
            polyline.setVisible(visible);
        }
    }

    @Override
    public void remove() {
        if (map != null && polyline != null) {
            map.removePolyline(polyline);
        }
        polyline = null;
    }

    @Override
    public void finishRoute() {
        remove();
    }

    @Override
    public void resetRoute() {
        if (polyline != null) {
            polyline.setEraseIndex(-1);
        }
    }

    @Override
    public void updateStyle(LineOptions mainStyle, LineOptions borderStyle) {
        if (mainStyle == null) {
            return;
        }
        options.color(mainStyle.getColor()).width(mainStyle.getWidth()).zIndex(mainStyle.getZIndex());
        visible = visible && mainStyle.isVisible();
        options.visible(visible);
        if (polyline != null) {
            polyline.setColor(options.getColor());
            polyline.setWidth(options.getWidth());
            polyline.setZIndex(options.getZIndex());
            polyline.setVisible(visible);
        }
    }

    @Override
    public void setPoints(List<LatLng> newPoints) {
        if (newPoints == null || newPoints.isEmpty() || map == null) {
            return;
        }
        points.clear();
        points.addAll(newPoints);
        if (polyline != null) {
            polyline.setPoints(points);
        } else {
            polyline = map.addPolyline(options.points(points));
        }
        polyline.setEraseIndex(-1);
    }

    @Override
    public void updatePoints(List<LatLng> newPoints) {
        setPoints(newPoints);
    }

    @Override
    public void setRouteSegments(List<LatLng> newPoints, List<LatLng> borderPoints) {
        setPoints(newPoints);
    }

    @Override
    public void updateCarPosition(int index, int startIndex, LatLng carPosition) {
        if (polyline != null && index >= 0 && index < points.size()) {
            polyline.setEraseIndex(index);
        }
    }

    @Override
    public void setAnimated(boolean animated) {
    }
}
