/*
 * Contract for reporting one event as a map of string key-value pairs.
 */
package events;

import java.util.Map;

public interface EventReporter {

    void report(Map<String, String> data);
}
