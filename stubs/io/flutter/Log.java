// Stand-in for Flutter's embedding (io.flutter, not served by a registry): Flutter's log helper.
// It writes to Android's log.
package io.flutter;

public final class Log {

    private Log() {
    }

    public static void v(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    public static void e(String tag, String message, Throwable tr) {
        android.util.Log.e(tag, message, tr);
    }
}
