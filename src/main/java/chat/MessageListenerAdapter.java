package chat;

import com.didi.beatles.im.api.entity.IMSendMessageResponse;
import com.didi.beatles.im.module.entity.IMMessage;

import java.util.List;

/**
 * Empty implementations, so subclasses can override only the events they need (as
 * SessionListenerAdapter does for sessions).
 */
public class MessageListenerAdapter implements MessageListener {

    @Override
    public void onHistoryMessageLoad(List<IMMessage> list, boolean b) {
    }

    @Override
    public void onReadStatusChange(List<IMMessage> list, boolean b) {
    }

    @Override
    public void onSendStatusChanged(IMMessage msg, int id, IMSendMessageResponse response) {
    }

    @Override
    public void onSendStatusChangedNotInsertDb(IMMessage msg, int id, IMSendMessageResponse response) {
    }

    @Override
    public void onReceive(String recom) {
    }

    /** No session of its own: 0. */
    @Override
    public long getSid() {
        return 0L;
    }

    @Override
    public void onReceive(List<IMMessage> list) {
    }
}
