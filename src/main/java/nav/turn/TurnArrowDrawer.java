package nav.turn;

import android.graphics.Color;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.CameraPosition2;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Polygon;
import com.didi.common.map.model.PolygonOptions;
import com.didi.map.sdk.sharetrack.arrowgen.Coordinate;
import com.didi.map.sdk.sharetrack.arrowgen.CoordinateList;
import com.didi.map.sdk.sharetrack.arrowgen.GMKGNavigatorTurnArrowGenerator;

import java.util.ArrayList;
import java.util.List;

import app.debug2.DebugLog;
import app.sharetrack2.ShareTrackApolloConfig;
import app.traffic.model2.RouteEvent;
import session.DriverSession;
import map.listener.OnModelSelectedListener;

/**
 * Draws one white polygon arrow at the current turn point, regenerating it only when the turn or
 * the visibility changes and otherwise just toggling it by camera zoom.
 */
public class TurnArrowDrawer implements TurnArrowRenderer {
    private Polygon arrowPolyline;
    private List<RouteEvent> turnList;
    private CommonMap mapView;
    private GMKGNavigatorTurnArrowGenerator arrowGenerator;
    private CoordinateList coordinates;

    private double arrowWidth = 0.0f;
    private double arrowHeadWidth = 0.0f;
    private double arrowHeadLength = 0.0f;
    private double maxZoom = 0;
    private double minZoom = 0;
    private double bearingThreshold = 0;
    private double offsetDistance = 0;
    private double lastBearing = -1;
    private int lastSegIndex = -1;
    private double lastDistance = -1;
    private int turnIndex = -1;
    private boolean forceHide = false;
    private boolean lastVisible = true;
    private boolean arrowVisible = true;
    private float arrowScale = 1.1f;

    static {
        try {
            System.loadLibrary("native_functions");
        } catch (Throwable e) {
            DebugLog.debug("NavArrowDrawer", "load lib exception: " + e.getMessage());
        }
    }

    /**
     * Redraws the arrow when the camera zoom moves past a threshold; with a stored zoom of 15 and
     * a threshold of 0.5, a zoom of 15.8 gives a delta of 0.8, calls updateArrow and stores 15.8.
     */
    private OnModelSelectedListener bearingListener = new OnModelSelectedListener() {
        @Override
        public void onSelected(final CameraPosition2 camera) {
            if (camera == null) {
                return;
            }
            // The first camera event after a reset only records a baseline zoom.
            if (lastBearing < 0) {
                lastBearing = camera.zoom;
                return;
            }
            final double delta = Math.abs(lastBearing - camera.zoom);
            if (delta > bearingThreshold) {
                updateArrow();
                lastBearing = camera.zoom;
            }
        }
    };

    /**
     * Reads all sizing, zoom limits and generator tuning from the shared config once; later config
     * changes only affect the front and back distances read in updateArrow.
     */
    public TurnArrowDrawer() {
        arrowGenerator = new GMKGNavigatorTurnArrowGenerator();
        final ShareTrackApolloConfig apollo = ShareTrackApolloConfig.INSTANCE;
        arrowGenerator.setArrowTopCheckCount(apollo.getTopCheckCount());
        arrowGenerator.setArrowTopCheckDis(apollo.getTopCheckDis());
        arrowGenerator.setDebugPrint(false);
        final String city = DriverSession.getInstance().getCountryCode();
        // U-turns default to the left unless the session's country code is in the configured
        // right-U-turn list.
        final boolean isUturnRight = apollo.getUturnRightCountries().contains(city);
        arrowGenerator.setDefaultTurnLeftAtUTurn(!isUturnRight);
        arrowGenerator.setMiniTurnAngle(apollo.getMiniTurnAngle());
        arrowGenerator.setUTurnAngle(apollo.getUTurnAngle());

        arrowWidth = apollo.getTopWidth();
        arrowHeadWidth = apollo.getSideWidth();
        arrowHeadLength = apollo.getRouteWidth();
        maxZoom = apollo.getMaxZoomAndroid();
        minZoom = apollo.getMinZoomAndroid();
        bearingThreshold = apollo.getMinZoomDiff();
        offsetDistance = apollo.getMaxScale();
        arrowScale = apollo.getZoomFactor();
    }

    private void removeArrow() {
        if (mapView != null && arrowPolyline != null) {
            mapView.removePolygon(arrowPolyline);
            arrowPolyline = null;
        }
    }

    /**
     * Requires a map with a camera, a generator and a non-empty coordinate list; force-hide and
     * invisibility hide the polygon but keep it for reuse.
     */
    private void updateArrow() {
        if (mapView == null || mapView.getCameraPosition() == null || arrowGenerator == null) {
            return;
        }
        if (coordinates == null || coordinates.size() <= 0) {
            return;
        }

        if (forceHide) {
            hideArrow();
            return;
        }
        if (arrowVisible == false) {
            hideArrow();
            return;
        }
        // Same turn and visibility as last time: only toggle by the current zoom.
        if (lastSegIndex == turnIndex && lastVisible == arrowVisible) {
            if (mapView.getCameraPosition().zoom >= minZoom && mapView.getCameraPosition().zoom <= maxZoom) {
                showArrow();
            } else {
                hideArrow();
            }
            return;
        }
        // This state is recorded before the range check, so an out-of-range turn is not retried
        // until the turn index or the visibility changes.
        lastSegIndex = turnIndex;
        lastBearing = mapView.getCameraPosition().zoom;
        lastVisible = arrowVisible;
        if (turnIndex < 0 || turnIndex >= coordinates.size()) {
            return;
        }

        final ShareTrackApolloConfig apollo = ShareTrackApolloConfig.INSTANCE;
        final double topCheckDis = apollo.getFrontDis();
        final double backDis = apollo.getBackDis();
        // Each size is multiplied by the zoom factor; a width of 10 with a factor of 1.1 becomes
        // 11.
        CoordinateList list = arrowGenerator.getArrowPoints(coordinates, turnIndex, topCheckDis, backDis, arrowWidth * arrowScale, arrowHeadWidth * arrowScale, arrowHeadLength * arrowScale);
        PolygonOptions options = new PolygonOptions();
        // Visible only within the inclusive zoom range; with a minimum of 14 and a maximum of 20,
        // a zoom of 13 creates the polygon hidden.
        options.fillColor(Color.WHITE).strokeColor(0xffaaaaaa).strokeWidth(3.0f).zIndex(0x64).visible(mapView.getCameraPosition().zoom >= minZoom && mapView.getCameraPosition().zoom <= maxZoom);
        List<LatLng> points = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j) != null) {
                points.add(new LatLng(list.get(j).getLatitude(), list.get(j).getLongitude()));
            }
        }
        options.points(points);
        // An empty generator result removes the polygon instead of leaving a stale arrow.
        if (points.size() <= 0) {
            removeArrow();
            return;
        }
        // An existing polygon is updated in place rather than replaced.
        if (arrowPolyline == null) {
            arrowPolyline = mapView.addPolygon(options);
        } else {
            arrowPolyline.setOptions(options);
        }
    }

    private void hideArrow() {
        if (arrowPolyline != null) {
            arrowPolyline.setVisible(false);
        }
    }

    /**
     * Setting lastSegIndex to -1 forces the next updateTurn to regenerate the arrow, since
     * updateTurn rejects negative indices.
     */
    private void resetState() {
        if (arrowGenerator != null) {
            arrowGenerator.clearCache();
        }
        removeArrow();
        lastSegIndex = -1;
        lastBearing = -1;
        turnIndex = -1;
        lastDistance = -1;
        forceHide = false;
        lastVisible = true;
        arrowVisible = true;
    }

    private void showArrow() {
        if (arrowPolyline != null) {
            arrowPolyline.setVisible(true);
        }
    }

    @Override
    public void setArrowVisible(boolean visible) {
        this.arrowVisible = visible;
        updateArrow();
    }

    /**
     * Replaces the coordinate list with the new points; a null or empty route leaves it empty, so
     * updateArrow draws nothing.
     */
    @Override
    public void setRoute(List<LatLng> routePoints, List<RouteEvent> turnPoints) {
        this.turnList = turnPoints;
        if (coordinates == null) {
            coordinates = new CoordinateList();
        }
        coordinates.clear();
        if (routePoints != null && routePoints.size() > 0) {
            for (LatLng next : routePoints) {
                Coordinate coordinate = new Coordinate();
                coordinate.setLatitude(next.latitude);
                coordinate.setLongitude(next.longitude);
                coordinates.add(coordinate);
            }
        }
        if (mapView != null) {
            // Removing before adding keeps the listener registered only once across repeated
            // setRoute calls; this needs setMap to have been called first.
            mapView.removeOnModelSelectedListener(bearingListener);
            mapView.addOnModelSelectedListener(bearingListener);
        }
        resetState();
    }

    @Override
    public void updateTurn(final int turnIndex, final boolean forceHide) {
        // A negative index is ignored, leaving the previous turn and force-hide flag in place.
        if (turnIndex < 0) return;
        this.turnIndex = turnIndex;
        this.forceHide = forceHide;
        updateArrow();
    }

    @Override
    public void destroy() {
        // Requires a map to have been set, since mapView is used without a null check.
        mapView.removeOnModelSelectedListener(bearingListener);
        removeArrow();
    }

    @Override
    public void setMap(final CommonMap aMap) {
        this.mapView = aMap;
    }

}
