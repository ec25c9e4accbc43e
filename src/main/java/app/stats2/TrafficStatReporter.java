/*
 * Sends accumulated socket traffic statistics as a single tracked event. A lazily created
 * singleton owns the static cache. upload runs only when traffic stats are enabled and the cache
 * is non-empty, and it starts a background task for the work. Under the cache lock, the task
 * copies the cached values and formatted sequence, version and tls data, then clears the cache and
 * resets the meter. After leaving the lock it adds network type, carrier and foreground flag,
 * tracks the event, and optionally starts a log upload.
 */
package app.stats2;

import com.didichuxing.mas.sdk.quality.report.collector.NetworkCollector;

import java.util.HashMap;
import java.util.Map;

import event.LoginInfo;

import threading.ThreadMonitor;
import threading.BackgroundTask;

import util.ValueFormatter;
import util.SdkLog;

import trafficcache.TrafficStatCache;

import state.MasStateChecker;

/**
 * <p>
 * 流量统计上传
 */
public class TrafficStatReporter {
    private static TrafficStatReporter instance;

    /**
     * Created by the private constructor, so it stays null until getInstance has run at least
     * once.
     */
    public static TrafficStatCache stats;

    private final String tlsKey = "tls";
    private final String verKey = "ver";

    private final String seqIdKey = "seqid";
    private final String timeKey = "time";

    private final String upKey = "up";
    private final String downKey = "down";
    private final String typeKey = "type";

    private final String ucKey = "uc";
    private final String dcKey = "dc";

    private TrafficStatReporter() {
        stats = new TrafficStatCache();
    }

    /**
     * Synchronized lazy creation, so concurrent first calls build only one instance and one cache.
     */
    public static synchronized TrafficStatReporter getInstance() {
        if (instance == null) {
            instance = new TrafficStatReporter();
        }
        return instance;
    }

    public void upload() {
        // The outer lock only guards the enabled/non-empty check and the start of the task; it is
        // released as soon as start returns.
        synchronized (stats) {
            if (trafficstat.TrafficConfig.trafficStatEnabled && !stats.isEmpty()) {
                try {
                    new BackgroundTask() {
                        @Override
                        public void run() {
                            ThreadMonitor.track(Thread.currentThread(), this.getClass().getName());

                            Map<String, Object> data = new HashMap<>();
                            // Taken again on the worker thread, because the outer lock is no
                            // longer held when run executes.
                            synchronized (stats) {
                                data.putAll(stats.values);

                                /**
                                 * Get app env
                                 */
                                data.put(seqIdKey, ValueFormatter.toSequenceString(stats.seqIds));
                                data.put(verKey, ValueFormatter.toCountString(stats.versions));
                                data.put(tlsKey, ValueFormatter.toCountString(stats.tlsStats));

                                // The cache and the meter are reset under the same lock as the
                                // copy, so counts recorded afterwards are kept for the next upload.
                                stats.clear();
                                trafficstat.TrafficMeter.reset();
                            }
                            // Network type, carrier and foreground state are read at send time,
                            // outside the lock, and are not part of the cache.
                            data.put("nt", NetworkCollector.getNetworkType());
                            data.put("car", com.didiglobal.driver.core.support.util.hook.DeviceHook.getCarrier());
                            // Foreground state is encoded as 1 or 0.
                            data.put("for", MasStateChecker.getInstance().isForeground() ? 1 : 0);

                            /**
                             * Report
                             */
                            LoginInfo.trackEvent("omg_socket_traffic_stat", null, data);

                            if (trafficstat.TrafficConfig.logUploadEnabled) {
                                LogUploader.getInstance().upload();
                            }
                        }
                    }.start();
                } catch (Exception e) {
                    // Catches only failures in creating or starting the task; exceptions thrown
                    // inside run are not handled here.
                    SdkLog.error("uploadEventImmediatelyByMemoryCache error");
                }
            }
        }
    }
}
