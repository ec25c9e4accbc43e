/*
 * Serves screen density and width to the login UI. Density is read from the context once and kept
 * in a static field, while width comes from a static override when one is set.
 */
package login.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

    private static float density;
    private static int widthOverride;

    public static float getDensity(Context context)  {
        if(density <= 0.0f) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static int getWidthPixels(Context context) {
        // A zero or negative override falls back to the live metrics, and each live read is
        // logged.
        if(widthOverride <= 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            LoginLog.log("LoginDisplayMetrics getWidthPixels:" + dm.widthPixels);
            return dm.widthPixels;
        } else {
            return widthOverride;
        }
    }

    public static void setWidthOverride(int width) {
        widthOverride = width;
    }

}
