/*
 * Empty generic interface; implementers only declare a type parameter.
 */
package app.threshold;

public interface Bounded<T> {
}
