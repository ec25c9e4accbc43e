/*
 * Both methods return the same Settings.canDrawOverlays check for the given context.
 */
package app.overlay;

import android.content.Context;
import android.provider.Settings;

public class OverlayPermissionHelper {

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
