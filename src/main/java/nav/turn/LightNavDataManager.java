/*
 * Tracks where the vehicle is relative to the next turn on a route and drives a turn-arrow drawer
 * from that. setRoute copies the route points, keeps the route events, and creates a
 * TurnArrowDrawer only when a map is set, its vendor is GOOGLE and the config flag is on. Each
 * onPositionChanged call recomputes the next turn's point index, distance, road name and offset
 * into fields that the getters then return. refreshArrow then passes the stored turn to the
 * drawer, so it must follow a position update for the arrow to move.
 */
package nav.turn;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.debug2.DebugLog;
import app.sharetrack2.ShareTrackApolloConfig;

import app.traffic.model2.PassPointItem;
import app.traffic.model2.RouteEvent;
import app.traffic.model2.RouteLink;

import geo.GeoUtils;

public class LightNavDataManager implements LightNavManager {

    private List<LatLng> routePoints;
    private List<RouteEvent> lightNavDataList;
    /**
     * A value of -1 in segmentDistance, turnOffset and turnIndex means no turn is known; every
     * position update resets them before checking its input.
     */
    private int segmentDistance = -1;
    private int turnOffset = -1;
    private boolean atLastSegment = false;
    private int turnIndex = -1;
    private CommonMap mapView;
    private TurnArrowRenderer arrowDrawer;
    private String roadName;

    /**
     * Resets the turn fields, then stops at the first failed check, so invalid input leaves the
     * getters returning -1 and an empty road name.
     */
    private void updateLightNavData(final int segIndex, final int pointIndex) {
        segmentDistance = -1;
        turnOffset = -1;
        roadName = "";
        turnIndex = -1;

        if (lightNavDataList == null || lightNavDataList.size() <= 0) {
            DebugLog.debug("LightNavDataManager ", "invalid mLightNavDataList");
            return;
        }
        if (routePoints == null || routePoints.size() < 2) {
            DebugLog.debug("LightNavDataManager ", "invalid mRoutePoints");
            return;
        }
        // Segment segIndex joins points segIndex and segIndex+1, so it can be at most size-2; with
        // 5 points the valid segments are 0 to 3.
        if (segIndex < 0 || segIndex > routePoints.size() - 2) {
            DebugLog.debug("LightNavDataManager ", "invalid segIndex");
            return;
        }

        // Picks the first event in list order whose point lies beyond the segment; with events at
        // points 3, 7 and 12 and segIndex 5, the match is event 1 at point 7.
        int matchedPointIndex = findSegmentIndex(lightNavDataList, segIndex);
        if (matchedPointIndex < 0 || matchedPointIndex >= lightNavDataList.size()) {
            return;
        }
        RouteEvent lightNavData = lightNavDataList.get(matchedPointIndex);
        turnIndex = lightNavData.getPointIndex();
        // With the match at point 7 and segIndex 5, this is the distance over points 5 to 7 minus
        // the given offset.
        segmentDistance = computeDistance(lightNavData.getPointIndex(), segIndex, pointIndex);
        roadName = lightNavData.getRoadName();
        turnOffset = lightNavData.getOffset();
        // Set when the turn is the route's final point; refreshArrow passes this to the drawer as
        // its force-hide flag.
        atLastSegment = lightNavData.getPointIndex() == routePoints.size() - 1;
    }

    /**
     * Returns -1 when the end point is outside the route or lies before the start, so callers get
     * the same no-turn value.
     */
    private int computeDistance(final int endIdx, final int startIdx, final int pointIdx) {
        if (endIdx < 0 || endIdx >= routePoints.size() || startIdx < 0 || startIdx > endIdx) {
            return -1;
        }
        List<LatLng> routeSubList = routePoints.subList(startIdx, endIdx + 1);
        // subList's end bound is exclusive, hence endIdx + 1; the int cast truncates any fraction
        // before the offset is subtracted.
        return (int) GeoUtils.getDistance(routeSubList) - pointIdx;
    }

    /**
     * Returns -1 when no event lies past segIndex, which updateLightNavData treats as no upcoming
     * turn.
     */
    private int findSegmentIndex(final List<RouteEvent> lightNavDataList, final int segIndex) {
        for (int i = 0; i < lightNavDataList.size(); i++) {
            if (lightNavDataList.get(i).getPointIndex() > segIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setArrowVisible(boolean visible) {
        if (arrowDrawer != null) {
            arrowDrawer.setArrowVisible(visible);
        }
    }

    @Override
    public void destroy() {
        if (routePoints != null) {
            routePoints.clear();
            routePoints = null;
        }
        if (lightNavDataList != null) {
            lightNavDataList.clear();
            lightNavDataList = null;
        }
        if (arrowDrawer != null) {
            arrowDrawer.destroy();
            arrowDrawer = null;
        }
    }

    @Override
    public void setRoute(PassPointItem model, boolean isBackgroundStyle) {
        if (model == null) {
            return;
        }
        // Copies the model's points into a new list that this class owns, so destroy can clear it.
        routePoints = new ArrayList<>();
        routePoints.addAll(model.getRoutePoints());
        lightNavDataList = model.getRouteEvents();
        // The route data is kept even when no arrow is drawn, so the turn getters still work;
        // setMap must come before setRoute for an arrow to be created.
        if (mapView == null || mapView.getMapVendor() != MapVendor.GOOGLE || !ShareTrackApolloConfig.INSTANCE.isGLightNavTurnArrowEnabled()) {
            return;
        }
        if (arrowDrawer == null) {
            // The drawer is created once and reused across later setRoute calls.
            arrowDrawer = new TurnArrowDrawer();
        }
        arrowDrawer.setMap(mapView);
        if (model.getLinks() == null || model.getLinks().size() <= 0) {
            arrowDrawer.setRoute(routePoints, lightNavDataList);
        } else {
            RouteLink firstLink = (RouteLink) model.getLinks().get(0);
            int nextLinkStopIndex = firstLink.stopIndex;
            // If the stop index falls outside the route, setRoute is not called and the drawer
            // keeps whatever route it had.
            if (nextLinkStopIndex >= 0 && nextLinkStopIndex < routePoints.size()) {
                // Only the points up to and including the first link's stop are drawn.
                List<LatLng> nextLinkRoutePoints = new ArrayList<>(routePoints.subList(0, nextLinkStopIndex + 1));
                arrowDrawer.setRoute(nextLinkRoutePoints, lightNavDataList);
            }
        }
    }

    /**
     * Does nothing until setRoute has created a drawer.
     */
    @Override
    public void refreshArrow() {
        if (arrowDrawer != null) {
            arrowDrawer.updateTurn(turnIndex, atLastSegment);
        }
    }

    @Override
    public List<Integer> getTurnIndices() {
        // Returns null rather than an empty list when there are no events; otherwise the point
        // indices come back in event order.
        if (lightNavDataList == null || lightNavDataList.size() <= 0) {
            return null;
        }
        final List<Integer> turnIndices = new ArrayList<>();
        for (RouteEvent lightNavData : lightNavDataList) {
            turnIndices.add(lightNavData.getPointIndex());
        }
        return turnIndices;
    }

    @Override
    public int getSegmentDistance() {
        return segmentDistance;
    }

    @Override
    public String getRoadName() {
        return roadName;
    }

    @Override
    public void onPositionChanged(final int segIdx, final int offset) {
        updateLightNavData(segIdx, offset);
    }

    @Override
    public int getTurnOffset() {
        return turnOffset;
    }

    @Override
    public int getTurnIndex() {
        return turnIndex;
    }

    @Override
    public void setMap(final CommonMap aMap) {
        this.mapView = aMap;
    }

    @Override
    public boolean isAtLastSegment() {
        return atLastSegment;
    }
}
