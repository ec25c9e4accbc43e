package com.didiglobal.driver;

import android.content.Context;
import android.net.Uri;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The back end's addresses. Here every domain is one server, on this machine: the setting
 * server_base_url; a keyed page is that address followed by the key.
 */
public final class DomainUrlProvider {

    private DomainUrlProvider() {
    }

    private static String base() {
        Context context = DriverApplication.getInstance();
        return context != null ? context.getString(R.string.server_base_url) : "";
    }

    public static String getApiUrl() {
        return base();
    }

    public static String getPassportUrl() {
        return base();
    }

    public static String getApmUrl() {
        return base();
    }

    public static String getPushHost() {
        return Uri.parse(base()).getHost();
    }

    public static int getPushPort() {
        return Uri.parse(base()).getPort();
    }

    public static String getMessageUrl() {
        return base();
    }

    public static String getIdCollectorUrl() {
        return base();
    }

    public static String getHttpsUrl(String key) {
        return base() + key;
    }

    public static String getCatchDataUrl() {
        return base();
    }

    public static String getApiV2OtherUrl() {
        return base();
    }

    public static String getApiBaseUrl() {
        return base();
    }

    public static String getApiV2Url() {
        return base();
    }

    public static String getLionUrl() {
        return base();
    }

    public static String getFmsUrl() {
        return base();
    }

    public static String getMsgMonitorUrl() {
        return base();
    }

    public static String getMsggateUrl() {
        return base();
    }

    public static String getOmgupHost() {
        return getPushHost();
    }
}
