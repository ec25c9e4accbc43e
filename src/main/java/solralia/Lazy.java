/*
 * Single-method interface whose getValue returns a value of type T.
 */
package solralia;

public interface Lazy<T> {
    T getValue();
}
