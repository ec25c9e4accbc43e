package line;

import com.didi.common.map.util.DLog;

/**
 * Steps shared by the line components' listeners.
 */
public final class LineUtil {

    private LineUtil() {
    }

    /** Logs that a line started drawing. */
    public static void onStart(LineListener listener) {
        DLog.d("LineUtil", "line drawing started: " + listener);
    }
}
