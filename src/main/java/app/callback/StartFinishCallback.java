/*
 * Callback pair marking when an operation starts and when it finishes.
 */
package app.callback;

public interface StartFinishCallback {
    void onStart();

    void onFinish();
}
