/*
 * Forwards script-engine monitoring events to a performance reporter and an event-tracking
 * adapter. Each report builds a fresh ReporterConfig from the app id, channel and engine name.
 * When a URL is given, the module name and version are added from the bundles map, which
 * reportDetail and putBundle fill. reportDetail must therefore run for a URL before its later
 * reports carry module details; until then only the URL is attached.
 */
package app.tracker.hummer;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.tracker.PerfTracker;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.PerformanceItem;
import com.didi.hummer.adapter.tracker.BundleInfo;
import com.didi.hummer.adapter.tracker.PerfCustomInfo;
import com.didi.hummer.adapter.tracker.PerfInfo;
import com.didi.hummer.adapter.tracker.SDKInfo;
import com.didi.hummer.core.exception.JSException;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import trackconfig.ReporterConfig;
import trackreport.PerformanceReporter;

public class HummerTracker implements PerfTracker {

    /**
     * Keyed by bundle URL; a later putBundle for the same URL replaces the earlier entry.
     */
    public Map<String, BundleInfo> bundles = new HashMap();
    public String engineName = "Hummer";
    public String engineVersion = "0.4.4";
    public String appId;
    public String appChannel;

    public HummerTracker(String appId, String appChannel) {
        this.appId = appId;
        this.appChannel = appChannel;
    }

    private ReporterConfig buildBaseInfo() {
        ReporterConfig info = new ReporterConfig();
        info.engineName = engineName;
        info.appId = appId;
        info.appChannel = appChannel;
        return info;
    }

    /**
     * Starts from the base config. A null or empty URL leaves the url and module fields unset, and
     * a URL with no registered bundle sets only url.
     */
    private ReporterConfig buildInfoFor(String url) {
        ReporterConfig info = buildBaseInfo();
        if (!TextUtils.isEmpty(url)) {
            info.url = url;
            BundleInfo bundle = this.bundles.get(url);
            if (bundle != null) {
                info.moduleName = bundle.moduleName;
                info.moduleVersion = bundle.moduleVersion;
            }
        }

        return info;
    }

    @Override
    public void logInfo(String url) {
        ReporterConfig info = this.buildInfoFor(url);
        (new PerformanceReporter(info)).reportInfo();
    }

    @Override
    public void reportSdkInfo(SDKInfo sdkInfo) {
        // A null SDKInfo is ignored. Otherwise init success and its time cost are reported as the
        // engine-init indicator, with no URL or module context.
        if (sdkInfo != null) {
            ReporterConfig baseInfo = this.buildBaseInfo();
            (new PerformanceReporter(baseInfo)).reportEngineIndicator(EngineItem.CommonIndicator.ENGINE_INIT, sdkInfo.isSdkInitSuccess, null, sdkInfo.sdkInitTimeCost);
        }
    }

    @Override
    public void reportCustomPerf(String url, PerfCustomInfo perfCustomInfo) {
        // Both URL and info are required. The custom metric's category, name, value and unit are
        // copied into the item's four fields in that order.
        if (!TextUtils.isEmpty(url) && perfCustomInfo != null) {
            PerformanceItem item = new PerformanceItem();
            item.a = perfCustomInfo.category;
            item.b = perfCustomInfo.name;
            item.c = perfCustomInfo.value;
            item.d = perfCustomInfo.unit;
            ReporterConfig config = this.buildInfoFor(url);
            (new PerformanceReporter(config)).reportPerformance(item);
        }
    }

    @Override
    public void logWarning(String url) {
        ReporterConfig info = this.buildInfoFor(url);
        (new PerformanceReporter(info)).reportWarning();
    }

    @Override
    public void reportDetail(String url, String moduleName, String moduleVersion) {
        // Registers module details for later reports. An empty URL is dropped, so this path never
        // stores an empty key.
        if (!TextUtils.isEmpty(url)) {
            BundleInfo bundleInfo = new BundleInfo(url, moduleName, moduleVersion);
            this.putBundle(bundleInfo);
        }
    }

    @Override
    public void logException(String url, Exception exception) {
        if (!TextUtils.isEmpty(url) && exception != null) {
            ReporterConfig info = this.buildInfoFor(url);
            PerformanceReporter perfReporter = new PerformanceReporter(info);
            // Script exceptions report their own message, type and stack. Any other exception
            // reports its message, class name and the platform stack-trace string.
            if (!(exception instanceof JSException)) {
                perfReporter.reportError(exception.getMessage(), exception.getClass().getName(), Log.getStackTraceString(exception), null);
            } else {
                JSException jsError = (JSException)exception;
                perfReporter.reportError(jsError.getErrMsg(), jsError.getErrType(), jsError.getErrStack(), null);
            }

        }
    }

    @Override
    public void reportPerf(String url, PerfInfo perfInfo) {
        if (!TextUtils.isEmpty(url) && perfInfo != null) {
            ReporterConfig info = this.buildInfoFor(url);
            PerformanceReporter perfReporter = new PerformanceReporter(info);
            // Three indicators go out in one call: render time and first script execution time as
            // longs, and bundle size as a float.
            List<Pair<PerformanceItem.CommonIndicator, Number>> list = new ArrayList();
            list.add(new Pair(PerformanceItem.CommonIndicator.FS_RENDER_TIME, Long.valueOf(perfInfo.pageRenderTimeCost)));
            list.add(new Pair(PerformanceItem.CommonIndicator.JS_FIRST_EXEC_TIME, Long.valueOf(perfInfo.jsEvalTimeCost)));
            list.add(new Pair(PerformanceItem.CommonIndicator.JS_TEMPLATE_SIZE, Float.valueOf(perfInfo.jsBundleSize)));
            perfReporter.reportIndicators((List)list);
        }
    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> extraInfo) {
        // Events with no name, or with null or empty extras, are not sent.
        if (!TextUtils.isEmpty(eventName) && extraInfo != null && !extraInfo.isEmpty()) {
            OmegaSDKAdapter.trackEvent(eventName, extraInfo);
        }

    }

    public void putBundle(BundleInfo info) {
        // Null is ignored. The key is the bundle's url field, so a null url would be stored under
        // the HashMap's null key.
        if (info != null) {
            this.bundles.put(info.url, info);
        }
    }
}
