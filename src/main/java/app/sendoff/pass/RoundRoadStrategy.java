/*
 * Round-road strategy of type 1 whose arrival check compares the EDA from RoundRoadBase with the
 * far-distance threshold read from ShareTrackApolloConfig. Arrival deactivates the strategy and
 * sets the arrived flag, which makes every later check return at once.
 */
package app.sendoff.pass;

import app.sharetrack2.ShareTrackApolloConfig;

import com.didi.common.map.util.DLog;

public final class RoundRoadStrategy extends RoundRoadBase {

    public int getFarDistance() {
        return ShareTrackApolloConfig.INSTANCE.getRoundRoadFarDistance();
    }

    @Override
    public int getNearDistance() {
        return ShareTrackApolloConfig.INSTANCE.getRoundRoadNearDistance();
    }

    @Override
    public int getRoundRoadType() {
        return 1;
    }

    @Override
    public void checkArrival() {
        if (hasArrived()) {
            return;
        }

        int farDistance = getFarDistance();
        int eda = getEda();
        // EDA 落在远距离阈值内即视为到达
        boolean isArrived = eda >= 0 && eda < farDistance;
        // For example, with a far distance of 100, an EDA of 50 arrives, while an EDA of 150 or -1
        // does not.
        if (isArrived) {
            DLog.d("RoundRoad", "far arrive: YES");
            setActive(false);
            setArrived(true);
        } else if (getEda() < 200) {
            DLog.d("RoundRoad", "EDA: " + getEda() + ", far arrive: NO");
        }
    }
}
