/*
 * Declares an empty interface with no methods for types to implement.
 */
package app.context2;

public interface Marker {
}
