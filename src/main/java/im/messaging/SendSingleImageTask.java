/*
 * Builds one outgoing image message from a path and a known width and height. It stores the
 * message in the message table, adds it to the shared result list and posts a notifier to finish
 * on the sender's handler. Unlike the multi-image task, it sets no file size, and the notifier
 * fills in the content and original path before sending. A database error gives the message status
 * 300, but it is still added and posted.
 */
package im.messaging;

import a2.SendCallback;

import com.didi.beatles.im.db.dao.MessageDao;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.module.entity.IMSession;
import com.didi.beatles.im.utils.IdGenerator;
import com.didi.beatles.im.utils.IMLog;

import java.util.List;

class SendSingleImageTask implements Runnable {
    final MessageSender sender;
    final String path;
    final int width;
    final int height;
    final IMSession session;
    final long time;
    final IMBusinessParam param;
    final MessageDao dao;
    final List result;
    final SendCallback callback;
    final String tag;


    SendSingleImageTask(MessageSender sender, String path, int width, int height, IMSession session, long time, IMBusinessParam param, MessageDao dao, List result, SendCallback callback, String tag) {
        this.sender = sender;
        this.path = path;
        this.width = width;
        this.height = height;
        this.session = session;
        this.time = time;
        this.param = param;
        this.dao = dao;
        this.result = result;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        IMMessage message = new IMMessage(196608);
        message.isSelf = true;
        message.setFilePath(this.path);
        message.setWidth(this.width);
        message.setHeight(this.height);
        message.setSessionId(this.session.getSessionId());
        message.setStatus(100);
        message.setCreateTime(System.currentTimeMillis());
        message.setRead(true);
        // The value passed in as time is recorded as the sender uid.
        message.setSenderUid(this.time);
        message.setProductId(this.param.getProductId());
        message.setOrderId(this.param.getOrderId());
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
        // The message is added before the post, so the notifier finds it in the result list on the
        // handler thread.
        this.result.add(message);
        this.sender.handler.post(new SendSingleImageNotifier(this));
    }
}
