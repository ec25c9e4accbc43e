/*
 * Static helpers that query the system connectivity service for the active network, through a hook
 * utility rather than calling the manager directly.
 */
package track;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

public class NetworkUtil {

    /**
     * @return [0]网络详细信息 ,[1]描述信息
     */
    public static String[] getActiveNetworkDetails(Context context) {
        // Slots stay null when there is no connectivity service, no active network, or an active
        // network that is neither mobile nor wifi.
        String[] ret = new String[2];
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            android.net.NetworkInfo networkInfo = AssitHookUtil.getActiveNetworkInfo(manager);
            if (networkInfo != null) {
                // Mobile fills slot 0 with the network's extra info and slot 1 with the subtype
                // name; wifi leaves slot 0 null and puts the type name in slot 1.
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    ret[0] = networkInfo.getExtraInfo();
                    ret[1] = networkInfo.getSubtypeName();
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    ret[0] = null;
                    ret[1] = networkInfo.getTypeName();
                }
            }
        }
        return ret;
    }

    /**
     * True only when an active network is both available and connected; a null context, a missing
     * service or any exception yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        boolean connected = false;

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            }

            NetworkInfo networkInfo = AssitHookUtil.getActiveNetworkInfo(connectivity);
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
            connected = false;
        }

        return connected;
    }
}
