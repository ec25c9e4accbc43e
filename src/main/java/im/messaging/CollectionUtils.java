/*
 * Collection helpers that group, filter, map and index a collection through small single-method
 * callback interfaces. Each helper returns a new mutable container, which is empty when the source
 * is null or empty or the callback is null, so callers never receive null.
 */
package im.messaging;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

    /**
     * Values keep their input order inside each group, and a null key is allowed because HashMap
     * accepts it. Example: grouping [a1, b1, a2] by first letter gives a→[a1, a2] and b→[b1].
     */
    public static <K, V> Map<K, Collection<V>> groupBy(Collection<V> data, KeyExtractor<K, V> extractor) {
        Map<K, Collection<V>> groups = new HashMap<>();
        if (data == null || data.size() == 0 || extractor == null) {
            return groups;
        }

        for (V value : data) {
            K key = extractor.keyOf(value);
            Collection<V> group = groups.get(key);
            if (group == null) {
                group = new LinkedList<>();
                groups.put(key, group);
            }
            group.add(value);
        }
        return groups;
    }

    public static <T> Collection<T> filter(Collection<T> source, final Predicate<T> predicate) {
        List<T> result = new LinkedList<>();
        if (source == null || source.size() == 0 || predicate == null) {
            return result;
        }
        for (T item : source) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }
    
    public static <V, N> Collection<N> mapAll(Collection<V> source, Transformer<V, N> transformer) {
        List<N> results = new LinkedList<>();
        if (source == null || source.size() == 0 || transformer == null) {
            return results;
        }
        for (V value : source) {
            N mapped = transformer.apply(value);
            results.add(mapped);
        }
        return results;
    }


    /**
     * Source elements become the keys and their transformed values the map values; equal elements
     * collapse into one entry, and the later transform wins.
     */
    public static <V, N> Map<V, N> toMap(Collection<V> source, Transformer<V, N> transformer) {
        Map<V, N> result = new HashMap<>();
        if (source == null || source.size() == 0 || transformer == null) {
            return result;
        }
        for (V value : source) {
            N mapped = transformer.apply(value);
            result.put(value, mapped);
        }
        return result;
    }

    public interface KeyExtractor<K, V> {
        K keyOf(V element);
    }
    public interface Predicate<T> {
        boolean test(T element);
    }
    
    public interface Transformer<V, N> {
        N apply(V element);
    }

}
