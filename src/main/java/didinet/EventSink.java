package didinet;

import java.util.Map;

/**
 * Where the network SDK sends its analytics events.
 */
public interface EventSink {

    void report(String eventId, String label, Map<String, Object> attrs);
}
