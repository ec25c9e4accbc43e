package nav.turn;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;

import java.util.List;

import app.traffic.model2.RouteEvent;

/**
 * Interface for drawing a turn arrow: map and route setup, turn updates with a force flag,
 * visibility and teardown.
 */
public interface TurnArrowRenderer {
    void setArrowVisible(boolean visible);
    void setRoute(List<LatLng> routePoints, List<RouteEvent> turnPoints);
    void updateTurn(int turnIndex, boolean force);
    void setMap(CommonMap map);
    void destroy();
}
