package chat;

import androidx.annotation.NonNull;

import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.module.entity.IMSession;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Session list management: loading, unread counts, pinning, muting and listener registration.
 * Results are delivered asynchronously through callbacks.
 */
public interface SessionModel {
    void loadSessions(long[] sessionIds, long[] ss, int id, SessionListCallback callback);
    void markSessionRead(long sessionId, boolean relay);
    void loadSessionById(long sessionId, SessionListCallback callback);
    void updateLastMessage(IMMessage msg);
    void saveSessions(List<IMSession> list);
    IMSession findSession(long sessionId);
    void sortSessions(int id, int i, Comparator<? super IMSession> comparator, SessionListCallback2 callback);
    void setSessionMuted(long sessionId, boolean mute, ForbidCallback callback);
    /**
     * The id list must not be null; an empty list is still a valid argument.
     */
    void queryUnread(@NonNull List<Long> list, UnreadCountCallback callback);
    void deleteSessions(long[] sessionIds);
    /**
     * Pair each registration with removeUnreadListener so the callback is not kept after use.
     */
    void registerUnreadListener(UnreadCountCallback callback);
    void loadUnreadCount(UnreadCountCallback callback);
    void loadSessionsPage(int id, int id1, IMBusinessParam param, IMSession session, SessionListCallback callback);
    void clear();
    void refreshSession(long sessionId);
    void syncSession(long sessionId);
    /**
     * Same non-null rule for the list as queryUnread, but the result comes back as a system-chat
     * unread count.
     */
    void queryUnreadCount(@NonNull List<Long> list, SysChatUnreadCallback callback);
    void queryFlag(int id, BooleanCallback callback);
    /**
     * Returns a session, creating one when none matches the id.
     */
    IMSession createOrGetSession(long sessionId, boolean relay, int id, String str, int id2);
    void addSessionListener(SessionListCallback callback);
    void removeSessionById(long sessionId);
    void updateSessionStatus(long sessionId, int id);
    void updateMessagesBySession(Map<Long, ArrayList<IMMessage>> map);
    void updateSession(long sessionId, String str, int id, long l, long l1, int id2);
    void saveSession(IMSession session);
    void removeUnreadListener(UnreadCountCallback callback);
    void clearSessionUnread(long sessionId);
    void createSession(int id, long sessionId, long s, String str, int id1, SucceedFailCallback callback);
    void setSessionPinned(long sessionId, boolean pinned, TextCallback callback);
    IMSession buildSession(long sessionId, IMMessage msg, List<IMMessage> list);
    boolean isSessionType(int id);
    void queryUnreadInfo(long sessionId, UnreadInfoCallback callback);
    void setSessionSync(boolean relay, int id);
    void setSessionVisible(long sessionId, boolean relay, int id);
    void loadAllSessions(SessionListCallback callback);
    /** Lets go of the session that a page kept open while it showed. */
    void release();
    /** Loads the session that the messaging server knows by this key. */
    void loadSession(String sessionKey, SessionListCallback callback);
    void removeSessionListener(SessionListCallback callback);
    /** Whether the driver may write in the session, and the server's input mode for it. */
    void updateSessionEnable(long sessionId, boolean enable, int input);
    /** Marks that the session showed the offer to keep a message as a common word. */
    void updateCommonWordGuide(long sessionId, boolean inserted);
    /** The page of the session closes. */
    void exitSession(long sessionId);
}
