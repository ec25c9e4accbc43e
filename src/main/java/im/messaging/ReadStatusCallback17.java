/*
 * After a successful reply to the kind-17 read-status post, asks the sender to apply read status
 * for the task's session and message ids with the flags false and then true. Failures and
 * unsuccessful replies change nothing.
 */
package im.messaging;

import com.didi.beatles.im.api.entity.IMBaseResponseImpl;
import com.didi.beatles.im.net.IMNetCallback;

import java.io.IOException;

class ReadStatusCallback17 extends IMNetCallback<IMBaseResponseImpl> {
    final ReadStatusTask17 task;

    ReadStatusCallback17(ReadStatusTask17 task) {
        this.task = task;
    }

    @Override
    public void success(IMBaseResponseImpl response) {
        if (response != null && response.isSuccess()) {
            this.task.sender.sendReadStatus(this.task.sessionId, false, this.task.messageIds, true);
        }
    }

    @Override
    public void failure(IOException e) {
    }
}
