/*
 * Builds one outgoing image message per local media item, stores each in the message table and
 * adds it to the shared result list. It then posts a notifier that reports and sends the messages
 * on the sender's handler thread. A database error gives that message status 300 and marks it
 * failed, but it is still added to the list, so the callback receives a message for every item.
 */
package im.messaging;

import a2.SendCallback;

import com.didi.beatles.im.db.dao.MessageDao;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.module.entity.IMSession;
import com.didi.beatles.im.picture.entity.IMLocalMedia;
import com.didi.beatles.im.utils.IdGenerator;
import com.didi.beatles.im.utils.IMLog;

import java.util.List;

class SendImagesTask implements Runnable {
    final MessageSender sender;
    final List images;
    final IMSession session;
    final long time;
    final IMBusinessParam param;
    final MessageDao dao;
    final List messages;
    final SendCallback callback;

    SendImagesTask(MessageSender sender, List images, IMSession session, long time, IMBusinessParam param, MessageDao dao, List messages, SendCallback callback) {
        this.sender = sender;
        this.images = images;
        this.session = session;
        this.time = time;
        this.param = param;
        this.dao = dao;
        this.messages = messages;
        this.callback = callback;
    }

    @Override
    public void run() {
        List list = this.images;
        // With a null image list the notifier is still posted, and the result list stays as it was
        // passed in.
        if (list != null) {
            for (IMLocalMedia image : (List<IMLocalMedia>) list) {
                IMMessage message = new IMMessage(196608);
                message.isSelf = true;
                message.setFilePath(image.getCompressPath());
                message.setWidth(image.getWidth());
                message.setHeight(image.getHeight());
                message.setFileSize((int) image.getSize());
                message.setSessionId(this.session.getSessionId());
                message.setStatus(100);
                message.setCreateTime(System.currentTimeMillis());
                message.setRead(true);
                // The value passed in as time is recorded as the sender uid.
                message.setSenderUid(this.time);
                message.setProductId(this.param.getProductId());
                message.setOrderId(this.param.getOrderId());
                // Each message gets a fresh id from the generator, which is combined with the
                // session id to form its unique id.
                long msgId = IdGenerator.getInstance().nextId();
                message.setUniqueId(this.session.getSessionId(), msgId);
                message.setSessionType(this.session.getSessionType());
                try {
                    this.dao.insertOrReplace(message.toEntity());
                } catch (Exception e) {
                    message.setStatus(300);
                    IMLog.d("IMM", "database error while send image");
                    this.sender.markSendFailed(message, "发图片消息插入数据库失败");
                }
                this.messages.add(message);
            }
        }
        this.sender.handler.post(new SendImagesNotifier(this));
    }
}
