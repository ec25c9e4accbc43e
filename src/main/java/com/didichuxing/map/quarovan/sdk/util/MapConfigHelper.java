/*
 * Each method reads one setting from one of two config sources, chosen on every call by
 * MapSdkStatus.isEnabled(): HawaiiWazeMultiConfig when it is true, MapDriverApolloConfig
 * otherwise.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.content.Context;

import com.didichuxing.map.quarovan.sdk.MapSdkStatus;

import app.inertia.HawaiiWazeMultiConfig;

public class MapConfigHelper {
    public static String getMapKey(Context context){
        if (MapSdkStatus.isEnabled()) {
            return HawaiiWazeMultiConfig.getEtaParams();
        }else {
            return MapDriverApolloConfig.getMultiSctxEtaSource(context);
        }
    }
    public static int getTimeoutMillis(Context context) {
        final int timeoutSecond = MapSdkStatus.isEnabled() ? HawaiiWazeMultiConfig.getWazeTimeOut() : MapDriverApolloConfig.getWazeTimeOut(context);
        // Both sources give seconds; for example 8 becomes 8000 milliseconds.
        return timeoutSecond * 1000;
    }
    public static boolean isTrafficEnabled(Context context) {
        return MapSdkStatus.isEnabled()? HawaiiWazeMultiConfig.isWazeMultiEnabled() : MapDriverApolloConfig.isMultiSctxEnabled(context);
    }
    public static boolean isIndoorEnabled(Context context) {
        // When the SDK status is enabled this returns the same flag as isTrafficEnabled; the two
        // differ only on the other source.
        return MapSdkStatus.isEnabled() ? HawaiiWazeMultiConfig.isWazeMultiEnabled() : MapDriverApolloConfig.isWazeMultiSctx(context);
    }
}
