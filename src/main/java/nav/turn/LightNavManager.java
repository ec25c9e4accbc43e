/*
 * Contract for the turn-guidance component: route and map setup, position updates, getters for the
 * next turn's details, arrow control and teardown.
 */
package nav.turn;

import com.didi.common.map.CommonMap;
import java.util.List;

import app.traffic.model2.PassPointItem;

public interface LightNavManager {
    void destroy();

    int getSegmentDistance();

    List<Integer> getTurnIndices();

    int getTurnIndex();

    int getTurnOffset();

    String getRoadName();

    boolean isAtLastSegment();

    void refreshArrow();

    void setArrowVisible(boolean visible);

    void setMap(CommonMap map);

    void setRoute(PassPointItem model, boolean isBackgroundStyle);

    void onPositionChanged(final int idx, final int offset);
}
