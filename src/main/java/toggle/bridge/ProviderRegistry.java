/*
 * Holds provider objects in a global static map. Each is keyed by the name of the first interface
 * its class directly declares, or by its class name if it declares none. Registering another
 * object under the same key replaces the earlier one. For example, ApolloToggleProvider is stored
 * under "toggle.bridge.ToggleProvider".
 */
package toggle.bridge;

import java.util.HashMap;
import java.util.Map;

public class ProviderRegistry {

    public static Map<String, Object> registry = new HashMap<>();

    public static void register(Object object) {
        if (object.getClass().getInterfaces().length == 0) {
            registry.put(object.getClass().getName(), object);
        } else {
            registry.put(object.getClass().getInterfaces()[0].getName(), object);
        }
    }
}
