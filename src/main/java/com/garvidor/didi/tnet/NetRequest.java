/*
 * Describes one HTTP call as an immutable value: the URL parts, request type, callback thread,
 * parameters, headers, and flags for adding common parameters and a ticket. Instances are made
 * from a Builder, and toBuilder() copies a request back into a Builder so that a changed copy can
 * be made without touching the original. getCommonParams collects session, device, location and
 * locale values as strings, and OneNetAdapter merges them beneath each request's own parameters
 * when commonParams is set. requestId is the one mutable field and is filled in after a response
 * arrives.
 */
package com.garvidor.didi.tnet;

import android.os.Build;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.driver.sdk.push.protobuf.CoordinateType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garvidor.didi.lib.SecurityLib;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;

import driver.support.ActivityStateChecker;
import driver.support.DeviceInfo2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求
 */
public class NetRequest implements Cloneable {

    protected final String baseUrl;
    protected final String apiName;
    protected final ThreadType threadType;
    protected final Map<String, Object> params;
    protected final Map<String, String> headers;
    protected final RequestType requestType;
    protected final String tag;
    protected final boolean commonParams;
    protected final boolean needTicket;
    protected final boolean logEnabled;
    /**
     * This is the only mutable field. OneNetAdapter writes the request id it gets back after each
     * response, using "" when there is none. toBuilder does not carry it, so clones start with
     * null.
     */
    protected String requestId;

    NetRequest(Builder builder) {
        requestType = builder.requestType;
        baseUrl = builder.baseUrl;
        apiName = builder.apiName;
        // unmodifiableMap wraps the Builder's own maps without copying them, so adding to the same
        // Builder after build() also changes this request's params and headers.
        params = Collections.unmodifiableMap(builder.params);
        headers = Collections.unmodifiableMap(builder.headers);
        needTicket = builder.needTicket;
        commonParams = builder.commonParams;
        threadType = builder.threadType;
        tag = builder.tag;
        logEnabled = builder.logEnabled;
    }

    /**
     * Holds locale, country, city, product, terminal, coordinate and origin values, all as
     * strings. product_id falls back to 0 when the session has no product info; for example,
     * productId 7 gives "7". maptype is "soso" only for GCJ_02 and "wgs84" for every other
     * coordinate type.
     */
    private static HashMap<String, String> buildExtraParams() {
        HashMap<String, String> params = new HashMap<>();
        //user
        params.put("lang",
                LanguageManager.getInstance().getLanguageOrDefault());
        params.put("location_country",
                CountryInfo.getInstance().getCountryCode());
        params.put("location_cityid",
                UserSession.getInstance().getCityId());
        int productId = UserSession.getInstance().getProductInfo() != null
                ? UserSession.getInstance().getProductInfo().productId : 0;
        params.put("product_id", productId + "");
        params.put("terminal_id",
                AppInfo2.getInstance().getTerminalId());
        params.put("maptype",
                LocationFacade.getInstance().getCoordinateType() ==
                        CoordinateType.GCJ_02 ? "soso" : "wgs84");
        params.put("utc_offset",
                CountryInfo.getInstance().getUtcOffset()); // 时区偏移
        params.put("biz_type",
                String.valueOf(2)); // 业务来源
        params.put("origin_id",
                AppInfo2.getInstance().getOriginId());
        return params;
    }

    /**
     * needTicket adds the session ticket even when it is null or empty. a3_token is independent of
     * needTicket and is added only when both the ticket and the token are non-empty. Location is
     * sent as String.valueOf of the latitude and longitude values.
     */
    public static Map<String, String> getCommonParams(boolean needTicket) {
        Map<String, String> params = new HashMap<>();
        if (needTicket) {
            params.put("ticket", UserSession.getInstance().getTicket());
        }

        if (!TextUtils.isEmpty(UserSession.getInstance().getTicket()) && !TextUtils
                .isEmpty(
                        UserSession.getInstance().getA3Token())) {
            params.put("a3_token", UserSession.getInstance().getA3Token());
        }

        //device
        DriverApplication context = DriverApplication.getInstance();
        params.put("model", DeviceInfo2.getModel());
        params.put("deviceid",
                SecurityLib.getDeviceId(DriverApplication.getInstance()));
        params.put("appversion", ActivityStateChecker.getVersionName(context));
        params.put("appversioncode",
                String.valueOf(ActivityStateChecker.getVersionCode(context)));
        params.put("os", Build.VERSION.RELEASE);
        params.put("datatype",
                String.valueOf(2));

        params.put("lat",
                String.valueOf(LocationFacade.getInstance().getLatitude())); // 司机所在纬度
        params.put("lng",
                String.valueOf(LocationFacade.getInstance().getLongitude())); // 司机所在经度
        // These are merged last, so on a key clash they replace the device and session values
        // above.
        params.putAll(buildExtraParams());
        return params;
    }

    @Override
    public NetRequest clone() {
        return this.toBuilder().build();
    }

    public String getApiName() {
        return apiName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCommonParams() {
        return commonParams;
    }

    public boolean needTicket() {
        return needTicket;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Defaults are ticket and common parameters on, MAIN thread, RequestType.getDefault(),
     * logEnabled false, and a base URL read from UserInfoFacade.getUserName() when the Builder is
     * created. tag and logEnabled are public fields and can be set directly.
     */
    public static class Builder {

        private final Map<String, Object> params = new HashMap<>();
        private final Map<String, String> headers = new HashMap<>();
        public String tag;
        public boolean logEnabled;
        private RequestType requestType = RequestType.getDefault();
        private String baseUrl = UserInfoFacade.getInstance().getUserName();
        private String apiName;
        private boolean needTicket = true;
        private boolean commonParams = true;
        private ThreadType threadType = ThreadType.MAIN;

        public Builder() {
        }

        /**
         * Copies the maps entry by entry, so changes to this Builder never reach the source
         * request.
         */
        private Builder(NetRequest request) {
            requestType = request.requestType;
            baseUrl = request.baseUrl;
            apiName = request.apiName;
            needTicket = request.needTicket;
            commonParams = request.commonParams;
            params.putAll(request.params);
            headers.putAll(request.headers);
            threadType = request.threadType;
            tag = request.tag;
            logEnabled = request.logEnabled;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }

        /**
         * Uses the same filtering as addParam: blank keys and null, "" or "null" values are
         * skipped.
         */
        public Builder addHeader(String key, String value) {
            if (key == null || key.trim().length() <= 0) {
                return this;
            }

            if (value == null || "".equals(value) || "null".equals(value)) {
                return this;
            }

            headers.put(key, value);
            return this;
        }

        /**
         * Silently ignores null or whitespace-only keys and values that are null, "" or the text
         * "null". For example, addParam("id", "null") is dropped while addParam("id", 0) is kept.
         * A repeated key replaces the earlier value.
         */
        public Builder addParam(String key, Object value) {
            if (key == null || key.trim().length() <= 0) {
                return this;
            }

            if (value == null || "".equals(value) || "null".equals(value)) {
                return this;
            }

            params.put(key, value);
            return this;
        }

        public Builder setApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public Builder setCommonParams(boolean commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        public Builder setNeedTicket(boolean needTicket) {
            this.needTicket = needTicket;
            return this;
        }

        /**
         * Stored as given. OneNetAdapter.buildUrl appends apiName with no separator, so the slash
         * must come from one of the two.
         */
        public Builder setBaseUrl(String hostName) {
            baseUrl = hostName;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder setRequestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
