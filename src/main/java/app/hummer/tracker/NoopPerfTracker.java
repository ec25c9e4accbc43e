/*
 * Implements PerfTracker with every method empty, so exceptions, warnings, info logs, detail and
 * performance reports, and SDK info are all accepted and discarded without side effects.
 */
package app.hummer.tracker;

import com.didi.hummer.adapter.tracker.PerfCustomInfo;
import com.didi.hummer.adapter.tracker.PerfInfo;
import com.didi.hummer.adapter.tracker.SDKInfo;

import app.tracker.PerfTracker;

import java.util.Map;

public class NoopPerfTracker implements PerfTracker {

    @Override
    public void logException(String tag, Exception exception) {
    }

    @Override
    public void logWarning(String tag) {
    }

    @Override
    public void logInfo(String tag) {
    }

    @Override
    public void reportDetail(String tag, String key, String exception) {
    }

    @Override
    public void reportPerf(String bundleName, PerfInfo perfInfo) {
    }

    @Override
    public void reportCustomPerf(String bundleName, PerfCustomInfo perfCustomInfo) {
    }

    @Override
    public void reportSdkInfo(SDKInfo sdkInfo) {
    }

    /**
     * Tracked events are discarded as well; the detail map is never read.
     */
    @Override
    public void trackEvent(String hummerBundleName, Map<String, Object> detail) {
    }
}
