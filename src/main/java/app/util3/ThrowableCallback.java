/*
 * Callback receiving a Throwable when an operation fails.
 */
package app.util3;

public interface ThrowableCallback {
    void onError(Throwable error);
}
