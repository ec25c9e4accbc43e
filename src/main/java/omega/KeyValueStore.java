package omega;

import com.didi.sdk.logging.LoggerFactory;

import java.util.Map;

/**
 * Analytics event store. Events are written, with their attributes and the upload host, to the
 * app's log under the "Omega" tag; no collection server is here to upload them to.
 */
public final class KeyValueStore {

    private static volatile String uploadHost;

    private KeyValueStore() {
    }

    public static void setUploadHost(String host) {
        uploadHost = host;
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        LoggerFactory.getLogger("Omega").infoEvent(eventId + " host=" + uploadHost, attrs);
    }
}
