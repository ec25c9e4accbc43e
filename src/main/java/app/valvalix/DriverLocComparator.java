/*
 * Chooses which fixes reach the listener by source priority. gps fixes always pass. googleflp or
 * hmsflp fixes pass only while the last gps fix is older than gpsValidMs. inertial_global fixes
 * pass only when neither gps nor flp is within inertialGateMs, and nlp fixes only when gps, flp
 * and inertial are all older than nlpGateMs. Any other source passes directly. Each fix is stored
 * per source for these checks, even when it is held back. Alongside this, two kinds of gps/flp
 * timing mismatch are reported, counted per order id and capped by the configured maximum.
 */
package app.valvalix;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.ErrorReporter;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationManager;
import com.didichuxing.bigdata.dp.locsdk.trace.data.ETraceSource;

import app.locationconfig.ComparatorConfig;
import app.locationfilter.LocationFilter;
import session.DriverSession;

import java.util.HashMap;
import java.util.Map;

public class DriverLocComparator extends BaseComparator {
    private DIDILocation lastGps = null;
    private DIDILocation lastFlp = null;
    private DIDILocation lastInertial = null;
    private DIDILocation lastNlp = null;
    /**
     * The order the counts belong to. Because it starts as an empty string, the first comparison
     * with the session's order id resets the counts and allows a report.
     */
    private String orderId = "";
    /**
     * Report counts per error type. Slot 0 is gps arriving soon after a dispatched flp fix; slot 1
     * is flp dispatched after a gps fix.
     */
    private int[] errorCounts = new int[]{0, 0};

    private boolean isGpsFlpStale() {
        boolean gpsFresh = LocationAgeUtil.isRecent(lastGps, ComparatorConfig.getInstance().getInertialGateMs());
        boolean flpFresh = LocationAgeUtil.isRecent(lastFlp, ComparatorConfig.getInstance().getInertialGateMs());
        return !gpsFresh && !flpFresh;
    }

    /**
     * A null fix counts as not recent, so before any gps, flp or inertial fix arrives, every nlp
     * fix passes.
     */
    private boolean isAllStale() {
        boolean gpsFresh = LocationAgeUtil.isRecent(lastGps, ComparatorConfig.getInstance().getNlpGateMs());
        boolean flpFresh = LocationAgeUtil.isRecent(lastFlp, ComparatorConfig.getInstance().getNlpGateMs());
        boolean inertialFresh = LocationAgeUtil.isRecent(lastInertial, ComparatorConfig.getInstance().getNlpGateMs());
        return !gpsFresh && !flpFresh && !inertialFresh;
    }

    @Override
    public void onLocation(DIDILocation location) {
        if (location == null) {
            DLog.d("DriverLocComparator--> trigger: null");
            return;
        }
        if (ETraceSource.gps.toString().equals(location.getSource())) {
            // Runs before lastGps is replaced, so any report carries the previous gps fix next to
            // the last dispatched location.
            checkFlpError(location);
            lastGps = location;
            dispatchLocation(location);
        } else if (ETraceSource.googleflp.toString().equals(location.getSource()) || ETraceSource.hmsflp.toString().equals(location.getSource())) {
            lastFlp = location;
            if (isGpsStale()) {
                checkGpsError(location);
                dispatchLocation(location);
            }
        } else if ("inertial_global".equals(location.getSource())) {
            lastInertial = location;
            if (isGpsFlpStale()) {
                // The gate is checked now, but the dispatch runs later, queued through
                // LocationManager.post, with the fix captured by the lambda.
                LocationManager.getInstance().post(() -> processDelayed(location));
            }
        } else if (ETraceSource.nlp.toString().equals(location.getSource())) {
            lastNlp = location;
            if (isAllStale()) {
                dispatchLocation(location);
            }
        } else {
            dispatchLocation(location);
        }
    }

    /**
     * Example with gpsValidMs 3000: a gps fix 2500 ms old holds flp fixes back, and one 3500 ms
     * old lets them through. A gps fix timestamped in the future also counts as stale.
     */
    private boolean isGpsStale() {
        return !LocationAgeUtil.isRecent(lastGps, ComparatorConfig.getInstance().getGpsValidMs());
    }

    @Override
    public void setListener(LocationListener locationListener) {
        this.listener = locationListener;
    }

    @Override
    public DIDILocation getLastLocation() {
        return lastLocation;
    }

    @Override
    public void setLocationFilter(LocationFilter filter) {
        this.locationFilter = filter;
    }

    /**
     * Decides whether an error of the given type may be reported, keeping the counts tied to the
     * current order. A changed order id resets both counts and returns true. For the same order,
     * reports are allowed while the count is at most the maximum, so a maximum of 3 permits four
     * reports of that type. A null stored id is refilled from the session, and the call returns
     * false.
     */
    private boolean shouldTrackError(int index) {
        String currentOrderId = this.orderId;
        if (currentOrderId == null) {
            this.orderId = DriverSession.getInstance().getOrderId();
            this.errorCounts = new int[]{0, 0};
            return false;
        }
        if (currentOrderId.equals(DriverSession.getInstance().getOrderId())) {
            return this.errorCounts[index] <= ComparatorConfig.getInstance().getMaxErrorReportCount();
        }
        this.orderId = DriverSession.getInstance().getOrderId();
        this.errorCounts = new int[]{0, 0};
        this.errorCounts[index] = 0;
        return true;
    }

    /**
     * Reports only when both a gps and an flp fix are known. The count is raised before the event
     * is sent, and the event carries order and driver ids, the error type, and each fix as
     * longitude,latitude,time.
     */
    private void trackError(int index) {
        if (index > 1) {
            return;
        }
        int[] counts = this.errorCounts;
        if (counts == null) {
            return;
        }
        if (this.lastGps == null || this.lastFlp == null) {
            return;
        }
        DLog.d("DriverLocComparator trackInner: " + index + ", info: " + counts[index]);
        counts[index] = counts[index] + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", DriverSession.getInstance().getOrderId());
        params.put("driver_id", DriverSession.getInstance().getDriverId());
        params.put("err_type", index);
        params.put("gps", this.lastGps.getLongitude() + "," + this.lastGps.getLatitude() + "," + this.lastGps.getTime());
        params.put("flp", this.lastFlp.getLongitude() + "," + this.lastFlp.getLatitude() + "," + this.lastFlp.getTime());
        ErrorReporter.report("tech_global_map_direct_err", params);
    }

    private void checkFlpError(DIDILocation location) {
        if (!ComparatorConfig.getInstance().isErrorTrackEnabled()) {
            return;
        }
        // Checked before the null checks, so this can reset counts for a new order even when
        // nothing is reported.
        if (!shouldTrackError(0)) {
            return;
        }
        if (location == null || this.lastLocation == null) {
            return;
        }
        try {
            if (ETraceSource.googleflp.toString().equals(this.lastLocation.getSource()) || ETraceSource.hmsflp.toString().equals(this.lastLocation.getSource())) {
                // Example with flpGpsGapMs 2000: a dispatched flp fix at time 10000 and this gps
                // fix at 11500 give 1500, which is reported. A gps time equal to or earlier than
                // the flp time gives diff <= 0 and is not reported.
                long diff = location.getTime() - this.lastLocation.getTime();
                if (diff > 0L && diff < ComparatorConfig.getInstance().getFlpGpsGapMs()) {
                    trackError(0);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void checkGpsError(DIDILocation location) {
        if (!ComparatorConfig.getInstance().isErrorTrackEnabled()) {
            return;
        }
        if (!shouldTrackError(1)) {
            return;
        }
        if (location == null || this.lastGps == null || this.lastFlp == null || this.lastLocation == null) {
            return;
        }
        try {
            if (ETraceSource.gps.toString().equals(this.lastLocation.getSource())) {
                // Example with gpsFlpMinGapMs 1000 and gpsValidMs 5000: gps at 20000 and flp at
                // 23000 give 3000, which is reported. Gaps of 800 or 5000 are not reported.
                long diff = this.lastFlp.getTime() - this.lastGps.getTime();
                if (diff > ComparatorConfig.getInstance().getGpsFlpMinGapMs() && diff < ComparatorConfig.getInstance().getGpsValidMs()) {
                    trackError(1);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void processDelayed(DIDILocation location) {
        dispatchLocation(location);
    }

    @Override
    public String getTag() {
        return "DriverLocComparator";
    }
}
