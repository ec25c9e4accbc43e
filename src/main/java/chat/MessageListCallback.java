/*
 * Callback that delivers a list of messages in one call.
 */
package chat;

import com.didi.beatles.im.module.entity.IMMessage;

import java.util.List;

public interface MessageListCallback {
    void onMessages(List<IMMessage> list);
}
