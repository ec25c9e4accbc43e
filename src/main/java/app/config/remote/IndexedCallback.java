/*
 * Callback that delivers a result of type T together with an integer index.
 */
package app.config.remote;

public interface IndexedCallback<T> {
    void onIndexedResult(int index, T result);
}
