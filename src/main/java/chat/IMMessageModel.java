/*
 * Contract of the chat's message layer: making, sending, resending, syncing, querying, deleting
 * and updating messages, plus media transfer and complaints. Most calls place a message by an
 * IMBusinessParam and an IMSession. They report back through this package's callbacks instead of
 * return values, though several create and send methods also return the IMMessage they work on.
 * Message listeners are bound to a session id, and that id is also the key for removing them.
 */
package chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback;
import com.didi.beatles.im.access.msg.IMMessageFilter;
import com.didi.beatles.im.api.entity.IMBaseResponse;
import com.didi.beatles.im.api.entity.IMComplainMsgInfo;
import com.didi.beatles.im.api.entity.IMComplainSubmitData;
import com.didi.beatles.im.api.entity.IMComplainTypeResponse;
import com.didi.beatles.im.api.entity.IMDetailBody;
import com.didi.beatles.im.api.entity.IMLocationEntity;
import com.didi.beatles.im.api.entity.IMMessageDown;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.module.entity.IMSession;
import com.didi.beatles.im.net.IMNetCallback;
import com.didi.beatles.im.picture.entity.IMLocalMedia;
import com.didi.beatles.im.plugin.IMPluginDBSearchCallBack;

import download.DownloadCallback;

import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public interface IMMessageModel {
    /**
     * This overload takes id bounds and ordering flags for one session. The shorter syncMessages
     * further down takes a chat type instead.
     */
    void syncMessages(long sessionId, long startMsgId, int count, boolean includeDeleted, boolean asc, MessageListener listener, int minMsgId, int maxMsgId);
    void loadHistoryMessages(long sessionId, int count, HistoryMessageCallback callback);
    void queryMessagesBefore(IMMessage msg, long sessionId, MessageListener listener);
    /**
     * Filters come as a collection, and matching messages are delivered through the listener, not
     * returned.
     */
    void queryByFilters(Collection<IMMessageFilter> collection, MessageListener listener);
    /**
     * The outcome goes to the DownloadCallback, not to a return value.
     */
    void downloadMedia(long messageId, long id, String name, DownloadCallback callback);
    void requestUpload(String name, long id, long size, MessageListenerAdapter adapter);
    void searchMessages(long id, long ssId, int id2, IMPluginDBSearchCallBack.SEARCHMODE mode, IMPluginDBSearchCallBack callback);
    /**
     * The total comes back as a single int through ResultCallback2.
     */
    void queryTotalUnread(ResultCallback2 callback);
    void markMessagesRead(long id, boolean relay, List<Long> list, boolean flag);
    /**
     * The created messages come back together as one list through MessageListCallback.
     */
    void sendMediaMessages(List<IMLocalMedia> list, IMBusinessParam param, IMSession session, MessageListCallback callback);
    void deleteSessionMessages(int id, IMBusinessParam param, IMSession session);
    void deleteMessagesByType(int msgId, long ssId);
    void deleteMessageById(long id);
    void deleteMessage(IMMessage msg);
    /**
     * The network reply arrives through IMNetCallback, typed as IMBaseResponse.
     */
    void submitComplaint(IMComplainSubmitData data, String s, List<Integer> list, List<IMComplainMsgInfo> list2, IMNetCallback<IMBaseResponse> callback);
    void queryComplainTypes(IMBusinessParam param, IMNetCallback<IMComplainTypeResponse> callback);
    /**
     * The listener is nullable, so a caller may create a message without watching its send
     * outcome.
     */
    IMMessage createMessage(int msgId, String ss, String ssId, int id, IMBusinessParam param, IMSession session, @Nullable SendMessageListener listener);
    /**
     * The text must not be null. The outcome goes to an access-layer callback instead of a
     * SendMessageListener.
     */
    void sendTextWithCallback(@NonNull String ss, IMBusinessParam param, IMSession session, IMAccessSendMessageCallback callback);
    void recallMessages(long id, List<Long> list);
    void retrySendMessage(IMMessage msg);
    void reset();
    void saveExtraJson(long id, JSONArray array);
    /**
     * Takes both the listener and an id, unlike removeMessageListener, which removes by session id
     * alone.
     */
    void unregisterListener(MessageListener listener, long msg_id);
    void updateMessageStatus(int status, long id, int i);
    void updateContent(long id, String ss);
    /**
     * Returns the message object, and also reports the send outcome to the listener's onSuccess or
     * onError.
     */
    IMMessage sendNewMessage(IMMessage msg, IMBusinessParam param, IMSession session, SendMessageListener listener);
    void clearAll();
    void handleDownMessages(List<IMMessageDown> list);
    IMMessage createLocationMessage(IMLocationEntity entity, int id, IMBusinessParam param, IMSession session);
    IMMessage createMediaMessage(String ss, int id, IMBusinessParam param, IMSession session, Object obj, int i, long l, SendMessageListener listener);
    IMMessage sendPlainMessage(String ss, int id, IMBusinessParam param, IMSession session, SendMessageListener listener);
    IMMessage createTextMessage(String ss, int id, IMBusinessParam param, IMSession session, Object obj, int i, SendMessageListener listener);
    IMMessage createCustomMessage(String ss1, String ss, String ssId, String id1, IMBusinessParam param, IMSession session);
    void markDeleted(long id, List<Long> msgIds);
    /**
     * Like sendNewMessage, it returns the message and reports success or error through the
     * SendMessageListener.
     */
    IMMessage resendMessage(IMMessage msg, IMBusinessParam param, IMSession session, SendMessageListener listener);
    /**
     * Both strings are non-null. The resulting messages arrive as a list through
     * MessageListCallback.
     */
    void sendFileMessage(@NonNull String ss, @NonNull String ss1, int id, int i, IMBusinessParam param, IMSession session, MessageListCallback callback);
    void attachMessageListener(IMMessage msg, MessageListener listener);
    void updateLocalPath(long id, String path);
    IMMessage prepareMessage(IMMessage msg, IMBusinessParam param, IMSession session);
    /** Starts the messages of a chat type coming in, from a message id on, count at a time. */
    void syncMessages(int chatType, long startMsgId, int count);
    /** Registration of the listener of one session's messages; removed by the session's id. */
    void addMessageListener(MessageListener listener, long sessionId);
    /**
     * Removal needs only the session id, the same key that addMessageListener takes.
     */
    void removeMessageListener(long sessionId);
    /** Keeps a message made on this device, such as a local notice. */
    void insertMessage(IMMessage msg);
    /** Tells the server that the driver read these messages (by their unique ids). */
    void updateReadStatus(long sessionId, List<Long> uniqMsgIds);
    /** Asks the server whether the peer read these messages; the answer comes to the session's listener. */
    void requestReadStatus(long sessionId, List<Long> uniqMsgIds);
    /** A session whose input the server closed. */
    void handleInputDisabled(long sessionId);
    void sendQuickAction(int type, IMBusinessParam param, IMSession session);
    /** Lets go of what the model holds for the page that closes. */
    void release();
    /**
     * Unlike most send methods here, it takes no IMSession; the detail body and the listener carry
     * the rest.
     */
    void sendDetailMessage(int id, int i, int i1, String s, int i2, IMDetailBody body, int i3, IMBusinessParam param, MessageListener listener);
    /**
     * Sends many messages at once, with one MessageListener for the whole batch.
     */
    void sendBatchMessages(Collection<IMMessage> collection, MessageListener listener);
    void removeSession(long msgId);

}
