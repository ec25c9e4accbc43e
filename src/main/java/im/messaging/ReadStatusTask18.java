/*
 * Posts a read-status request of kind 18 for one session and a list of message ids, attaching the
 * session's current read id, which falls back to 0 when the session model or session is missing.
 * The reply goes to the kind-18 callback, which takes its ids from the server's answer.
 */
package im.messaging;

import a2.SessionModel;

import com.didi.beatles.im.api.entity.IMReadStatusRequest;
import com.didi.beatles.im.manager.IMManager;
import com.didi.beatles.im.module.entity.IMSession;
import com.didi.beatles.im.net.IMHttpManager;

import java.util.List;

class ReadStatusTask18 implements Runnable {
    final MessageSender sender;
    final long sessionId;
    final List messageIds;

    ReadStatusTask18(MessageSender sender, long sessionId, List messageIds) {
        this.sender = sender;
        this.sessionId = sessionId;
        this.messageIds = messageIds;
    }

    @Override
    public void run() {
        SessionModel sessionModel = IMManager.getInstance().getSessionModel();
        long readId = 0;
        if (sessionModel != null) {
            IMSession session = sessionModel.getSession(this.sessionId);
            if (session != null) {
                readId = session.getReadId();
            }
        }
        IMReadStatusRequest request = new IMReadStatusRequest(18, this.sessionId, readId, this.messageIds);
        IMHttpManager.getInstance().performCommonPost(request, new ReadStatusCallback18(this));
    }
}
