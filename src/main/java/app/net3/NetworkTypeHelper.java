/*
 * Classifies the active network into an integer code. It reads the context from the VoipSdk
 * singleton and gets the active network through AssitHookUtil instead of querying
 * ConnectivityManager directly.
 */
package app.net3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import voip.VoipSdk;

public class NetworkTypeHelper {

    /**
     * Returns -1 without a context, 3 for Wi-Fi, 1 for LTE/IWLAN, 2 for NR and 10 otherwise.
     */
    public static int getNetworkType() {
        int resultType = 10;
        Context context = VoipSdk.getInstance().getContext();
        // Without a context no system service can be read, so -1 marks this case apart from the
        // catch-all 10.
        if (context == null) {
            return -1;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = AssitHookUtil.getActiveNetworkInfo(connectivityManager);
        // A missing or unavailable network falls into the same code 10 as unlisted network types.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return resultType;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            resultType = 3;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Only mobile subtypes are told apart: an NR link yields 2, while a 3G subtype such as
            // UMTS falls to the default 10.
            int networkType = networkInfo.getSubtype();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_LTE:
                case 18:            // NETWORK_TYPE_IWLAN
                    resultType = 1;
                    break;
                case TelephonyManager.NETWORK_TYPE_NR:
                    resultType = 2;
                    break;
                default:
                    resultType = 10;
                    break;
            }
        } else {
            // Transports other than Wi-Fi and mobile, such as Ethernet, also count as 10.
            resultType = 10;
        }
        return resultType;
    }
}
