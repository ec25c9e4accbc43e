package session;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The driver's session log: once started, it writes the session's start (driver, whether signed
 * in, the car's colour) to the app's log under "Session" and reports code 0 to the callback.
 * Before init it writes nothing. At sign-out, clear writes the session's end.
 */
public final class LogSink {

    private static volatile LogSinkCallback callback;
    private static volatile String carColor;

    private LogSink() {
    }

    public static void init(Context context, LogSinkCallback cb) {
        callback = cb;
    }

    public static void setCarColor(String color) {
        carColor = color;
    }

    public static void start() {
        LogSinkCallback cb = callback;
        if (cb == null) {
            return;
        }
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("uid", cb.getUid());
        attrs.put("signed_in", !TextUtils.isEmpty(cb.getTicket()));
        attrs.put("car_color", carColor);
        LoggerFactory.getLogger("Session").infoEvent("session_start", attrs);
        cb.onInit(0);
    }

    /** Ends the signed-out driver's session: writes its end and forgets the car's colour. */
    public static void clear() {
        LogSinkCallback cb = callback;
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("uid", cb == null ? null : cb.getUid());
        LoggerFactory.getLogger("Session").infoEvent("session_end", attrs);
        carColor = null;
    }
}
