/*
 * Keeps named values of any type in a map guarded by the instance lock. getFlag returns true only
 * when the stored value is a Boolean true; missing, null or non-Boolean entries all give false.
 */
package compass;

import java.util.HashMap;
import java.util.Map;

public class FlagStore {

    private Map<String, Object> values;

    private FlagStore() {
        values = new HashMap<>();
    }

    public synchronized boolean getFlag(String name) {
        boolean rs = false;
        if (values.containsKey(name)) {
            Object ret = values.get(name);
            if (ret != null && ret instanceof Boolean) {
                rs = (Boolean) ret;
            }
        }
        return rs;
    }

    public synchronized <T> void putValue(String name, T value) {
        values.put(name, value);
    }

}
