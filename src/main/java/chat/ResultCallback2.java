/*
 * Callback with one int result; the message model's queryTotalUnread uses it.
 */
package chat;

public interface ResultCallback2 {
    void onResult(int i);
}
