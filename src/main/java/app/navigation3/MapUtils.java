package app.navigation3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MapUtils {
    public static int sdkVersionCode = 10001019;

    public static String getImei(Context context) {
        if (context == null) {
            // Every failure path returns the literal string "null", never a Java null.
            return "null";
        }
        try {
            // Without the permission no telephony call is made.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    String deviceId = "null";
                    String imei;
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            imei = telephonyManager.getImei();
                        } else {
                            imei = telephonyManager.getDeviceId();
                        }
                        // If the getter throws, deviceId stays "null"; an empty id is also mapped to
                        // "null".
                        deviceId = imei;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(deviceId)) {
                        return "null";
                    }
                    return deviceId;
                }
            }
        } catch (Exception unused) {
        }
        return "null";
    }

    // Converts a distance in meters at the given latitude into degrees of longitude, rounded to four decimals.
    public static double metersToLongitude(double meters, double latitude) {
        // 2.003750834E7 / 180 is meters per degree at the equator; at latitude 60, cos is 0.5, so
        // 1000 m gives about 0.0180 degrees. Near ±90 the divisor approaches zero.
        double degrees = meters / (Math.cos((latitude * 3.141592653589793d) / 180.0d) * 2.003750834E7d / 180.0d);
        try {
            // The format uses US symbols so the period decimal separator always parses; on failure
            // the unrounded value is returned.
            return Double.valueOf(new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(degrees)).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return degrees;
        }
    }

    // Converts a latitude into a Mercator y coordinate in meters.
    public static double latitudeToMercatorY(double latitude) {
        // The constants are pi/360 and pi/180, so this is ln(tan((lat+90)·pi/360)) in degrees
        // times meters per degree; latitude 0 gives 0.
        return Math.log(Math.tan((latitude + 90.0d) * 0.008726646259971648d)) / 0.017453292519943295d * 111319.49077777778d;
    }

    public static double degreesToMeters(double degrees) {
        return 111319.49077777778d * degrees;
    }
}
