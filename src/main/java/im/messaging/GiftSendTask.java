/*
 * Runs the first stage of sending a gift. It stores the message in the owner's message table, then
 * uploads the message's local file and passes the result to an upload callback. A database error
 * marks the message failed through the sender and returns before any upload. The listener
 * registered for the session id is looked up here and carried into the callback.
 */
package im.messaging;

import a2.MessageListener;
import a2.SendMessageListener;

import com.didi.beatles.im.db.dao.MessageDao;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.module.entity.IMSession;
import com.didi.beatles.im.net.IMHttpManager;
import com.didi.beatles.im.utils.IMLog;

import l2.ColorUtils2;

class GiftSendTask implements Runnable {
    final MessageSender sender;
    final IMMessage message;
    final IMSession session;
    final SendMessageListener listener;
    final IMBusinessParam param;

    GiftSendTask(MessageSender sender, IMMessage message, IMSession session, SendMessageListener listener, IMBusinessParam param) {
        this.sender = sender;
        this.message = message;
        this.session = session;
        this.listener = listener;
        this.param = param;
    }

    @Override
    public void run() {
        MessageDao messageDao;
        try {
            messageDao = this.sender.database.getMessageDao(this.message.getOwnerUid());
            messageDao.insertOrReplace(this.message.toEntity());
        } catch (Exception e) {
            IMLog.d("IMM", "database error while sendmsg!");
            this.sender.markSendFailed(this.message, "发语音消息插入数据库失败");
            return;
        }
        MessageListener messageListener = (MessageListener) this.sender.listeners.get(this.session.getSessionId());
        // The tag comes from a resource lookup and is handed to the callback for its
        // upload-failure path.
        String tag = ColorUtils2.getString(2131823847);
        IMHttpManager.getInstance().upLoadFile(this.message.getFilePath(), new GiftUploadCallback(this, messageListener, tag, messageDao));
    }
}
