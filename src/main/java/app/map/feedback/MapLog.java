/*
 * Forwards debug messages and any format arguments unchanged to DLog.d.
 */
package app.map.feedback;

import com.didi.common.map.util.DLog;

public class MapLog {
    public static void debug(String tag, String text, Object... args) {
        DLog.d(tag, text, args);
    }
}
