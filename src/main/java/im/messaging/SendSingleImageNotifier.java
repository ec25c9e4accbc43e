/*
 * On the sender's handler, gives the created messages to the send callback if one is present. It
 * then sets each message's content to the task's tag and its original path to the task's path, and
 * sends it with no send listener.
 */
package im.messaging;

import a2.SendCallback;

import com.didi.beatles.im.module.entity.IMMessage;

import java.util.List;

class SendSingleImageNotifier implements Runnable {
    final SendSingleImageTask task;


    SendSingleImageNotifier(SendSingleImageTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        SendCallback callback = this.task.callback;
        if (callback != null) {
            callback.onMessagesCreated(this.task.result);
        }
        for (IMMessage message : (List<IMMessage>) this.task.result) {
            message.setContent(this.task.tag);
            message.setOriginalPath(this.task.path);
            this.task.sender.sendMessage(message, this.task.param, this.task.session, null);
        }
    }
}
