/*
 * Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk, not served by the
 * registry reachable here). Attribution is an ad service and is not rebuilt: the stand-in keeps a
 * random id per install (made when the SDK starts), the customer id it is given, and writes the
 * events it is asked to log to android.util.Log. Nothing is sent anywhere. Called members only.
 */
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {

    private static final String TAG = "AppsFlyerLib";
    private static final String PREFS = "appsflyer_stand_in";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private volatile String customerUserId;
    private volatile boolean debugLog;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK: the install gets its id the first time. */
    public void start(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("uid", null) == null) {
            prefs.edit().putString("uid", UUID.randomUUID().toString()).apply();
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
