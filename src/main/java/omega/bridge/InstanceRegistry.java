package omega.bridge;

import java.util.HashMap;
import java.util.Map;

public class InstanceRegistry {
    /**
     * A plain, unsynchronized static HashMap; a later registration for the same key replaces the
     * earlier one.
     */
    public static Map<String, Object> instances = new HashMap<>();

    // Keyed by the first implemented interface, or by the class itself when it implements none
    public static void register(Object obj) {
        // A class that implements no interface is stored under its own name. OmegaTrackerImpl is
        // stored as "omega.bridge.OmegaTracker".
        if (obj.getClass().getInterfaces().length == 0) {
            instances.put(obj.getClass().getName(), obj);
        } else {
            instances.put(obj.getClass().getInterfaces()[0].getName(), obj);
        }
    }
}
