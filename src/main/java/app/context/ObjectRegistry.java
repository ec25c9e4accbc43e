package app.context;

import java.util.HashMap;
import java.util.Map;

public class ObjectRegistry {
    /**
     * Shared and static, with no synchronization; a later register under the same name replaces
     * the earlier object.
     */
    public static Map<String, Object> registry = new HashMap();

    // Registers the object under its first interface name, or its own class name if it has none
    public static void register(Object object) {
        if (object.getClass().getInterfaces().length == 0) {
            registry.put(object.getClass().getName(), object);
        } else {
            registry.put(object.getClass().getInterfaces()[0].getName(), object);
        }
    }
}
