/*
 * Callback interface that delivers a single int through onValue.
 */
package util.callback;

public interface ValueCallback {
    void onValue(int value);
}
