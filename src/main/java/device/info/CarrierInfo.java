/*
 * Returns the network operator code from the telephony service, or an empty string when the
 * context is null, the service is missing or the call throws.
 */
package device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

final class CarrierInfo {


    public static String getNetworkOperator2(Context context) {
        String ss = "";
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getNetworkOperator();
        } catch (Throwable ignored) {
        }
        return ss;
    }


}
