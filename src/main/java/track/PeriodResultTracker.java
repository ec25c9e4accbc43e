/*
 * Counts upload results by report key and, once per interval, sends the counts with session
 * details as one tracking event. The first report lazily creates a main-looper handler and
 * schedules a self-repeating flush, so no timer runs until something is reported. report and flush
 * are synchronized on the same instance, because report may run on any thread while flush runs on
 * the main looper.
 */
package track;

import android.os.Handler;
import android.os.Looper;

import com.didi.trackupload.sdk.core.UploadResult;
import com.didichuxing.bigdata.dp.locsdk.TrackReportConfig;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import session.DriverSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计一段时间的结果
 */
public class PeriodResultTracker {

    public static final PeriodResultTracker instance = new PeriodResultTracker();
    private Handler handler;

    /**
     * The constructor body runs after the field initialisers, so these config values replace the
     * 60-second default; for example, 30 seconds becomes 30000 ms.
     */
    private PeriodResultTracker() {
        enabled = TrackReportConfig.getInstance().isPeriodReportEnabled();
        reportIntervalMs = TrackReportConfig.getInstance().getPeriodReportIntervalSec() * 1000L;
    }

    private long reportIntervalMs = 60 * 1000;

    private boolean enabled = true;

    private final Map<String, Integer> resultCounts = new HashMap<>();

    /**
     * Re-posts itself after every flush, so once started the cycle repeats at the same interval
     * for the life of the process.
     */
    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            flush();
            handler.postDelayed(this, reportIntervalMs);
        }
    };

    private synchronized void flush() {
        try {
            // An empty period sends no event.
            if (resultCounts.isEmpty()) {
                TrackLogger.log("PeriodResultTracker", "track period notResult return");
                return;
            }
            // The event copies the counts and adds driver, order and version fields alongside
            // them.
            Map<String, Object> dic = new HashMap<>(resultCounts);
            dic.put("driver_id", DriverSession.getInstance().getDriverId());
            dic.put("order_stage", DriverSession.getInstance().getOrderStage());
            dic.put("order_id", DriverSession.getInstance().getOrderId());
            dic.put("tracksdk_version-SDK", "10017");
            dic.put("app_version", DriverSession.getInstance().getAppVersion());
            OmegaSDKAdapter.trackEvent("map_driver_tracksdk_upload_bt", dic);
            TrackLogger.log("PeriodResultTracker", "track period uploadResult : " + resultCounts);
        } catch (Throwable ignored) {
        }
        // Runs after the catch, so the counts reset even if sending failed, and each event covers
        // only one interval.
        resultCounts.clear();
    }

    /**
     * A disabled tracker neither counts nor starts the timer.
     */
    public synchronized void report(UploadResult result) {
        if (!enabled) return;
        if (result == null) {
            // A null result is counted under the unknown-error key.
            result = UploadResult.ERR_UNKNOWN;
        }
        String key = result.getReportKey();
        // Increments the per-key count; for example, a key reported twice within one interval is
        // sent as 2.
        Integer count = resultCounts.get(key);
        if (count != null) {
            resultCounts.put(key, count + 1);
        } else {
            resultCounts.put(key, 1);
        }
        // Only the first report creates the handler, so the first flush comes one interval after
        // that report.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(flushTask, reportIntervalMs);
        }
    }

    public static PeriodResultTracker getInstance() {
        return instance;
    }
}
