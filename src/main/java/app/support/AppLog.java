/*
 * Debug logging helper that prefixes map-setting messages with a fixed tag.
 */
package app.support;

import com.didi.common.map.util.DLog;

public class AppLog {
    public static void logMapSetting(String message, Object... args) {
        DLog.d("MapSetting || ", message, args);
    }
}
