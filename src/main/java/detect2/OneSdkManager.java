/*
 * Process-wide static state and helpers for the SDK: application context, parameters, callbacks,
 * URLs, event logging and reporting. init must store the application context first, since most
 * helpers read it. A collection ends through reportCollectFailure, which releases the controller,
 * shows a toast on a manual stop and tracks an event. It then calls notifyCollectResult, which
 * flushes the log, clears per-session state and posts the result once on the main thread. The
 * logger and SpStore are created lazily with double-checked locking.
 */
package detect2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.StringRes;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.ResultCallback;
import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.BusinessListener;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.report.OnesdkLogBean;
import com.didi.sdk.util.ToastHelper;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import logging.Logger2;

import utils.Bootstrap;
import utils.FileUtils;
import utils.Reporter;
import utils.SpStore;

import storage.FileDirs;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import appinfo.AppInfo2;

import callback.FrameCallback;

import org.json.JSONObject;

import driver.support.DeviceInfo2;
import app.thread.ThreadManager;
import appconfig.AppContextHolder;

public class OneSdkManager {

    private static boolean reportEnabled;

    private static String baseUrl;

    /**
     * Passed to the logger's startUpload in setUserToken.
     */
    public static boolean uploadEnabled = true;

    private static Context appContext, localizedContext;

    private static volatile Logger2 logger;

    private static volatile SpStore spStore;

    private static String sdkVersion;

    private static boolean silent;

    private static OneSdkParam sdkParam;

    /**
     * Added to report parameters only when the business type is face.
     */
    public static int aliveType = -1;

    private static BusinessListener businessListener;

    /**
     * Read by FaceCollector's frame throttle; the default of -1 means no frame is skipped.
     */
    public static long minFrameInterval = -1;

    private static JSONObject extraInfo;
    private static ResultCallback resultCallback;
    /**
     * Pretty-printed JSON without HTML escaping, used only for the debug dump in logEvent.
     */
    private static Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues()
            .disableHtmlEscaping().setPrettyPrinting().create();

    private static String cachedToken = null;

    /**
     * Adds a trailing slash so that resolveUrl can append relative paths: "a/b" is stored as
     * "a/b/". Null or empty is stored as given, and getBaseUrl then falls back to its built-in
     * default.
     */
    public static void setBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl) && '/' != baseUrl.charAt(baseUrl.length() - 1)) {
            OneSdkManager.baseUrl = baseUrl + "/";
        } else {
            OneSdkManager.baseUrl = baseUrl;
        }
    }

    /**
     * Stamps the client time, dumps the event as JSON to logcat only in debug builds, and always
     * hands it to the logger.
     */
    public static void logEvent(OnesdkLogBean onesdkLogBean) {
        onesdkLogBean.client_timestamp = System.currentTimeMillis();
        if (AppInfo2.isDebug(getAppContext())) {
            Log.e("onesdk_burypoint", "\n--------" + onesdkLogBean.eventid
                    + "-------------------------------------------");
            Log.e("onesdk_burypoint", gson.toJson(onesdkLogBean));
        }
        getLogger().log(onesdkLogBean);
    }

    /**
     * Double-checked locking; the volatile field makes the new logger fully visible to other
     * threads.
     */
    private static Logger2 getLogger() {
        if (logger == null) {
            synchronized (OneSdkManager.class) {
                if (logger == null) {
                    logger = new Logger2(null);
                }
            }
        }
        return logger;
    }

    public static SpStore getSpStore() {
        if (spStore == null) {
            synchronized (OneSdkManager.class) {
                if (spStore == null) {
                    spStore = new SpStore(getAppContext(), "onesdk_sp");
                }
            }
        }
        return spStore;
    }

    /**
     * On failure this returns an empty string instead of encoded data.
     */
    public static String getEncodedDeviceInfo() {
        try {
            return URLEncoder.encode(DeviceInfo2.getDeviceInfo(true), "UTF-8");
        } catch (Throwable t) {
            createBuryPoint().reportError(t.getMessage());
            return "";
        }
    }

    /**
     * Reports NOT_READY through the callback instead of throwing when no controller instance
     * exists.
     */
    public static void submitFrame(byte[] data, int offset, String token, FrameCallback callback) {
        if (getCollector() == null) {
            callback.onError(SdkError.NOT_READY);
            return;
        }
        getCollector().recognizeImage(data, offset, token, callback);
    }

    /**
     * A manual stop is not reported as an exit. The callback is taken and the field nulled before
     * posting, so a second call delivers nothing, and delivery always runs on the main thread.
     * sdkError must not be null.
     */
    public static void notifyCollectResult(SdkError sdkError, JSONObject errData) {
        if (reportEnabled && SdkError.MANUAL_STOP.code != sdkError.code) {
            createBuryPoint().reportExit(sdkError.code);
        }

        getLogger().flush();
        localizedContext = null;
        businessListener = null;
        extraInfo = null;
        if (resultCallback != null) {
            final CollectResult collectResult =
                    new CollectResult(sdkError.code, sdkError.message, errData);

            if (sdkParam != null) {
                collectResult.setOneId(sdkParam.oneId);
            }

            final ResultCallback callback = resultCallback;
            resultCallback = null;

            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(collectResult);
                }
            });
        }
    }

    public static void setUserToken(String userToken) {
        getLogger().setToken(userToken);
        getLogger().startUpload(userToken, uploadEnabled);
    }

    public static void clearTempFiles() {
        DeviceInfo2.initialize(appContext);
    }

    /**
     * When the parameters name a locale, a context with that locale is built once and cached;
     * notifyCollectResult clears the cache, so the next session rebuilds it. Any error falls back
     * to the app's own resources. This expects sdkParam to be set.
     */
    public static String getLocalizedString(@StringRes int stringId) {
        if (!TextUtils.isEmpty(getSdkParam().locale)) {
            try {
                if (localizedContext == null) {
                    Configuration conf =
                            new Configuration(appContext.getResources().getConfiguration());
                    Locale locale = LocaleUtils.parseLocale(getSdkParam().locale);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        conf.setLocale(locale);
                    } else {
                        conf.locale = locale;
                    }
                    localizedContext = appContext.createConfigurationContext(conf);
                }
                return (localizedContext == null ? getAppContext() : localizedContext).getResources()
                        .getString(stringId);
            } catch (Throwable ignore) {
                return getAppContext().getResources().getString(stringId);
            }
        } else {
            return getAppContext().getResources().getString(stringId);
        }
    }

    /**
     * Fixed channel first, then version, business and device fields, then the caller's entries,
     * which overwrite keys of the same name. An exception stops the filling, and whatever was
     * added so far is still returned.
     */
    public static Map<String, Object> buildReportParams(Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", "1");
        try {
            params.put("sdk_version", getSdkVersion());

            if (getSdkParam() != null) {
                params.put("biz_code", getSdkParam().bizCode);
                params.put("biz_type", getSdkParam().bizType.ordinal());
                params.put("oneid", getSdkParam().oneId);
                if (getSdkParam().bizType == BIZ_TYPE.TYPE_FACE) {
                    params.put("alive_plan", aliveType);
                }
            }

            if (getAppContext() != null) {
                params.put("model", AppInfo2.getModel(getAppContext()));
                params.put("brand", AppInfo2.getBrand(getAppContext()));
                params.put("os_version", AppInfo2.getOsVersion(getAppContext()));
                params.put("app_version", AppInfo2.getAppVersion(getAppContext()));
                params.put("package_name", AppInfo2.getPackageName(getAppContext()));
            } else {
                params.put("model", AppInfo2.getModel());
                params.put("brand", AppInfo2.getBrand());
                params.put("os_version", AppInfo2.getOsVersion());
                params.put("app_version", AppInfo2.getAppVersion());
                params.put("package_name", AppInfo2.getPackageName());
            }

            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignore) {

        }

        return params;
    }

    /**
     * Fields stay unset when no parameters have been given.
     */
    public static BuryPoint createBuryPoint() {
        BuryPoint.Builder builder = new BuryPoint.Builder();
        if (sdkParam != null) {
            builder.oneId = sdkParam.oneId;
            builder.token = sdkParam.token;
            builder.bizCode = sdkParam.bizCode;
            builder.cardArray = sdkParam.cardArray;
        }
        return new BuryPoint(builder);
    }

    /**
     * Strips one leading slash, so "/v1/x" and "v1/x" both become the base URL plus "v1/x"; empty
     * input gives null.
     */
    public static String resolveUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else if ('/' != path.charAt(0)) {
            return getBaseUrl() + path;
        } else {
            return getBaseUrl() + path.substring(1);
        }
    }

    public static void init(Context context) {
        OneSdkManager.appContext = context.getApplicationContext();

        AppContextHolder.setAppContext(context);

        AppInfo2.init(context);

        //此处初始化
        Bootstrap.init();
    }

    /**
     * Needs both init and setBusinessListener to have run.
     */
    public static boolean isInitialized() {
        return appContext != null && businessListener != null;
    }

    public static void clearCache(Context context) {
        FileUtils.deleteFile(FileDirs.getRootDir(context));
    }

    public static void setReportEnabled(boolean onesdkLaunch) {
        OneSdkManager.reportEnabled = onesdkLaunch;
    }

    public static void setExtraInfo(JSONObject extraInfo) {
        OneSdkManager.extraInfo = extraInfo;
    }

    public static void setResultCallback(ResultCallback callback) {
        OneSdkManager.resultCallback = callback;
    }

    public static void setSilent(boolean silent) {
        OneSdkManager.silent = silent;
    }

    public static void setSdkParam(OneSdkParam param) {
        OneSdkManager.sdkParam = param;
    }

    public static void setBusinessListener(BusinessListener listener) {
        businessListener = listener;
    }

    public static void setSdkVersion(String sdkVersion) {
        OneSdkManager.sdkVersion = sdkVersion;
    }

    /**
     * Resets the reporter, releases the controller or reports that it is missing, then tracks the
     * exit event before notifying the result.
     */
    public static void reportCollectFailure(SdkError sdkError, JSONObject errData) {
        Reporter.getInstance().reset();
        DetectController collector = getCollector();
        if (collector == null) {
            createBuryPoint().reportMissingController(DetectController.getStartStackTrace(),
                    DetectController.getFinishStackTrace());
        } else {
            collector.release();
        }

        // The toast shows only for a manual stop and only when not silent; the string resource is
        // looked up through getLocalizedString.
        if (!silent && sdkError.code == SdkError.MANUAL_STOP.code) {
            ToastHelper.showToast(getAppContext(), getLocalizedString(2131825509));
        }

        Map<String, Object> map = new HashMap<>();
        if (sdkError != null) {
            map.put("code", sdkError.code);
        }
        OmegaSDKAdapter.trackEvent("pub_sstg_onesdk_ex", buildReportParams(map));
        notifyCollectResult(sdkError, errData);
    }

    public static void reportFailure(SdkError sdkError) {
        reportCollectFailure(sdkError, null);
    }

    /**
     * Like resolveUrl, but built on getHost, which prefers customHost when it is non-empty.
     */
    public static String getFullUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else if ('/' != path.charAt(0)) {
            return getHost() + path;
        } else {
            return getHost() + path.substring(1);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getCachedToken() {
        return cachedToken;
    }

    private static String getHost() {
        if (TextUtils.isEmpty(customHost)) {
            return getBaseUrl();
        }
        return customHost;
    }

    private static String customHost;

    public static BusinessListener getBusinessListener() {
        return businessListener;
    }

    public static DetectController getCollector() {
        return DetectController.getInstance();
    }

    /**
     * Falls back to a built-in default URL when no base URL was set.
     */
    public static String getBaseUrl() {
        return TextUtils.isEmpty(baseUrl) ? "https://api-sec.example/" : baseUrl;
    }

    public static OneSdkParam getSdkParam() {
        return sdkParam;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

}
