/*
 * Stand-in for the AppsFlyer attribution SDK's conversion listener (com.appsflyer:af-android-sdk,
 * not served by the registry reachable here): the SDK hands it the install's conversion data.
 * Called members only.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);
}
