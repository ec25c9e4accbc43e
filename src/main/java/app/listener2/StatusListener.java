/*
 * Receives integer status updates and error codes through two separate callbacks.
 */
package app.listener2;

public interface StatusListener {
    void onStatus(int status);
    void onError(int error);
}
