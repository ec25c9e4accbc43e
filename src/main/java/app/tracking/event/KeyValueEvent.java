/*
 * Event holding a name, a string value and parameters; the constructor stores the map as given,
 * without copying it.
 */
package app.tracking.event;

import java.util.Map;

public class KeyValueEvent {

    public String name;
    public String value;
    public Map<String, Object> params;

    public KeyValueEvent(String name, String value, Map<String, Object> params) {
        this.name = name;
        this.value = value;
        this.params = params;
    }
}
