/*
 * Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk, not served by the
 * registry reachable here). Attribution is an ad service and is not rebuilt: the stand-in keeps a
 * random id per install (made when the SDK starts), the customer id it is given, and writes the
 * events it is asked to log to android.util.Log. Nothing is sent anywhere: no ad network brings an
 * install here, so once started, the launch's first session (its first page resumed) is answered
 * with the conversion data of an organic install (af_status Organic, is_first_launch true only at
 * the install's first launch). Called members only.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
    private Sessions sessions;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Keeps the listener that the launch's first session reports the conversion data to. */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    /**
     * Starts the SDK: the install gets its id the first time, and the launch's first page resumed
     * after this answers the conversion data.
     */
    public synchronized void start(Context context) {
        SharedPreferences prefs = prefs(context);
        boolean firstStart = prefs.getString("uid", null) == null;
        if (firstStart) {
            prefs.edit().putString("uid", UUID.randomUUID().toString()).apply();
        }
        Application app = (Application) context.getApplicationContext();
        if (sessions == null || sessions.app != app) {
            sessions = new Sessions(app);
            app.registerActivityLifecycleCallbacks(sessions);
        }
        sessions.firstLaunch |= firstStart;
    }

    private final class Sessions implements Application.ActivityLifecycleCallbacks {
        private final Application app;
        private boolean firstLaunch;
        private boolean reported;

        Sessions(Application app) {
            this.app = app;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppsFlyerConversionListener listener = conversionListener;
            if (reported || listener == null) {
                return;
            }
            reported = true;
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", firstLaunch);
            listener.onConversionDataSuccess(data);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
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
