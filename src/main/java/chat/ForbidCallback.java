/*
 * Callback with two outcomes: a text result, or bare success with no data.
 */
package chat;

public interface ForbidCallback {
    void onTextResult(String ss);

    void onSucceed();
}
