/*
 * Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk, not served by the
 * registry reachable here). Attribution is an ad service and is not rebuilt: the stand-in keeps a
 * random id per install (made when the SDK starts), the customer id it is given, and writes the
 * events it is asked to log to android.util.Log. Nothing is sent anywhere: no ad network brings an
 * install here, so each start reports the conversion data of an organic install (af_status
 * Organic, is_first_launch true only at the install's first start). Called members only.
 */
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {

    private static final String TAG = "AppsFlyerLib";
    private static final String PREFS = "appsflyer_stand_in";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private volatile String customerUserId;
    private volatile boolean debugLog;
    private volatile AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Keeps the listener that each start reports the conversion data to. */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    /** Starts the SDK: the install gets its id the first time. */
    public void start(Context context) {
        SharedPreferences prefs = prefs(context);
        boolean firstLaunch = prefs.getString("uid", null) == null;
        if (firstLaunch) {
            prefs.edit().putString("uid", UUID.randomUUID().toString()).apply();
        }
        AppsFlyerConversionListener listener = conversionListener;
        if (listener != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", firstLaunch);
            listener.onConversionDataSuccess(data);
        }
    }

    /** The install's id, or null before the SDK has started. */
    public String getAppsFlyerUID(Context context) {
        return prefs(context).getString("uid", null);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "event " + eventName + " " + eventValues + " customer " + customerUserId);
    }

    /** Keeps the app's id for the user and starts the SDK. */
    public void setCustomerIdAndLogSession(String customerUserId, Context context) {
        this.customerUserId = customerUserId;
        start(context);
        if (debugLog) {
            Log.d(TAG, "customer id " + customerUserId);
        }
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
