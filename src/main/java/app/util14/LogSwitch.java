/*
 * Process-wide debug flag, off by default, that gates LogUtils output.
 */
package app.util14;

public class LogSwitch {
    private static boolean debugEnabled;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
