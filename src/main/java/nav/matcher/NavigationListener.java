/*
 * Callbacks a route matcher uses to push results: matched and guidance positions with their route
 * indices and next event point, segment changes, route clearing and sctx state changes.
 */
package nav.matcher;

import com.didi.common.map.model.LatLng;
import com.map.sdk.nav.libc.common.DMKEventPoint;

/**
 * 路线匹配器监听器.
 */
public interface NavigationListener {

    void updateMatchedLocation(LatLng position,
                               int matchID,
                               int pointId,
                               int distanceLeftToEvent,
                               int segmentID,
                               boolean isSctxState,
                               float bearing,
                               DMKEventPoint nextEventPoint);

    void updateSegment(int disLeft, int segmentID);

    /**
     * Takes the same arguments as updateMatchedLocation except bearing.
     */
    void updateGuidancePoint(LatLng position,
                             int matchID,
                             int pointId,
                             int distanceLeftToEvent,
                             int segmentID,
                             boolean isSctxState,
                             DMKEventPoint nextEventPoint);

    void clearRoute();

    /**
     * Receives an SctxStateInfo, whose exception flag can be read only through its toString.
     */
    void updateSctxState(SctxStateInfo sctxStateInfo);
}
