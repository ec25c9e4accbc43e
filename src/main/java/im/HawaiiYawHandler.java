package im;

import com.didi.beatles.im.manager.IMManager;

import im2.IMUtils;

/**
 * The serving page's view of the chat with a passenger: whether chat is on, how many of the
 * session's messages are unread, and closing the session as read when the page is left.
 */
public final class HawaiiYawHandler {

    private HawaiiYawHandler() {
    }

    public static boolean isImEnabled() {
        return IMUtils.isEnabled();
    }

    /** The unread count that the chat engine gives at once for this business and passenger. */
    public static long getImMessageCount(int businessId, long passengerId) {
        final long[] count = {0};
        IMManager.getInstance().getUnreadMessageCount(IMUtils.generateSessionId(businessId, passengerId),
                unread -> count[0] = unread);
        return count[0];
    }

    /** Asks the chat listeners to refresh this passenger's session (its unread messages). */
    public static void refreshConversation(int businessId, long passengerId) {
        IMUtils.postSessionEvent(businessId, passengerId);
    }

    public static void markImRead(int businessId, long passengerId) {
        IMUtils.closeSession(businessId, passengerId);
    }
}
