package visibility;

import android.os.SystemClock;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks how long the home page stays visible: each time it is hidden after being shown, the time
 * it was visible is reported.
 */
public class VisibilityTracker {

    private long visibleSince = -1L;

    public void markVisible() {
        visibleSince = SystemClock.elapsedRealtime();
    }

    public void markInvisible() {
        if (visibleSince < 0L) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("duration", SystemClock.elapsedRealtime() - visibleSince);
        visibleSince = -1L;
        OmegaSDKAdapter.trackEvent("tech_driver_home_visible_duration", params);
    }
}
