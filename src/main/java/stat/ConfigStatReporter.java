/*
 * Sends SDK configuration and bundle lifecycle events to a stat endpoint as JSON posts. Each
 * report method builds an attrs map, serializes it with Gson into a string, and wraps it in common
 * params: tracker id, user agent, OS and event name. It then posts them with JSON headers. Sending
 * happens only when cookie equals 1; otherwise the payload is built and dropped. The env argument
 * reaches the host, URL and tracker id helpers, which return the same values for any env.
 */
package stat;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import bundle2.UserAgentProvider;
import network.NetUtil;

public class ConfigStatReporter {

    /**
     * Joins modules as id:version pairs separated by commas, e.g. modules (3, "1.0") and (5,
     * "2.1") give "3:1.0,5:2.1"; the trailing comma is cut after the loop. A null config or module
     * list gives an empty string.
     */
    public static String formatModules(BundleConfig config) {
        String maitModules = "";
        if (config != null && config.modules != null) {
            for (BundleConfig.Module module : config.modules) {
                maitModules = maitModules + (module.id + ":" + module.version + ",");
            }
        }
        // The guard keeps substring from running on an empty string, where length minus one would
        // be -1 and throw.
        if (!TextUtils.isEmpty(maitModules)) {
            maitModules = maitModules.substring(0, maitModules.length() - 1);
        }
        return maitModules;
    }

    /**
     * Read once when the class initializes and shared by every report.
     */
    private static final String userAgent = UserAgentProvider.getUserAgent();

    private static Map<String, String> buildHeaders(int env) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The referer is the stat host from getHost.
        headers.put("referer", getHost(env));
        return headers;
    }

    /**
     * Common envelope for every report; callers add attrs on top, and reportLoad also adds url.
     */
    private static Map<String, Object> buildParams(String event, int env) {
        Map<String, Object> params = new HashMap<>();
        params.put("pn", getTrackerId(env));
        params.put("ua", userAgent);
        params.put("ot", "android");
        params.put("e", event);
        return params;
    }

    public static void reportInit(String appId, String nativeVersion,
                                  int cookie, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("app_id", appId);
        attrs.put("native_version", nativeVersion);

        // attrs travels as a JSON string nested inside params rather than as a nested object; if
        // Gson fails it is an empty string.
        String attrsJson = toJson4(attrs);

        Map<String, Object> params = buildParams("tech_mait_sdk_init", env);
        params.put("attrs", attrsJson);

        // Only cookie value 1 sends; any other value returns after the payload is built, so
        // nothing is posted.
        if (cookie != 1) {
            return;
        }

        NetUtil.json(getReportUrl(env), buildHeaders(env), params,
                null);
    }

    public static void reportCurrentConfig(String appId, String nativeVersion, BundleConfig config,
                                           int cookie, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("app_id", appId);
        attrs.put("native_version", nativeVersion);
        // A null config reports an empty static version.
        attrs.put("static_version", config != null ? config.version : "");

        String attrsJson = toJson4(attrs);

        Map<String, Object> params = buildParams("tech_mait_sdk_cur_config", env);
        params.put("attrs", attrsJson);

        if (cookie != 1) {
            return;
        }

        NetUtil.json(getReportUrl(env), buildHeaders(env), params,
                null);
    }

    public static void reportRemoteDownload(String appId, String nativeVersion, BundleConfig config,
                                            int cookie, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("app_id", appId);
        attrs.put("native_version", nativeVersion);
        attrs.put("static_version", config != null ? config.version : "");
        attrs.put("modules", formatModules(config));
        // Status is 0 when a config was downloaded and -1 when config is null.
        attrs.put("status", config != null ? 0 : -1);

        String attrsJson = toJson4(attrs);

        Map<String, Object> params = buildParams("tech_mait_sdk_remote_download", env);
        params.put("attrs", attrsJson);

        if (cookie != 1) {
            return;
        }

        NetUtil.json(getReportUrl(env), buildHeaders(env), params,
                null);
    }

    public static void reportRemoteInstall(String appId, String nativeVersion,
                                           BundleConfig newConfig, BundleConfig upgradeConfig, int status,
                                           int cookie, int env) {
        // Status -121 is never reported.
        if (status == -121) {
            return;
        }

        // Prefers the upgrade config and falls back to the new one; with both null, the version
        // and module list are empty.
        BundleConfig config = upgradeConfig != null ? upgradeConfig : newConfig;
        String version = config != null ? config.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("app_id", appId);
        attrs.put("native_version", nativeVersion);
        attrs.put("static_version", version);
        attrs.put("modules", formatModules(config));
        attrs.put("status", status);

        String attrsJson = toJson4(attrs);

        Map<String, Object> params = buildParams("tech_mait_sdk_remote_install", env);
        params.put("attrs", attrsJson);

        if (cookie != 1) {
            return;
        }

        NetUtil.json(getReportUrl(env), buildHeaders(env), params,
                null);
    }

    public static void reportLocalInstall(String appId, String nativeVersion,
                                          BundleConfig oldConfig, BundleConfig newConfig, int status, int cookie, int env) {
        // Statuses -100 and -101 are skipped.
        if (status == -100 || status == -101) {
            return;
        }

        // Prefers the new config and falls back to the old one; with both null, the version is
        // empty.
        BundleConfig config = newConfig != null ? newConfig : oldConfig;
        String version = config != null ? config.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("app_id", appId);
        attrs.put("native_version", nativeVersion);
        attrs.put("static_version", version);
        attrs.put("status", status);

        String attrsJson = toJson4(attrs);

        Map<String, Object> params = buildParams("tech_mait_sdk_local_install", env);
        params.put("attrs", attrsJson);

        if (cookie != 1) {
            return;
        }

        NetUtil.json(getReportUrl(env), buildHeaders(env), params,
                null);
    }

    public static void reportModuleDownload(String appId, String nativeVersion, String version,
                                            BundleConfig.Module module, boolean result, int cookie, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("app_id", appId);
        attrs.put("native_version", nativeVersion);
        attrs.put("static_version", version);
        // A null module reports id 0 and an empty version, while status reflects only the result
        // flag.
        attrs.put("module_id", module != null ? module.id : 0L);
        attrs.put("module_version", module != null ? module.version : "");
        attrs.put("status", result ? 0 : -1);

        String attrsJson = toJson4(attrs);

        Map<String, Object> params = buildParams("tech_mait_sdk_module_download", env);
        params.put("attrs", attrsJson);

        if (cookie != 1) {
            return;
        }

        NetUtil.json(getReportUrl(env), buildHeaders(env), params,
                null);
    }

    public static void reportModuleInstall(String appId, String nativeVersion, BundleConfig config,
                                           BundleConfig.Module module, int status, int cookie, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("app_id", appId);
        attrs.put("native_version", nativeVersion);
        attrs.put("static_version", config != null ? config.version : "");
        // Status is passed through as given, unlike reportModuleDownload, which maps a boolean to
        // 0 or -1.
        attrs.put("module_id", module != null ? module.id : 0L);
        attrs.put("module_version", module != null ? module.version : "");
        attrs.put("status", status);

        String attrsJson = toJson4(attrs);

        Map<String, Object> params = buildParams("tech_mait_sdk_module_install", env);
        params.put("attrs", attrsJson);

        if (cookie != 1) {
            return;
        }

        NetUtil.json(getReportUrl(env), buildHeaders(env), params,
                null);
    }

    public static void reportLoad(String appId, String nativeVersion, BundleConfig config,
                                  String url, BundleConfig.Module module, int cookie, int env) {

        Map<String, Object> attrs = new HashMap<>();
        attrs.put("app_id", appId);
        attrs.put("native_version", nativeVersion);
        attrs.put("static_version", config != null ? config.version : "");
        attrs.put("module_id", module != null ? module.id : 0L);
        attrs.put("module_version", module != null ? module.version : "");
        // Status comes from whether a module was given: 0 with a module, -1 without.
        attrs.put("status", module != null ? 0 : -1);

        String attrsJson = toJson4(attrs);

        Map<String, Object> params = buildParams("tech_mait_sdk_load", env);
        // url is the only field placed in the outer params instead of inside attrs.
        params.put("url", url);
        params.put("attrs", attrsJson);

        if (cookie != 1) {
            return;
        }

        NetUtil.json(getReportUrl(env), buildHeaders(env), params,
                null);
    }

    /**
     * Returns the same report URL for any env value.
     */
    @SuppressLint("SwitchIntDef")
    private static String getReportUrl(int env) {
        return "https://tracker.example/golden/stat";
    }

    /**
     * Returns the same host for any env value; it is used as the referer header.
     */
    @SuppressLint("SwitchIntDef")
    private static String getHost(int env) {
        return "https://tracker.example";
    }

    /**
     * Tracker id sent as pn in every report, the same for any env.
     */
    @SuppressLint("SwitchIntDef")
    private static String getTrackerId(int env) {
        return "mait_global_tracker";
    }

    /**
     * Serializes with a new Gson on each call; any exception is swallowed and yields an empty
     * string, so reports still go out with empty attrs.
     */
    private static String toJson4(Object data) {
        String json = "";
        try {
            json = new Gson().toJson(data);
        } catch (Exception e) {
        }
        return json;
    }

}
