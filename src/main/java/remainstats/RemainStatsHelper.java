package remainstats;

import android.content.Context;

import com.didichuxing.map.quarovan.sdk.util.MapUtils;

/**
 * The latest distance and time left on the trip's route, the straight distance left and the
 * matched position on the route (segment and offset), as the navigation last gave them.
 */
public final class RemainStatsHelper {
    private static final RemainStatsHelper INSTANCE = new RemainStatsHelper();

    private int remainMeters = -1;
    private int remainMinutes = -1;
    private int straightMeters = -1;
    private int segmentIndex = -1;
    private int shapeOffset = -1;

    private RemainStatsHelper() {
    }

    public static RemainStatsHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void update(int remainMeters, int remainMinutes, int straightMeters, int segmentIndex, int shapeOffset) {
        this.remainMeters = remainMeters;
        this.remainMinutes = remainMinutes;
        this.straightMeters = straightMeters;
        this.segmentIndex = segmentIndex;
        this.shapeOffset = shapeOffset;
        MapUtils.logDebug("RemainStats", "remain %d m, %d min, straight %d m, at %d/%d",
                remainMeters, remainMinutes, straightMeters, segmentIndex, shapeOffset);
    }
}
