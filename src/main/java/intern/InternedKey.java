/*
 * Gives one shared preferences object per key name, whose preference name is that key, cached in a
 * static map.
 */
package intern;

import java.util.HashMap;

import storage.prefs.AbstractPreferences;

public class InternedKey extends AbstractPreferences {

    private String name;

    private static HashMap<String, InternedKey> cache = new HashMap<>(5);

    private InternedKey(String name) {
        this.name = name;
    }

    public synchronized static InternedKey intern(String key) {
        // The method is synchronized, so concurrent callers with the same key get the same
        // instance; HashMap also accepts a null key, which is cached like any other.
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        InternedKey internedKey = new InternedKey(key);
        cache.put(key, internedKey);
        return internedKey;
    }

    @Override
    protected String getPreferenceName() {
        return name;
    }
}
