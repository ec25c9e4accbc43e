/*
 * Single-method callback that hands one result of type T to its receiver.
 */
package app.config.remote;

public interface ResultCallback<T> {
    void onResult(T result);
}
