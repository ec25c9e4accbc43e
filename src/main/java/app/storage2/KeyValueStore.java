/*
 * Storage contract of string keys mapped to untyped values, with lookup, key listing, per-key
 * removal or eviction, and bulk clearing.
 */
package app.storage2;

import java.util.List;
import java.util.Map;

public interface KeyValueStore {
    List<String> getKeys();

    void evict(String key);

    boolean containsKey(String key);

    Object get(String key);

    Map<String, Object> getAll();

    void remove(String key);

    void removeAll();

    void set(String key, Object value);
}
