/*
 * Sends debug logs to DLog.d under one fixed tag, passing msg and args through unchanged.
 */
package app.navigation;

import com.didi.common.map.util.DLog;

public class NavLog {
    public static void log(String msg, Object... args) {
        DLog.d("didinavigation", msg, args);
    }

}
