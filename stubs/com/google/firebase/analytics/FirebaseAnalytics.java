/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by the
 * registry reachable here). Analytics collection is not rebuilt: the stand-in keeps a random
 * app instance id per install (made on first use) and writes the events it is asked to log to
 * android.util.Log. Nothing is sent anywhere. Called members only.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final String PREFS = "firebase_analytics_stand_in";
    private static FirebaseAnalytics instance;

    private final SharedPreferences prefs;

    private FirebaseAnalytics(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    /** The install's app instance id, made the first time it is asked for. */
    public Task<String> getAppInstanceId() {
        synchronized (this) {
            String id = prefs.getString("app_instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("app_instance_id", id).apply();
            }
            return Tasks.forResult(id);
        }
    }
}
