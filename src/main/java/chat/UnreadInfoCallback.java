/*
 * Callback that receives an unread count together with a second int named from.
 */
package chat;

public interface UnreadInfoCallback {
    void onUnreadInfo(int unread, int from);
}
