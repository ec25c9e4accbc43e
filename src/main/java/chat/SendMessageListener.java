/*
 * Send outcome listener: onError gets two strings and an int, and onSuccess gets the message.
 */
package chat;

import com.didi.beatles.im.module.entity.IMMessage;

public interface SendMessageListener {
    void onError(String ss, int id, String ss2);
    void onSuccess(IMMessage msg);
}
