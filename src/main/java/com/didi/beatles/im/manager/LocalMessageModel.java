package com.didi.beatles.im.manager;

import chat.IMMessageModel;
import chat.MessageListener;
import chat.MessageListenerAdapter;
import chat.HistoryMessageCallback;
import chat.MessageListCallback;
import chat.ResultCallback2;
import chat.SendMessageListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback;
import com.didi.beatles.im.access.msg.IMMessageFilter;
import com.didi.beatles.im.api.entity.IMBaseResponse;
import com.didi.beatles.im.api.entity.IMComplainMsgInfo;
import com.didi.beatles.im.api.entity.IMComplainSubmitData;
import com.didi.beatles.im.api.entity.IMComplainTypeResponse;
import com.didi.beatles.im.api.entity.IMDetailBody;
import com.didi.beatles.im.api.entity.IMLocationEntity;
import com.didi.beatles.im.api.entity.IMMessageDown;
import com.didi.beatles.im.db.entity.IMMessageDaoEntity;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.module.entity.IMSession;
import com.didi.beatles.im.net.IMNetCallback;
import com.didi.beatles.im.picture.entity.IMLocalMedia;
import com.didi.beatles.im.plugin.IMPluginDBSearchCallBack;
import download.DownloadCallback;
import im.core2.AppInfoHelper;
import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the plain stand-in for the messaging SDK's engine (see IMEngine): the messages it keeps
 * on this device, by session, oldest first, and the page that listens to each session. No server
 * is here: a text the driver sends is kept as failed; syncing and reports are left undone.
 */
final class LocalMessageModel implements IMMessageModel {

    private final Map<Long, List<IMMessage>> messages = new ConcurrentHashMap<>();
    private final Map<Long, MessageListener> listeners = new ConcurrentHashMap<>();

    /**
     * A page of the session's kept messages to the given listener, else the session's: for new
     * messages those after startMsgId, else the latest count before it (before none: the latest).
     */
    @Override
    public void syncMessages(long sessionId, long startMsgId, int count, boolean includeDeleted, boolean asc, MessageListener listener, int minMsgId, int maxMsgId) {
        MessageListener target = listener != null ? listener : listeners.get(sessionId);
        if (target == null) {
            return;
        }
        List<IMMessage> page = new ArrayList<>();
        List<IMMessage> kept = messages.get(sessionId);
        if (kept != null) {
            synchronized (kept) {
                if (includeDeleted) {
                    for (IMMessage message : kept) {
                        if (message.getMsgId() > startMsgId && page.size() < count) {
                            page.add(message);
                        }
                    }
                } else {
                    for (int i = kept.size() - 1; i >= 0 && page.size() < count; i--) {
                        IMMessage message = kept.get(i);
                        if (startMsgId <= 0 || message.getMsgId() < startMsgId) {
                            page.add(0, message);
                        }
                    }
                }
            }
        }
        target.onHistoryMessageLoad(page, includeDeleted);
    }

    /**
     * Keeps a message in its session, in the order of the message ids; a server id is kept once.
     * Messages made on this device have none: they are the newest, and go last.
     */
    @Override
    public void insertMessage(IMMessage msg) {
        if (msg == null) {
            return;
        }
        List<IMMessage> kept = messages.get(msg.getSessionId());
        if (kept == null) {
            kept = new ArrayList<>();
            List<IMMessage> earlier = messages.putIfAbsent(msg.getSessionId(), kept);
            if (earlier != null) {
                kept = earlier;
            }
        }
        synchronized (kept) {
            int at = kept.size();
            while (msg.getMsgId() != 0 && at > 0 && kept.get(at - 1).getMsgId() >= msg.getMsgId()) {
                if (msg.getMsgId() != 0 && kept.get(at - 1).getMsgId() == msg.getMsgId()) {
                    return;
                }
                at--;
            }
            kept.add(at, msg);
        }
    }

    @Override
    public void addMessageListener(MessageListener listener, long sessionId) {
        if (listener != null) {
            listeners.put(sessionId, listener);
        }
    }

    @Override
    public void removeMessageListener(long sessionId) {
        listeners.remove(sessionId);
    }

    @Override
    public void loadHistoryMessages(long sessionId, int count, HistoryMessageCallback callback) {
    }

    @Override
    public void queryMessagesBefore(IMMessage msg, long sessionId, MessageListener listener) {
    }

    @Override
    public void queryByFilters(Collection<IMMessageFilter> collection, MessageListener listener) {
    }

    @Override
    public void downloadMedia(long messageId, long id, String name, DownloadCallback callback) {
    }

    @Override
    public void requestUpload(String name, long id, long size, MessageListenerAdapter adapter) {
    }

    @Override
    public void searchMessages(long id, long ssId, int id2, IMPluginDBSearchCallBack.SEARCHMODE mode, IMPluginDBSearchCallBack callback) {
    }

    @Override
    public void queryTotalUnread(ResultCallback2 callback) {
    }

    @Override
    public void markMessagesRead(long id, boolean relay, List<Long> list, boolean flag) {
    }

    @Override
    public void sendMediaMessages(List<IMLocalMedia> list, IMBusinessParam param, IMSession session, MessageListCallback callback) {
    }

    @Override
    public void deleteSessionMessages(int id, IMBusinessParam param, IMSession session) {
    }

    @Override
    public void deleteMessagesByType(int msgId, long ssId) {
    }

    @Override
    public void deleteMessageById(long id) {
    }

    @Override
    public void deleteMessage(IMMessage msg) {
    }

    /** No messaging server takes the report here: it fails. */
    @Override
    public void submitComplaint(IMComplainSubmitData data, String s, List<Integer> list, List<IMComplainMsgInfo> list2, IMNetCallback<IMBaseResponse> callback) {
        callback.failure(new IOException("no messaging server"));
    }

    /** No messaging server hands the complaint types here: the query fails. */
    @Override
    public void queryComplainTypes(IMBusinessParam param, IMNetCallback<IMComplainTypeResponse> callback) {
        callback.failure(new IOException("no messaging server"));
    }

    @Override
    public IMMessage createMessage(int msgId, String ss, String ssId, int id, IMBusinessParam param, IMSession session, @Nullable SendMessageListener listener) {
        return null;
    }

    /**
     * A text sent from outside the chat page (the engine's sendTextMessage): kept in its chat as the
     * page's texts are; the callback hears that it did not go out.
     */
    @Override
    public void sendTextWithCallback(@NonNull String ss, IMBusinessParam param, IMSession session, IMAccessSendMessageCallback callback) {
        if (param != null || session != null) {
            createTextMessage(ss, 65536, param, session, null, 0, null);
        }
        callback.onSendStatusChanged(IMEngine.SEND_FAILED, "no messaging server", null);
    }

    @Override
    public void recallMessages(long id, List<Long> list) {
    }

    @Override
    public void retrySendMessage(IMMessage msg) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void saveExtraJson(long id, JSONArray array) {
    }

    @Override
    public void unregisterListener(MessageListener listener, long msg_id) {
    }

    @Override
    public void updateMessageStatus(int status, long id, int i) {
    }

    @Override
    public void updateContent(long id, String ss) {
    }

    @Override
    public IMMessage sendNewMessage(IMMessage msg, IMBusinessParam param, IMSession session, SendMessageListener listener) {
        return null;
    }

    @Override
    public void clearAll() {
    }

    @Override
    public void handleDownMessages(List<IMMessageDown> list) {
    }

    @Override
    public IMMessage createLocationMessage(IMLocationEntity entity, int id, IMBusinessParam param, IMSession session) {
        return null;
    }

    @Override
    public IMMessage createMediaMessage(String ss, int id, IMBusinessParam param, IMSession session, Object obj, int i, long l, SendMessageListener listener) {
        return null;
    }

    @Override
    public IMMessage sendPlainMessage(String ss, int id, IMBusinessParam param, IMSession session, SendMessageListener listener) {
        return null;
    }

    /**
     * The driver's text of this type in the page's session (else the parameter's), kept on this
     * device. No messaging server takes it, so it stands as failed (300, as the engine marks a send
     * that did not go out).
     */
    @Override
    public IMMessage createTextMessage(String ss, int id, IMBusinessParam param, IMSession session, Object obj, int i, SendMessageListener listener) {
        IMMessageDaoEntity entity = new IMMessageDaoEntity();
        entity.setText_content(ss);
        entity.setType(id);
        entity.setStatus(300);
        entity.setSession_id(session != null ? session.getSessionId() : param.getSessionId());
        IMMessage message = new IMMessage(entity);
        message.updateId(message.getSessionId(), AppInfoHelper.getUid());
        insertMessage(message);
        return message;
    }

    @Override
    public IMMessage createCustomMessage(String ss1, String ss, String ssId, String id1, IMBusinessParam param, IMSession session) {
        return null;
    }

    @Override
    public void markDeleted(long id, List<Long> msgIds) {
    }

    @Override
    public IMMessage resendMessage(IMMessage msg, IMBusinessParam param, IMSession session, SendMessageListener listener) {
        return null;
    }

    @Override
    public void sendFileMessage(@NonNull String ss, @NonNull String ss1, int id, int i, IMBusinessParam param, IMSession session, MessageListCallback callback) {
    }

    @Override
    public void attachMessageListener(IMMessage msg, MessageListener listener) {
    }

    @Override
    public void updateLocalPath(long id, String path) {
    }

    @Override
    public IMMessage prepareMessage(IMMessage msg, IMBusinessParam param, IMSession session) {
        return null;
    }

    @Override
    public void syncMessages(int chatType, long startMsgId, int count) {
    }

    @Override
    public void updateReadStatus(long sessionId, List<Long> uniqMsgIds) {
    }

    @Override
    public void requestReadStatus(long sessionId, List<Long> uniqMsgIds) {
    }

    @Override
    public void handleInputDisabled(long sessionId) {
    }

    @Override
    public void sendQuickAction(int type, IMBusinessParam param, IMSession session) {
    }

    @Override
    public void release() {
    }

    @Override
    public void sendDetailMessage(int id, int i, int i1, String s, int i2, IMDetailBody body, int i3, IMBusinessParam param, MessageListener listener) {
    }

    @Override
    public void sendBatchMessages(Collection<IMMessage> collection, MessageListener listener) {
    }

    @Override
    public void removeSession(long msgId) {
    }
}
