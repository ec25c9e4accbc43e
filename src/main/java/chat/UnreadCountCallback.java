/*
 * Callback that receives one int; the session model uses it for unread counts.
 */
package chat;

public interface UnreadCountCallback {
    void unReadCount(int i);
}
