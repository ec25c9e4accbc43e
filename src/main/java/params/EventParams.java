package params;

import java.util.HashMap;
import java.util.Map;

/**
 * The face check's event parameters: the event's own values with the check's bio type
 * ("bioType"), or a single value ("value").
 */
public final class EventParams {

    private EventParams() {
    }

    public static Map<String, Object> build(Map<String, Object> params, String bioType) {
        Map<String, Object> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        map.put("bioType", bioType);
        return map;
    }

    public static Map<String, Object> ofValue(String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("value", value);
        return map;
    }
}
