/*
 * Marker interface with a type parameter R and no methods.
 */
package solralia;

public interface Outcome<R> {
}
