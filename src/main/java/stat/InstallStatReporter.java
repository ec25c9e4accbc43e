/*
 * Reports timing for three bundle steps, config update, bundle download and unzip. Each call uses
 * a new PerformanceReporter built from a Hummer platform config that carries the appId and native
 * version. The int version is sent as its decimal string.
 */
package stat;

import com.didi.crossplatform.track.model.EngineItem;

import reporter.PerformanceReporter;
import reporterconfig.ReporterConfig;

public class InstallStatReporter {

    /**
     * Builds a fresh ReporterConfig for each report, so reports share no state.
     */
    private static ReporterConfig buildEngineItem(String appId, String nativeVersion) {
        ReporterConfig config = new ReporterConfig();
        config.platform = "Hummer";
        config.appId = appId;
        config.nativeVersion = nativeVersion;
        return config;
    }

    public static void reportUpdateConfig(String appId, String nativeVersion, boolean isSuccess, int version, long cost) {
        PerformanceReporter reporter = new PerformanceReporter(buildEngineItem(appId, nativeVersion));
        // Example: version 42 is reported as "42", with the success flag and cost unchanged.
        reporter.report(EngineItem.CommonIndicator.UPDATE_CONFIG, isSuccess, String.valueOf(version), cost);
    }

    public static void reportDownloadBundle(String appId, String nativeVersion, boolean isSuccess, int version, long cost) {
        PerformanceReporter reporter = new PerformanceReporter(buildEngineItem(appId, nativeVersion));
        reporter.report(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, isSuccess, String.valueOf(version), cost);
    }

    public static void reportUnzipBundle(String appId, String nativeVersion, boolean isSuccess, int version, long cost) {
        PerformanceReporter reporter = new PerformanceReporter(buildEngineItem(appId, nativeVersion));
        reporter.report(EngineItem.CommonIndicator.UNZIP_BUNDLE, isSuccess, String.valueOf(version), cost);
    }

}
