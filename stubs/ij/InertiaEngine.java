// Stand-in for the navigation engine's inertia engine (the engine is not rebuilt). It matches each
// start point onto the route it was given (the nearest segment, in metres on a local flat
// projection): within the config's distance it reports the match, farther it reports the driver off
// the route; it measures the distance left along the route from a matched point.
package ij;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.ArrayList;
import java.util.List;

public class InertiaEngine implements IInertiaEngine {
    private static final double METERS_PER_DEGREE = 111_320d;

    private static InertiaEngine instance;

    private InertiaEngineListener listener;
    private InertiaConfig config = new InertiaConfig();
    private int interval;
    private String orderId;
    private int orderType;
    private String routeId;
    private List<LatLng> routePoints = new ArrayList<>();
    private boolean stopped = true;

    public static synchronized InertiaEngine getInstance(Context context) {
        if (instance == null) {
            instance = new InertiaEngine();
        }
        return instance;
    }

    public void setListener(InertiaEngineListener listener) {
        this.listener = listener;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setConfig(InertiaConfig config) {
        this.config = config != null ? config : new InertiaConfig();
    }

    public void setOrderInfo(String orderId, int orderType) {
        this.orderId = orderId;
        this.orderType = orderType;
    }

    @Override
    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public void setRoutePoints(List<LatLng> routePoints) {
        this.routePoints = routePoints != null ? new ArrayList<>(routePoints) : new ArrayList<>();
    }

    @Override
    public void setStopped(boolean stopped) {
        this.stopped = stopped;
        if (listener != null) {
            listener.onStatusChanged(stopped ? EngineStatus.STOPPED : EngineStatus.RUNNING);
        }
    }

    @Override
    public void setStartPoint(RouteGuidanceGPSPoint point) {
        if (point == null || point.point == null || routePoints.size() < 2 || listener == null) {
            return;
        }
        LatLng fix = new LatLng(point.point.getLatitudeE6() / 1e6, point.point.getLongitudeE6() / 1e6);
        int bestSegment = -1;
        double bestDistance = Double.MAX_VALUE;
        double bestT = 0;
        for (int i = 0; i < routePoints.size() - 1; i++) {
            double[] a = toMeters(routePoints.get(i), fix);
            double[] b = toMeters(routePoints.get(i + 1), fix);
            double dx = b[0] - a[0];
            double dy = b[1] - a[1];
            double lengthSq = dx * dx + dy * dy;
            double t = lengthSq == 0 ? 0 : Math.max(0, Math.min(1, -(a[0] * dx + a[1] * dy) / lengthSq));
            double px = a[0] + t * dx;
            double py = a[1] + t * dy;
            double distance = Math.sqrt(px * px + py * py);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestSegment = i;
                bestT = t;
            }
        }
        if (bestDistance > config.offRouteMeters) {
            listener.onOffRoute(0, (int) bestDistance);
            return;
        }
        listener.onNoOffRoute();
        LatLng from = routePoints.get(bestSegment);
        LatLng to = routePoints.get(bestSegment + 1);
        LatLng matched = new LatLng(from.latitude + bestT * (to.latitude - from.latitude),
                from.longitude + bestT * (to.longitude - from.longitude));
        int offset = (int) Math.round(bestT * segmentLength(bestSegment));
        listener.onLocationMatched(matched, bestSegment, offset, 0, 0, true, null);
    }

    @Override
    public int distanceLeft(RouteGuidanceGPSPoint point) {
        if (point == null || point.segmentIndex < 0 || point.segmentIndex >= routePoints.size() - 1) {
            return 0;
        }
        double left = Math.max(0, segmentLength(point.segmentIndex) - point.shapeOffSet);
        for (int i = point.segmentIndex + 1; i < routePoints.size() - 1; i++) {
            left += segmentLength(i);
        }
        return (int) Math.round(left);
    }

    @Override
    public void destroy() {
        routePoints = new ArrayList<>();
        routeId = null;
        stopped = true;
    }

    private double segmentLength(int index) {
        double[] b = toMeters(routePoints.get(index + 1), routePoints.get(index));
        return Math.sqrt(b[0] * b[0] + b[1] * b[1]);
    }

    /** The point in metres east and north of the origin. */
    private static double[] toMeters(LatLng point, LatLng origin) {
        double x = (point.longitude - origin.longitude) * METERS_PER_DEGREE
                * Math.cos(Math.toRadians(origin.latitude));
        double y = (point.latitude - origin.latitude) * METERS_PER_DEGREE;
        return new double[]{x, y};
    }
}
