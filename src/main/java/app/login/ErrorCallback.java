/*
 * Callbacks for success, or for an error number with its message.
 */
package app.login;

public interface ErrorCallback {
    void onError(int errNo, String errMsg);
    void onSuccess();
}
