/*
 * Reads the screen height and width in pixels and the build brand and model. When the context is
 * null or a read throws, it returns 0 or an empty string. Sizes come from the context's current
 * display metrics, so they reflect that context's configuration at call time.
 */
package device.info;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.text.DecimalFormat;

final class DeviceMetrics {
    public static TelephonyManager telephonyManager = null;
    /**
     * Formats with at least one integer digit and exactly two decimals, so 0.5 becomes "0.50" and
     * 3.14159 becomes "3.14".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    private static boolean initialized;
    private static String cached;

    public static int getScreenHeight(Context c) {
        if (c == null) {
            return 0;
        }

        int h = 0;

        try {
            h = c.getResources().getDisplayMetrics().heightPixels;
        } catch (Throwable ignored) {
        }

        // Stays 0 when the resources or metrics lookup throws.
        return h;
    }

    public static int getScreenWidth(Context c) {
        if (c == null) {
            return 0;
        }

        int widthPixels = 0;

        try {
            widthPixels = c.getResources().getDisplayMetrics().widthPixels;
        } catch (Throwable ignored) {
        }

        return widthPixels;
    }


    public static String getBrand() {
        String brand = "";

        try {
            brand = Build.BRAND;
        } catch (Throwable ignored) {
        }

        return brand;
    }

    public static String getModel() {
        String model = "";

        try {
            model = Build.MODEL;
        } catch (Throwable ignored) {
        }

        return model;
    }
}
