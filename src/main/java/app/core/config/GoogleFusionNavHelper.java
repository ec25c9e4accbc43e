/*
 * Decides whether Google fusion navigation may run and supplies its arrive and drive-away
 * thresholds. The single instance reads an experiment only once, in its constructor, so the enable
 * flag and both thresholds stay fixed for the life of the process. On each call, isAvailable also
 * rejects fusion based on the current navigation model, landscape orientation and the session's
 * nav type, before it falls back to the experiment flag.
 */
package app.core.config;

import android.text.TextUtils;

import app.debug2.DebugLog;
import session.DriverSession;
import map.nav.NavModelChecker;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class GoogleFusionNavHelper {

    private boolean enabled = false;
    private int arriveThreshold = 50;
    private int driveAwayThreshold = 200;

    public boolean isAvailable() {
        if(NavModelChecker.isDMapDNav()) {
            DebugLog.debug("GoogleFusionNavHelper", "not support hawaii");
            return false;
        } else if(DriverSession.getInstance().isLandscape()) {
            DebugLog.debug("GoogleFusionNavHelper", "not support landscape");
            return false;
        } else if(!TextUtils.isEmpty(DriverSession.getInstance().getNavType()) && !"0".equals(DriverSession.getInstance().getNavType())) {
            return false;
        }

        return enabled;
    }

    private GoogleFusionNavHelper() {
        ExperimentResult expResult = ExperimentManager.getExperiment("global_map_driver_android_google_fusion_ab");
        if (expResult != null) {
            // Without an enabled experiment that carries params, the field defaults remain:
            // disabled, arrive threshold 50 and drive-away threshold 200.
            if (expResult.isEnabled() && expResult.getParams() != null) {
                int enable = expResult.getParams().getParam("enable", 0);
                enabled = enable == 1;

                arriveThreshold = expResult.getParams().getParam("arrive_thres", 50);
                driveAwayThreshold = expResult.getParams().getParam("drive_away_thres", 100);
            }
        }

        DebugLog.debug("GoogleFusionNavHelper", "global_map_driver_android_google_fusion_ab: " + enabled + ", " + arriveThreshold + ", " + driveAwayThreshold);
    }

    /**
     * 静态内部类实现线程安全的单例
     */
    public static GoogleFusionNavHelper getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final GoogleFusionNavHelper instance = new GoogleFusionNavHelper();
    }

    public int getArriveThreshold() {
        return this.arriveThreshold;
    }

    public int getDriveAwayThreshold() {
        return driveAwayThreshold;
    }
}
