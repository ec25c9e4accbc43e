package com.didichuxing.ms.appflyer;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import app.core.log.DriverLogger;

/**
 * The app's default handling of the attribution SDK's conversion data: it is written to the log.
 * Callers that act on the data extend it.
 */
public class DefaultAppsFlyerConversionListener implements AppsFlyerConversionListener {

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        DriverLogger.getInstance().infoDefault("AppsFlyer conversion data " + conversionData);
    }
}
