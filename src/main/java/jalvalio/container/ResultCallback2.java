/*
 * Callback that hands a single result of type T back to the caller.
 */
package jalvalio.container;

public interface ResultCallback2<T> {
    void onResult(T result);
}
