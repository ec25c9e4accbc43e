/*
 * Forwards a tag, a format string and its arguments unchanged to DLog.d.
 */
package app.debug2;

import com.didi.common.map.util.DLog;

public class DebugLog {
    public static void debug(String tag, String info, Object... args) {
        DLog.d(tag, info, args);
    }
}
