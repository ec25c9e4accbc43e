/*
 * Static helpers for scripts. getCommonParams gathers session, locale, location, app and
 * debug-environment values into one string map for requests made from Hummer pages. The two
 * reporting methods pass event data on to the analytics reporters. The map is rebuilt from
 * singletons on every call, so it reflects their state at that moment.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import android.net.Uri;

import com.didi.hummer.annotation.Component;
import com.didi.hummer.annotation.JsMethod;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.driver.sdk.push.protobuf.CoordinateType;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.analysis.CommonReporter;
import app.startup.DebugFlags;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import proxy.ProductInfo;
import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;
import app.driver.proxy.UserSession2;
import driver.support.ActivityStateChecker;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Hummer 对外扩展方法
 */
@Component
public class DHummerExtService {

    /**
     * 获取 Hummer 请求的公共参数
     *
     * @return 公共参数
     */
    @JsMethod
    public static Map<String, String> getCommonParams() {
        // A HashMap accepts null values, so any getter that returns null leaves a null entry
        // rather than a missing key.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserSession.getInstance().getToken());
        map.put("lang", LanguageManager.getInstance().getLanguageOrDefault());
        map.put("locale", CountryInfo.getInstance().getLocale());
        map.put("location_country", CountryInfo.getInstance().getCountryCode());
        map.put("location_cityid", UserSession.getInstance().getCityId());
        map.put("utc_offset", CountryInfo.getInstance().getUtcOffset());
        map.put("domain_suffix", UserInfoFacade.getInstance().getAvatarUrl());
        map.put("ticket", UserSession.getInstance().getTicket());
        map.put("lat", String.valueOf(LocationFacade.getInstance().getLatitude()));
        map.put("lng", String.valueOf(LocationFacade.getInstance().getLongitude()));
        map.put("randomKey", ActivityStateChecker.randomString(6));
        map.put("user_type", "1");
        map.put("biz_type", String.valueOf(2));

        // GCJ_02 maps to "soso", and every other coordinate type maps to "wgs84".
        map.put("maptype",
                LocationFacade.getInstance().getCoordinateType() == CoordinateType.GCJ_02 ? "soso" : "wgs84");
        map.put("appversion", ActivityStateChecker.getVersionName(DriverApplication.getInstance()));
        map.put("terminal_id", AppInfo2.getInstance().getTerminalId());
        map.put("user_role", "driver");
        map.put("appID", AppInfo2.getInstance().getAppId());
        // product_id is first set to the id or to "". When product info exists it is overwritten
        // below with the same value, so "" remains only when the info is null.
        map.put("product_id", UserSession.getInstance().getProductInfo() != null ? (UserSession.getInstance().getProductInfo().productId + "") : "");
        map.put("bundle_id", ActivityStateChecker.getPackageName(DriverApplication.getInstance()));
        map.put("origin_id", AppInfo2.getInstance().getOriginId());
        map.put("cell", UserSession.getInstance().getPhone());
        //埋点获取
        map.put("appsflyer_uid", UserSession2.getInstance().getAppsFlyerUid());
        // phone is added only when this region check passes, while cell is always present.
        if (RegionChecker.isRegion("australia")){
            map.put("phone", UserSession.getInstance().getPhone());
        }
        ProductInfo info = UserSession.getInstance().getProductInfo();
        if (info != null) {
            String productIdStr = String.valueOf(info.productId);
            map.put("business_id", productIdStr);
            map.put("product_id", productIdStr);
        }
        // is_debug is always present. The branch below adds api_url only for debug builds, and
        // release builds put an explicit null.
        map.put("is_debug", Boolean.toString(DebugFlags.isDebug()));
        if (DebugFlags.isDebug()) {
            try {
                // Reflection reads a static host map from a debug environment-switch class. If the
                // class or field is absent, the catch swallows the exception and api_url is left
                // out of the map entirely.
                Class<?> envSwitch = Class.forName("com.didiglobal.tool.envswtich.EnvSwitch");
                Field f = envSwitch.getField("sSwitchHostMap");
                Object o = f.get(null);
                if (o != null) {
                    if (o instanceof Map) {
                        Map<String, String> sSwitchHostMap = (Map<String, String>) o;
                        String wsHost = UserInfoFacade.getInstance().getUserName();
                        String fixWsHost = null;
                        Uri uri = Uri.parse(wsHost);
                        int port = uri.getPort();
                        fixWsHost = uri.getScheme() + "://" + uri.getHost() + (port != -1 ? ":" + port : "");
                        // When no mapping matches the normalized host, api_url stays unset.
                        if (sSwitchHostMap.containsKey(fixWsHost)) {
                            map.put("api_url", sSwitchHostMap.get(fixWsHost));
                        }
                    }
                } else {
                    // A null host map gives an explicit null api_url.
                    map.put("api_url", null);
                }
            } catch (Exception e) {
                // Ignore exceptions.
            }
        } else {
            map.put("api_url", null);
        }
        // The environment name is read from the default preferences. When it equals this default
        // label, sim_env_name is sent empty, and otherwise it carries the selected name.
        String defaultValue = "线上";
        String envName = ContextHookHelper.getDefaultPreferences(DriverApplication.getInstance().getApplication()).getString(
                "debug_env_switch_selected_env",
                defaultValue);
        if (defaultValue.equals(envName)) {
            map.put("sim_env_name", "");
        } else {
            map.put("sim_env_name", envName);
        }

        // 是否是 hummer 页面，重要标识字段
        map.put("request_sources", "hummer");

        return map;
    }

    /**
     * Hummer 页面秒级数据埋点上传
     *
     * @param pageUniCode 页面唯一 id
     * @param code        埋点唯一标识
     * @param map         该埋点携带的数据
     */
    @JsMethod
    public static void hummerPageMonitorRealtime(String pageUniCode, String code, Map<String, Object> map) {
        // The caller's map is changed in place by adding eventId before the report. A null map
        // throws NullPointerException here.
        map.put("eventId", pageUniCode);
        CommonReporter.getInstance().reportRealTime("hummer_page", code, map);
    }

    /**
     * 记录一些 Omega 事件
     *
     * @param code      事件code
     * @param paramsMap 携带的其他参数
     */
    @JsMethod
    public static void trackEvent(String code, Map<String, Object> paramsMap) {
        // Forwards the code and parameters to the analytics adapter unchanged.
        OmegaSDKAdapter.trackEvent(code, paramsMap);
    }

}
