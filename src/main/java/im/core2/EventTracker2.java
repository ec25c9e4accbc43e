/*
 * Reports an event by its id, together with a map of named parameter values.
 */
package im.core2;

import java.util.Map;

public interface EventTracker2 {
   void track(String eventId, Map<String, Object> params);
}
