/*
 * Stand-in for the wireless security kit's event sink (not served by any registry), which sends the
 * risk events that the Flutter pages report to the kit's server. The kit is not rebuilt: each event
 * goes to the platform log under this class's tag, and nothing leaves the device.
 */
package logsink;

import android.util.Log;

public final class LogSink {

    private LogSink() {
    }

    public static void send(String event, String data) {
        Log.i("LogSink", event + " " + data);
    }
}
