/*
 * Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android, not served by the
 * registry reachable here). Attribution is an ad service and is not rebuilt: nothing is sent and
 * no attribution server gives this install an id. Once started, the SDK reports an organic
 * install's attribution (no campaign) at the install's first start, since no ad network can bring
 * an install here. Called members only.
 */
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class Adjust {

    private Adjust() {
    }

    /** The attribution id of this install; null, as no attribution server gives one here. */
    public static String getAdid() {
        return null;
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        final OnAttributionChangedListener listener = adjustConfig.attributionChangedListener;
        SharedPreferences prefs = adjustConfig.context.getSharedPreferences("adjust_stand_in", Context.MODE_PRIVATE);
        if (listener != null && !prefs.getBoolean("attributed", false)) {
            prefs.edit().putBoolean("attributed", true).apply();
            new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(new AdjustAttribution()));
        }
    }

    /* Sessions, their parameters and the push token go to the attribution server: none here. */

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void addSessionCallbackParameter(String key, String value) {
    }

    public static void setPushToken(String token, Context context) {
    }

    /** Answers the Google advertising id: none, as Google Play services are not on this host. */
    public static void getGoogleAdId(Context context, OnDeviceIdsRead listener) {
        listener.onGoogleAdIdRead(null);
    }
}
