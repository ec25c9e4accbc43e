/*
 * Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android, not served by the
 * registry reachable here). Attribution is an ad service and is not rebuilt: nothing is sent and
 * no attribution server gives this install an id. Once started, the SDK answers the install's
 * first session (its first page resumed) with an organic install's attribution (no campaign),
 * since no ad network can bring an install here. Called members only.
 */
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class Adjust {

    private static AdjustConfig config;

    private Adjust() {
    }

    /** The attribution id of this install; null, as no attribution server gives one here. */
    public static String getAdid() {
        return null;
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /** A page resumed: the install's first session is answered with the organic attribution. */
    public static void onResume() {
        AdjustConfig started = config;
        if (started == null || started.attributionChangedListener == null) {
            return;
        }
        SharedPreferences prefs = started.context.getSharedPreferences("adjust_stand_in", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("attributed", false)) {
            prefs.edit().putBoolean("attributed", true).apply();
            final OnAttributionChangedListener listener = started.attributionChangedListener;
            new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(new AdjustAttribution()));
        }
    }

    /* Sessions, their parameters and the push token go to the attribution server: none here. */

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
