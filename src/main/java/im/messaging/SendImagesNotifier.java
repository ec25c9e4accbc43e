/*
 * Runs on the sender's handler after the image messages are built. It first gives the whole list
 * to the send callback, if there is one, then sends each message as an image through the sender in
 * list order.
 */
package im.messaging;

import a2.SendCallback;

import com.didi.beatles.im.module.entity.IMMessage;

import java.util.List;

class SendImagesNotifier implements Runnable {
    final SendImagesTask task;


    SendImagesNotifier(SendImagesTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        SendCallback callback = this.task.callback;
        if (callback != null) {
            callback.onMessagesCreated(this.task.messages);
        }
        for (IMMessage message : (List<IMMessage>) this.task.messages) {
            this.task.sender.sendImageMessage(message, this.task.param, this.task.session);
        }
    }
}
