/*
 * Predicate interface that tests one object and returns a boolean.
 */
package router.functional;

public interface Matcher2<T> {
    boolean match(T object);
}
