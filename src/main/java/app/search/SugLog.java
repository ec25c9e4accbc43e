/*
 * Sends debug messages to DLog.d under the fixed tag "sug", passing the format arguments through
 * unchanged.
 */
package app.search;

import com.didi.common.map.util.DLog;

public class SugLog {
    public SugLog() {
    }

    public static void debug(String message, Object... args) {
        DLog.d("sug", message, args);
    }
}
