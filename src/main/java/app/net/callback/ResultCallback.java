/*
 * Callback with a typed success value and a separate no-argument finish signal.
 */
package app.net.callback;

public interface ResultCallback<T> {

    void onSuccess(T t);

    void onFinish();

}
