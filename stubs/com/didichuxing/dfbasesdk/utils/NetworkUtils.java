/*
 * Stand-in for the face SDK's network helper (dfbasesdk, not served by any registry): the kind of
 * network the device is on, read from the platform's ConnectivityManager and TelephonyManager.
 */
package com.didichuxing.dfbasesdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static class NetworkState {
        /** "wifi", "2g", "3g", "4g", "5g", "mobile" or "none". */
        public final String type;

        NetworkState(String type) {
            this.type = type;
        }
    }

    public static boolean isWifi(Context context) {
        return "wifi".equals(getNetworkState(context).type);
    }

    @SuppressWarnings("deprecation")
    public static NetworkState getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new NetworkState("none");
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return new NetworkState("wifi");
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return new NetworkState("2g");
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return new NetworkState("3g");
            case TelephonyManager.NETWORK_TYPE_LTE:
                return new NetworkState("4g");
            case TelephonyManager.NETWORK_TYPE_NR:
                return new NetworkState("5g");
            default:
                return new NetworkState("mobile");
        }
    }
}
