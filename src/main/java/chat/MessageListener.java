package chat;

import com.didi.beatles.im.api.entity.IMSendMessageResponse;
import com.didi.beatles.im.module.entity.IMMessage;

import java.util.List;

/**
 * Extends history loading with receive, read-status and send-status events.
 */
public interface MessageListener extends HistoryMessageCallback {
    void onReadStatusChange(List<IMMessage> list, boolean b);
    void onSendStatusChanged(IMMessage msg, int id, IMSendMessageResponse response);
    /**
     * Same event as onSendStatusChanged, reported without a database write.
     */
    void onSendStatusChangedNotInsertDb(IMMessage msg, int id, IMSendMessageResponse response);
    void onReceive(List<IMMessage> list);
    /** The reply that the server suggests after the driver's last message. */
    void onReceive(String recom);
    /** The session whose messages this listener hears. */
    long getSid();
}
