/*
 * Completes the upload stage of a gift send. On success the server's resource key replaces the
 * message content, the stored row is updated, the message is sent through the sender with the
 * task's business parameters, and the local file is deleted. A null response or an IO failure goes
 * to the sender's upload-failure handler. IO failures and server error codes are also reported
 * with the session, message type, business id and the label "gift".
 */
package im.messaging;

import a2.MessageListener;

import com.didi.beatles.im.api.entity.GiftUploadResponse;
import com.didi.beatles.im.db.dao.MessageDao;
import com.didi.beatles.im.net.IMNetCallback;

import java.io.IOException;

import u1.FileCleaner;

class GiftUploadCallback extends IMNetCallback<GiftUploadResponse> {
    final GiftSendTask task;
    final MessageListener listener;
    final String tag;
    final MessageDao dao;

    GiftUploadCallback(GiftSendTask task, MessageListener listener, String tag, MessageDao dao) {
        this.task = task;
        this.listener = listener;
        this.tag = tag;
        this.dao = dao;
    }

    @Override
    public void success(GiftUploadResponse response) {
        if (response == null) {
            this.task.sender.handleUploadFailure(this.listener, this.task.message, null, this.task.session, this.tag, this.task.listener);
            return;
        }
        this.task.message.setContent(response.resource_key);
        this.dao.update(this.task.message.toEntity());
        this.task.sender.sendMessage(this.task.message, this.task.param, this.task.session, this.task.listener);
        // The local file is removed after the send call, once the message content holds the
        // uploaded resource key.
        FileCleaner.delete(this.task.message.getFilePath());
    }

    @Override
    public void failure(IOException e) {
        this.task.sender.handleUploadFailure(this.listener, this.task.message, null, this.task.session, this.tag, this.task.listener);
        // IO failures are reported with error code 1 and the exception's message.
        this.task.sender.reportSendFailure(this.task.session.getSessionId(), this.task.message.getMessageType(), this.task.param.getBusinessId(), "gift", 1, e.getMessage());
    }

    @Override
    public void failureForErrorInfo(int errno, String error) {
        this.task.sender.reportSendFailure(this.task.session.getSessionId(), this.task.message.getMessageType(), this.task.param.getBusinessId(), "gift", errno, error);
    }
}
