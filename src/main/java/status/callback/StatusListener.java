/*
 * Receives status changes, progress updates and error codes, each as an int.
 */
package status.callback;

public interface StatusListener {

    void onStatusChanged(int newStatus);

    void onProgressChanged(int progress);

    void onErrorCode(int errcode);
}
