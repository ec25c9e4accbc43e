/*
 * Static registry that keys an object by its first implemented interface's name, or by its class
 * name when it has none.
 */
package app.messaging2;

import java.util.HashMap;
import java.util.Map;

/**
 * 按首个接口名（无接口时按类名）登记实例
 */
public class ChannelHelper {
    /**
     * Shared, mutable and unsynchronized; registering a second object under the same key replaces
     * the first.
     */
    public static Map<String, Object> registry = new HashMap<>();

    public static void register(Object o) {
        if (o.getClass().getInterfaces().length == 0) {
            registry.put(o.getClass().getName(), o);
        } else {
            registry.put(o.getClass().getInterfaces()[0].getName(), o);
        }
    }
}
