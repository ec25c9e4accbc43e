/*
 * Abstract base for Logger2 implementations that holds a tag and an optional owning class. It also
 * offers a helper that copies maps.
 */
package logcore;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLogger implements Logger2 {

    protected String tag;
    protected Class<?> ownerClass;

    /**
     * Tag-only constructor; leaves ownerClass null.
     */
    public BaseLogger(String tag) {
        this(null, tag);
    }

    public BaseLogger(Class<?> ownerClass, String tag) {
        this.tag = tag;
        this.ownerClass = ownerClass;
    }

    /**
     * Returns null for null input, otherwise a new HashMap with the same entries, so later puts or
     * removes on the caller's map do not change the copy.
     */
    protected static Map<?, ?> copyMap(Map<?, ?> original) {
        if (original == null) {
            return null;
        }
        return new HashMap<>(original);
    }
}
