/*
 * Classifies the device's current network as a label ("None", "Wifi", "2G" to "5G", "Unknown"), as
 * a numeric code, or as connected/Wi-Fi checks. getNetworkTypeName gates on isNetworkConnected,
 * then inspects the active NetworkInfo and, for cellular, the TelephonyManager network type.
 * getNetworkTypeCode and isWifiConnected go through a ConnectivityManager kept in a static field
 * after the first successful lookup. The other methods fetch the service from the given context on
 * every call.
 */
package app.omega2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

public class NetworkUtil {
    /**
     * Set from the first context that yields a non-null manager. A failed or null lookup leaves it
     * null, so the next call retries.
     */
    private static ConnectivityManager cachedConnectivityManager = null;
    private static ConnectivityManager getConnectivityManager(Context context){
        if(cachedConnectivityManager == null){
            try{
                cachedConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }catch (Exception e){
                cachedConnectivityManager = null;
            }
        }
        return cachedConnectivityManager;
    }

    @SuppressLint({"MissingPermission", "SwitchIntDef"})
    public static String getNetworkTypeName(Context context) {
        // When not connected, the method returns "None". When connected with a type name other
        // than WIFI or MOBILE, such as ethernet, it falls through to "Unknown".
        if (isNetworkConnected(context)) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = AssitHookUtil.getActiveNetworkInfo(cm);
            if (netInfo != null) {
                String typeName = netInfo.getTypeName();
                if (typeName.equalsIgnoreCase("WIFI")) {
                    return "Wifi";
                } else if (typeName.equalsIgnoreCase("MOBILE")) {
                    TelephonyManager tyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tyManager == null) {
                        return "Unknown";
                    }
                    // Maps the radio technology to a generation. For example, NETWORK_TYPE_HSPAP
                    // gives "3G" and NETWORK_TYPE_IWLAN gives "4G", and unlisted values give
                    // "Unknown".
                    int type = tyManager.getNetworkType();
                    switch (type) {
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            return "2G";
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return "3G";
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                            return "4G";
                        case TelephonyManager.NETWORK_TYPE_NR:
                            return "5G";
                        default:
                            return "Unknown";
                    }
                }
            }
        } else {
            return "None";
        }
        return "Unknown";
    }


    /**
     * @return 1: wifi, 4: others, -1: no network, MMS or bluetooth
     */
    public static int getNetworkTypeCode(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if(connectivityManager == null){
            return -1;
        }
        NetworkInfo activeInfo = null;
        // Exceptions from the lookup are swallowed and treated like no active network, so the
        // result is -1.
        try{
            activeInfo = AssitHookUtil.getActiveNetworkInfo(connectivityManager);
        }catch (Exception e){
        }
        if (activeInfo != null) {
            switch (activeInfo.getType()) {
                // Ethernet and WiMAX count as Wi-Fi (1), so isWifiConnected is also true for them.
                // Any unlisted type counts as other (4).
                case ConnectivityManager.TYPE_MOBILE:
                    return 4;//3G  2G  4G
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_WIMAX:
                case ConnectivityManager.TYPE_ETHERNET:
                    return 1;
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_BLUETOOTH:
                    return -1;
                default:
                    return 4;
            }
        }
        return -1;
    }

    public static boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = AssitHookUtil.getActiveNetworkInfo(mgr);
        // Requires the network to be both available and connected. Unlike in getNetworkTypeCode,
        // exceptions from the lookup are not caught here.
        return info != null && info.isAvailable() && info.isConnected();
    }

    public static boolean isWifiConnected(Context context){
        return getNetworkTypeCode(context) == 1;
    }
}
