/*
 * Declares an empty generic callback type, parameterized by result type, that ResponseApi takes.
 */
package callback3;

public interface Callback2<T> {
}
