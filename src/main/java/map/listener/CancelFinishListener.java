/*
 * Callback pair reporting that an operation was cancelled or finished.
 */
package map.listener;

public interface CancelFinishListener {
    void onCancel();

    void onFinish();
}
