package push;

/**
 * Every call is a no-op, so messages passed here are discarded.
 */
public class DPushLog {
    public static void debug(String tag, String msg) {
        // Logging is disabled
    }
}
