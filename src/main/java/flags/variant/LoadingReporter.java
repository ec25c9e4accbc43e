/*
 * Base class for map-loading reporters that measure one span with a Stopwatch and send it as a
 * map_driver_loading_sw analytics event. start begins timing, report stops it and sends, pause
 * resets; each acts only when canReport allows. Subclasses answer isTimed and may override pause;
 * those built with timed=false hold no stopwatch, so this base flow stays inactive for them.
 */
package flags.variant;

import android.os.Build;

import com.didi.common.map.util.DLog;
import com.didi.map.sdk.quarovan.MapType;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsSender;

import session.DriverSession;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import map.nav.NavStateHolder;

import timing.LapStopwatch;
import timing.Stopwatch;

public abstract class LoadingReporter {

    protected int entrance = 0;
    protected int page = 0;
    protected int naviType = 0;
    protected int orderType = -1;

    private final int type;

    /**
     * Null unless constructed with timed=true.
     */
    protected Stopwatch timer;

    public LoadingReporter(int type, boolean timed) {
        this.type = type;
        if (timed) {
            timer = new LapStopwatch();
        }
    }

    /**
     * Reports dropped by type: 8 with naviType 3; 7 with naviType 3 or page 0; 9 with naviType 0.
     */
    private boolean shouldSkip() {
        if (8 == type) {
            if (3 == naviType) {
                return true;
            }
        } else if (7 == type) {
            if (3 == naviType) {
                return true;
            }
            if (0 == page) {
                return true;
            }
        } else if (9 == type) {
            if (0 == naviType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires a stopwatch and the upload toggle; a timed subclass additionally needs a lap count
     * of 0 or less.
     */
    private boolean canReport() {
        if (null == timer) {
            return false;
        }

        if (!isUploadEnabled()) {
            return false;
        }

        return !isTimed() || timer.getLapCount() <= 0;
    }

    /**
     * True only when the experiment toggle exists and its upload parameter is 1; the default 0
     * turns reporting off.
     */
    protected boolean isUploadEnabled() {
        ExperimentResult result = ExperimentManager.getToggle("global_map_driver_loading_analytic_upload");
        return null != result && null != result.getExperiment() && 1 == result.getExperiment().getParam("upload", 0);
    }

    public void pause() {
        if (canReport()) {
            timer.reset();
        }
    }

    public void start() {
        if (canReport()) {
            timer.start();
        }
    }

    public void report() {
        // Checked before stopping, so a skipped report leaves the stopwatch untouched.
        if (shouldSkip()) {
            return;
        }

        if (canReport()) {
            long loadingTime = timer.stop();
            // Non-positive times are dropped, and type 1 also drops anything over 10000 ms; for
            // type 1, 12000 ms is not sent while 9000 ms is.
            boolean valid = loadingTime > 0;
            if (valid && type == 1) {
                valid = loadingTime <= 10000L;
            }

            if (valid) {
                Map<String, Object> data = new HashMap<>();
                data.put("timestamp", System.currentTimeMillis() / 1000L);
                data.put("loading_time", loadingTime);
                data.put("os_type", "android");
                data.put("app_version", DriverSession.getInstance().getAppVersion());
                data.put("order_id", NavStateHolder.getInstance().getValue());
                data.put("product_id", DriverSession.getInstance().getProductId());
                data.put("country_code", DriverSession.getInstance().getCountryCode());
                data.put("driver_id", DriverSession.getInstance().getDriverId());
                data.put("type", type);
                data.put("entrance", entrance);
                data.put("page", page);
                MapType mapType = DriverSession.getInstance().getMapType();
                // map_type is 1 or 2 for the two map types checked, 0 for any other.
                data.put("map_type", mapType == MapType.didi ? 1 : (mapType == MapType.huawei ? 2 : 0));
                data.put("navi_type", naviType);
                data.put("order_type", orderType);
                data.put("device", Build.MODEL);

                AnalyticsSender.track("map_driver_loading_sw", data);

                DLog.d("BlockFeatureReporter", "map_driver_loading_sw : " + data);
            }
        }

    }

    protected int getType() {
        return type;
    }

    protected abstract boolean isTimed();

    /**
     * Setters are protected and used by LoadingMonitor in this package just before report.
     */
    protected void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    protected void setNaviType(int naviType) {
        this.naviType = naviType;
    }

    protected void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    protected void setPage(int page) {
        this.page = page;
    }
}
