package jump;

import com.didi.common.map.model.LatLng;

/**
 * Opens navigation to a scheduling point; the scheduling markers and card look it up through
 * ServiceLocator when the driver taps to go there.
 */
public interface SchedulingJumpService {
    void navigateTo(LatLng position, String name, String address);
}
