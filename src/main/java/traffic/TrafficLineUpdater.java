package traffic;

import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * A drawn traffic line that takes new traffic colours and the car's position without being
 * rebuilt.
 */
public interface TrafficLineUpdater {
    void updateTrafficData(List<TrafficSegment> trafficData);

    void updatePosition(int index, LatLng position);

    /** With true, the next position update paints the traffic colours again first. */
    void setNeedUpdate(boolean needUpdate);
}
