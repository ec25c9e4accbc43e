package omega;

import android.content.Context;

import com.didi.sdk.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Analytics event store. Events are written, with their attributes, the global attributes, the
 * device id and the upload host, to the app's log under the "Omega" tag; no collection server is
 * here to upload them to. Until init, events are written without the global attributes.
 */
public final class KeyValueStore {

    private static volatile String uploadHost;
    private static volatile String deviceId;
    private static volatile boolean started;
    private static volatile boolean autoUiTracking = true;
    private static final Map<String, Object> GLOBAL_ATTRS = new ConcurrentHashMap<>();

    private KeyValueStore() {
    }

    public static void setUploadHost(String host) {
        uploadHost = host;
    }

    public static void setDidiDeviceId(String id) {
        deviceId = id;
    }

    /** Whether page views and clicks are tracked by themselves (on unless switched off). */
    public static void switchFullUIAutoTracker(boolean on) {
        autoUiTracking = on;
    }

    public static void init(Context context) {
        started = true;
    }

    /** An attribute sent with every event from now on; a null value removes it. */
    public static void putGlobalAttr(String key, Object value) {
        if (value == null) {
            GLOBAL_ATTRS.remove(key);
        } else {
            GLOBAL_ATTRS.put(key, value);
        }
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Map<String, Object> all = new HashMap<>();
        if (started) {
            all.putAll(GLOBAL_ATTRS);
        }
        if (attrs != null) {
            all.putAll(attrs);
        }
        LoggerFactory.getLogger("Omega").infoEvent(eventId + " host=" + uploadHost + " device=" + deviceId, all);
    }
}
