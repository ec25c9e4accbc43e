/*
 * Sends permission info lines to the logger for a fixed tag. The enabled flag gates the output; it
 * starts true and nothing here changes it.
 */
package permission;

import com.didi.sdk.logging.LoggerFactory;

public class PermissionLogger {

    private static String tag = "Permission_log";
    private static boolean enabled = true;

    public static void log(String info) {
        if (!enabled) {
            return;
        }
        LoggerFactory.getLogger(tag).info("", info);
    }
}
