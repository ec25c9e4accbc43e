/*
 * Tracking interface through which callers log info, warning and exception messages and report SDK
 * details, custom and standard performance data, detail strings, and named events with parameter
 * maps.
 */
package app.tracker;

import com.didi.hummer.adapter.tracker.PerfCustomInfo;
import com.didi.hummer.adapter.tracker.PerfInfo;
import com.didi.hummer.adapter.tracker.SDKInfo;

import java.util.Map;

/**
 * 埋点接口
 */
public interface PerfTracker {

    void logInfo(String tag);

    void reportSdkInfo(SDKInfo sdkInfo);

    void reportCustomPerf(String exceptionMsg, PerfCustomInfo performanceInfo);

    void logWarning(String tag);

    void reportDetail(String eventId, String extendetail, String detail);

    void logException(String methodTag, Exception e);

    void reportPerf(String eventId, PerfInfo performanceInfo);

    void trackEvent(String name, Map<String, Object> params);
}
