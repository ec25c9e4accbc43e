/*
 * Static registry of one event listener per access key, used by dispatch to route events.
 */
package stat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventRouter {

    private static Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    public static interface EventListener {
        void onEvent(String event, Map<String, Object> attrs);
    }

    public static void register(String accessKey, EventListener listener) {
        // The first listener for a key wins; later registrations and null listeners are ignored,
        // and putIfAbsent keeps this true when two threads race past the check.
        if (listeners.containsKey(accessKey) || listener == null) {
            return;
        }
        listeners.putIfAbsent(accessKey, listener);
    }

    public static void dispatch(String accessKey, String event, Map<String, Object> attrs) {
        EventListener listener = listeners.get(accessKey);
        if (listener != null) {
            listener.onEvent(event, attrs);
        }
    }

}
