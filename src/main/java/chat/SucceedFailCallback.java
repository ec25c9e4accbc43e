/*
 * Callback with two outcomes, success or failure, carrying no data.
 */
package chat;

public interface SucceedFailCallback {

    void onSucceed();

    void onFailed();
}
