/*
 * Supplies this app's answers to the hybrid engine's settings hooks. These cover URL rewriting
 * before common query parameters are added, offline-bundle switches and the bundle blacklist,
 * whitelist and interception checks, reporting switches, and extra request headers. Most answers
 * are read at call time from experiment toggles or the local toggle config, so they can change
 * between calls. When a toggle is missing, the method returns the base-class value or false.
 */
package com.didiglobal.driver.core.sdk.hybrid;

import android.content.Context;
import android.text.TextUtils;

import com.didiglobal.api.hybrid.UrlWhitelistHelper;

import app.driver.proxy.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.driver.proxy.CountryInfo;
import app.driverconfig.ToggleConfig;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import experiment.ConfigParams;

public class HybridConfig extends com.didi.onehybrid.b_2 {

    public HybridConfig(Context context) {
        super(context);
    }

    /**
     * Left empty, so no locale refresh happens through this hook.
     */
    @Override
    public void refreshAppLocale(Context context) {

    }

    @Override
    public String addCommonQuery(String url) {
        // A non-empty converted URL replaces the input and is announced to the converter's
        // listeners. An empty or null result passes the original URL to the base class unchanged.
        String passportEncryptedUrl = PassPointConverter.convertUrl(url);
        if (!TextUtils.isEmpty(passportEncryptedUrl)) {
            url = passportEncryptedUrl;
            PassPointConverter.notifyUrlConverted(appContext, url);
        }
        return super.addCommonQuery(url);
    }

    @Override
    public String getBundleBlackList() {
        ExperimentResult experimentResult =
                ExperimentManager.getToggle("hybrid_webview_offlinebundle_v2");
        if (experimentResult != null) {
            ConfigParams configParams = experimentResult.getParams();
            if (configParams != null) {
                // Whenever the toggle has params, its black_list value is returned, with an empty
                // string as the default, and the base blacklist is not consulted.
                return configParams.getParam("black_list", "");
            }
        }
        return super.getBundleBlackList();
    }

    @Override
    public String getUserPhone() {
        return UserSession.getInstance().getPhone();
    }

    @Override
    public boolean isReportInternalError() {
        // Reporting is enabled only when the toggle exists and is allowed; a missing toggle means
        // false.
        ExperimentResult fusionThreadDowngrade = ExperimentManager.getToggle("global_webview_quality_monitor_enable", false);
        return fusionThreadDowngrade != null && fusionThreadDowngrade.isAllowed();
    }

    @Override
    public boolean isWhiteUrl(Context context, String url) {
        // The context is not used; only the URL is checked against the whitelist helper.
        return UrlWhitelistHelper.isUrlAllowed(url);
    }

    @Override
    public String getOfflineBundleFilePath() {
        return super.getOfflineBundleFilePath();
    }

    @Override
    public boolean isOfflineOpen() {
        return ToggleConfig.Companion.getInstance().isOfflineBundleV2Enabled();
    }

    @Override
    public String getHighPriorityBundleName() {
        return "driver-page-register";
    }

    @Override
    public boolean needPreInitWebView() {
        // 是否需要预加载打开
        ExperimentResult fusionThreadDowngrade =
                ExperimentManager.getToggle("gd_fusionengine_preload");
        return fusionThreadDowngrade != null && fusionThreadDowngrade.isAllowed();
    }

    @Override
    public boolean isReportPerformanceData() {
        // 是否允许上报fusionengine性能数据
        return ToggleConfig.Companion.getInstance().isHybridPerformanceReportEnabled();
    }

    @Override
    public boolean shouldIntercept(Context context, String url) {
        // Interception depends only on the URL filter; the context is ignored.
        return HybridUrlFilter.Companion.getInstance().isUrlAllowed(url);
    }

    @Override
    public boolean isBlankMonitorOpen() {
        return true;
    }

    @Override
    public Map<String, Object> getBundleParams() {
        // A new map is built on each call, so callers get their own copy.
        Map<String, Object> bundleParams = new HashMap<>();
        bundleParams.put("datatype", 2);
        return bundleParams;
    }

    @Override
    public Map<String, String> getCommonHeaders() {
        // 添加通用请求头
        Map<String, String> headers = new HashMap<>();
        // All values go into one JSON header. For example, country "BR", locale "pt-BR" and city
        // id "55" produce {"trip_country":"BR","locale":"pt-BR","location_cityid":55}.
        JSONObject headerContent = new JSONObject();
        try {
            headerContent.put("trip_country", CountryInfo.getInstance().getCountryCode());
            headerContent.put("locale", CountryInfo.getInstance().getLocale());
            String cityId = UserSession.getInstance().getCityId();
            // A null city id omits location_cityid; otherwise the id is sent as a JSON number
            // rather than a string.
            if (cityId != null) {
                headerContent.put("location_cityid", Integer.valueOf(cityId));
            }
            headers.put("didi-header-hint-content", headerContent.toString());
            return headers;
        } catch (JSONException e) {
        }
        // Reached only after a JSONException; the custom header is dropped and the base-class
        // headers are returned instead.
        return super.getCommonHeaders();
    }
}
