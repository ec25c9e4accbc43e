/*
 * Store of objects keyed by long id, with caller-typed get and remove.
 */
package lifecycle.cache;

public interface ObjectStore {
    <T> T remove(long id);

    void put(long id, Object object);

    <T> T get(long id);
}
