package com.didi.beatles.im.manager;

import chat.SessionModel;
import chat.SessionListCallback;
import chat.SessionListCallback2;
import chat.ForbidCallback;
import chat.UnreadCountCallback;
import chat.BooleanCallback;
import chat.SysChatUnreadCallback;
import chat.SucceedFailCallback;
import chat.TextCallback;
import chat.UnreadInfoCallback;
import androidx.annotation.NonNull;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.module.entity.IMSession;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the plain stand-in for the messaging SDK's engine (see IMEngine): the chat sessions it
 * holds on this device, by id. The sessions' keys and states come from the messaging server, which
 * is not here, so a key finds no session, and what the engine does not hold is left undone.
 */
final class LocalSessionModel implements SessionModel {

    private final Map<Long, IMSession> sessions = new ConcurrentHashMap<>();
    private final List<SessionListCallback> listeners = new CopyOnWriteArrayList<>();

    /** The server knows sessions by their keys; none reaches this engine, so the answer is empty. */
    @Override
    public void loadSession(String sessionKey, SessionListCallback callback) {
        callback.onSessionLoad(Collections.<IMSession>emptyList());
    }

    /** The held session of the chat that the parameter names, else the session the page opened with. */
    @Override
    public void loadSessionsPage(int id, int id1, IMBusinessParam param, IMSession session, SessionListCallback callback) {
        IMSession held = param == null ? null : sessions.get(param.getSessionId());
        IMSession answer = held != null ? held : session;
        if (callback != null) {
            callback.onSessionLoad(answer == null ? Collections.<IMSession>emptyList() : Collections.singletonList(answer));
        }
    }

    @Override
    public void addSessionListener(SessionListCallback callback) {
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    @Override
    public void removeSessionListener(SessionListCallback callback) {
        listeners.remove(callback);
    }

    @Override
    public void saveSession(IMSession session) {
        if (session != null) {
            sessions.put(session.getSessionId(), session);
        }
    }

    @Override
    public IMSession findSession(long sessionId) {
        return sessions.get(sessionId);
    }

    /** Whether the driver may write in the held session; its listeners hear the change. */
    @Override
    public void updateSessionEnable(long sessionId, boolean enable, int input) {
        IMSession session = sessions.get(sessionId);
        if (session == null) {
            return;
        }
        session.setEnable(enable);
        for (SessionListCallback listener : listeners) {
            listener.onSessionStatusUpdate(Collections.singletonList(session));
        }
    }

    @Override
    public void loadSessions(long[] sessionIds, long[] ss, int id, SessionListCallback callback) {
    }

    @Override
    public void markSessionRead(long sessionId, boolean relay) {
    }

    @Override
    public void loadSessionById(long sessionId, SessionListCallback callback) {
    }

    @Override
    public void updateLastMessage(IMMessage msg) {
    }

    @Override
    public void saveSessions(List<IMSession> list) {
    }

    @Override
    public void sortSessions(int id, int i, Comparator<? super IMSession> comparator, SessionListCallback2 callback) {
    }

    @Override
    public void setSessionMuted(long sessionId, boolean mute, ForbidCallback callback) {
    }

    @Override
    public void queryUnread(@NonNull List<Long> list, UnreadCountCallback callback) {
    }

    @Override
    public void deleteSessions(long[] sessionIds) {
    }

    @Override
    public void registerUnreadListener(UnreadCountCallback callback) {
    }

    @Override
    public void loadUnreadCount(UnreadCountCallback callback) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void refreshSession(long sessionId) {
    }

    @Override
    public void syncSession(long sessionId) {
    }

    @Override
    public void queryUnreadCount(@NonNull List<Long> list, SysChatUnreadCallback callback) {
    }

    @Override
    public void queryFlag(int id, BooleanCallback callback) {
    }

    @Override
    public IMSession createOrGetSession(long sessionId, boolean relay, int id, String str, int id2) {
        return null;
    }

    @Override
    public void removeSessionById(long sessionId) {
    }

    @Override
    public void updateSessionStatus(long sessionId, int id) {
    }

    @Override
    public void updateMessagesBySession(Map<Long, ArrayList<IMMessage>> map) {
    }

    @Override
    public void updateSession(long sessionId, String str, int id, long l, long l1, int id2) {
    }

    @Override
    public void removeUnreadListener(UnreadCountCallback callback) {
    }

    @Override
    public void clearSessionUnread(long sessionId) {
    }

    @Override
    public void createSession(int id, long sessionId, long s, String str, int id1, SucceedFailCallback callback) {
    }

    @Override
    public void setSessionPinned(long sessionId, boolean pinned, TextCallback callback) {
    }

    @Override
    public IMSession buildSession(long sessionId, IMMessage msg, List<IMMessage> list) {
        return null;
    }

    @Override
    public boolean isSessionType(int id) {
        return false;
    }

    @Override
    public void queryUnreadInfo(long sessionId, UnreadInfoCallback callback) {
    }

    @Override
    public void setSessionSync(boolean relay, int id) {
    }

    @Override
    public void setSessionVisible(long sessionId, boolean relay, int id) {
    }

    @Override
    public void loadAllSessions(SessionListCallback callback) {
    }

    @Override
    public void release() {
    }

    @Override
    public void updateCommonWordGuide(long sessionId, boolean inserted) {
    }

    @Override
    public void exitSession(long sessionId) {
    }
}
