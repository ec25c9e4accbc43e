/*
 * Turns the shared location feed into navigation locations and watches for satellite signal loss.
 * start joins the hub with a listener that passes fixes to notifyLocation while running, and
 * stamps lastFixTime for GPS or VDR fixes. A main-thread task then runs every three seconds,
 * comparing the time since that stamp with thresholds chosen by lastGpsStatus. It reports a lost
 * signal once per outage and a regained signal once the fixes resume. stop leaves the hub and
 * cancels the task.
 */
package app.location.didi;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationManager2;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.location.ILocationHandler;
import com.fenrano.navigation.location.diloc.DMapDiDiLocation;
import com.fenrano.navigation.utils.HWLogWrapper;

import java.util.ArrayList;
import java.util.List;

import app.location.base.LocationRunnerBase;

public class DiDiLocationRunner extends LocationRunnerBase {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from a lost-signal report until a fresh fix is seen, so each outage is reported once.
     */
    private volatile boolean fallbackActive = false;

    /**
     * Wall-clock time of the last GPS or VDR fix; it starts at 0, so until one arrives
     * sinceLastFix is very large.
     */
    private long lastFixTime;
    private int errorCode;
    private long sinceLastFix;
    /**
     * Picks the threshold branch in statusCheckTask; while it is 0 the default branch applies.
     */
    private int lastGpsStatus;

    /**
     * Lets reportInitialStatus fire at most once per runner.
     */
    private boolean pendingInitialReport = true;


    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(DIDILocation location) {
            // Drops fixes that arrive while the runner is not running.
            if (!running) return;
            if (location != null) {
                HWLogWrapper.logDebug("DMapDiDiLocationRunner", "onLocationChanged: " + location.toString());
                DMapDiDiLocation location1 = new DMapDiDiLocation(location);
                // Only satellite or VDR fixes refresh lastFixTime; other providers are still
                // passed on but do not count as signal.
                if (isGpsOrVdrProvider(location1)) {
                    lastFixTime = System.currentTimeMillis();
                }
                notifyLocation(location1);
            } else {
                HWLogWrapper.logDebug("DMapDiDiLocationRunner", "onLocationChanged: null");
            }
        }

        @Override
        public void onLocationError(int errNo, LocationError locationError) {

        }

        @Override
        public void onStatusUpdate(String tag, int level, String msg) {

        }
    };

    public DiDiLocationRunner(INaviContext iNaviContext, ILocationHandler iLocationHandler) {
        super(iNaviContext, iLocationHandler);

    }

    /**
     * Reports signal state (true, 3) once, on the first call only.
     */
    private void reportInitialStatus() {
        if (pendingInitialReport) {
            pendingInitialReport = false;
            notifySignalState(true, 3);
        }
    }

    // Only reports the signal state; the cached location itself is not returned.
    private INaviLocation fetchLastKnownLocation() {
        DIDILocation location =
                LocationClient.getInstance(getNaviContext().getAndroidContext()).getLastKnownLocation();
        INaviLocation dMapDiDiLocation;
        if (location != null) {
            dMapDiDiLocation = new DMapDiDiLocation(location);
            // A cached fix counts as non-satellite unless its provider name contains gps or vdr.
            boolean mockLocation = true;
            if (dMapDiDiLocation
                    .getProvider()
                    .toLowerCase()
                    .contains("gps")
                    || dMapDiDiLocation
                    .getProvider()
                    .toLowerCase()
                    .contains("vdr")) {
                mockLocation = false;
            }
            if (mockLocation) {
                reportInitialStatus();
                return null;
            } else {
                // Phone time is in seconds, so it is scaled to milliseconds; with phone time 100
                // and now 106000 ms, age is 6000 and the initial status is reported.
                long ageMs = System.currentTimeMillis() - dMapDiDiLocation.getPhoneTime() * 1000L;
                if (ageMs > 5000) {
                    reportInitialStatus();
                }
            }
        }
        // Every path returns null.
        return null;
    }

    private boolean isGpsOrVdrProvider(INaviLocation location) {
        boolean isGps = location.getProvider().toLowerCase().contains("gps");
        boolean isVdr = location.getProvider().toLowerCase().contains("vdr");
        return isGps || isVdr;
    }

    @Override
    public List<INaviLocation> getRecentLocations(int count) {
        List<DIDILocation> list = LocationManager2.getInstance().getRecentLocations(count);
        List<INaviLocation> locations = new ArrayList<>();
        for (DIDILocation location : list) {
            if (location != null) {
                locations.add(new DMapDiDiLocation(location));
            }
        }
        return locations;
    }

    @Override
    public void start() {
        super.start();

        // Joining the hub shares a single SDK subscription with other users.
        DiDiLocationHub.getInstance().addListener(getNaviContext().getAndroidContext(), locationListener);

        // Starts the self-rescheduling status check chain.
        scheduleStatusCheck();
    }

    @Override
    public void stop() {
        super.stop();

        // The hub unsubscribes from the SDK when the last listener leaves.
        DiDiLocationHub.getInstance().removeListener(getNaviContext().getAndroidContext(), locationListener);

        stopStatusCheck();
    }

    private void stopStatusCheck() {
        // Cancels a pending check; since each run only reschedules itself, this ends the chain.
        handler.removeCallbacks(statusCheckTask);
    }


    private void scheduleStatusCheck() {
        // Runs on the main looper three seconds from now.
        handler.postDelayed(statusCheckTask, 3_000);
    }

    private final Runnable statusCheckTask = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            sinceLastFix = now - lastFixTime;

            // After three seconds without a fix, the status selects the wait before a loss is
            // reported: 15 s, 5 s, at once, or 15 s by default. For example, with lastFixTime
            // 10000, now 16000 and status 1280, sinceLastFix is 6000, so errorCode becomes 2 and
            // (true, 1) is sent.
            if (sinceLastFix > 3_000) {

                switch (lastGpsStatus) {
                    case 768: // GPS available
                        if (sinceLastFix >= 15_000 && !fallbackActive) {
                            errorCode = 3;
                            fallbackActive = true;
                            HWLogWrapper.logDebug("hw", "GPS_STATUS_AVAILABLE：" + "curErrorCode = " + errorCode);
                            notifySignalState(true, 1);
                        }
                        break;

                    case 1280: // GPS temporarily available
                        if (sinceLastFix >= 5_000 && !fallbackActive) {
                            errorCode = 2;
                            fallbackActive = true;
                            HWLogWrapper.logDebug("hw", "GPS_STATUS_TEMPORARY_AVAILABLE：" + "curErrorCode = " + errorCode);
                            notifySignalState(true, 1);
                        }
                        break;
                    case 1024: // GPS unavailable
                        if (!fallbackActive) {
                            errorCode = 1;
                            fallbackActive = true;
                            HWLogWrapper.logDebug("hw", "GPS_STATUS_UNAVAILABLE：" + "curErrorCode = " + errorCode);
                            notifySignalState(true, 1);
                        }
                        break;

                    default:
                        if (sinceLastFix >= 15_000 && !fallbackActive) {
                            errorCode = 0;
                            fallbackActive = true;
                            HWLogWrapper.logDebug("hw", "GPS_STATUS_DEFAULT：" + errorCode);
                            notifySignalState(true, 1);
                        }
                        break;
                }

            } else {
                // A fix within the last three seconds ends an outage with (false, 2); errorCode
                // keeps its last value for the log.
                if (fallbackActive) {
                    notifySignalState(false, 2);
                    fallbackActive = false;
                    HWLogWrapper.logDebug("hw", "GPS_STATUS_NORMAL：" + "curErrorCode = " + errorCode);
                }
            }
            // Rescheduling happens on every run, whatever branch was taken.
            scheduleStatusCheck();
        }
    };

    @Override
    public INaviLocation getLastKnownLocation() {
        // Always null; the call is used for its signal-state side effect.
        return fetchLastKnownLocation();
    }
}
