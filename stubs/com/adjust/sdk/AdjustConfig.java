/*
 * Stand-in for the Adjust attribution SDK's settings (com.adjust.sdk, not served by the registry
 * reachable here): the app token, the environment and the listeners that the app hands the SDK.
 * Called members only.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel;
    String fbAppId;
    boolean sendInBackground;
    OnDeeplinkResponseListener deeplinkResponseListener;
    OnAttributionChangedListener attributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setSendInBackground(boolean sendInBackground) {
        this.sendInBackground = sendInBackground;
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        this.deeplinkResponseListener = listener;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.attributionChangedListener = listener;
    }
}
