/*
 * After a successful kind-18 read-status reply that carries a body, passes the ids from that body,
 * not the requested ids, to the sender with both flags true. Other replies and failures change
 * nothing.
 */
package im.messaging;

import com.didi.beatles.im.api.entity.IMGetReadStatusResponse;
import com.didi.beatles.im.net.IMNetCallback;

import java.io.IOException;

class ReadStatusCallback18 extends IMNetCallback<IMGetReadStatusResponse> {
    final ReadStatusTask18 task;

    ReadStatusCallback18(ReadStatusTask18 task) {
        this.task = task;
    }

    @Override
    public void success(IMGetReadStatusResponse response) {
        IMGetReadStatusResponse.Body body;
        if (response != null && response.isSuccess() && (body = response.body) != null) {
            this.task.sender.sendReadStatus(this.task.sessionId, true, body.mids, true);
        }
    }

    @Override
    public void failure(IOException e) {
    }
}
