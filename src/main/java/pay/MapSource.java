/*
 * Supplies a map of string keys to arbitrary object values.
 */
package pay;

import java.util.Map;

public interface MapSource {
    Map<String, Object> getMap();
}
