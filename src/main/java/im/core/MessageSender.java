/*
 * Declares what a message-sending component must offer: its Android Context, status and state
 * reporting, event dispatch, address events, and sending content with a completion callback.
 */
package im.core;

import android.content.Context;

import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback;
import com.didi.beatles.im.event.IMSendAddressEvent;

public interface MessageSender {

    Context getContext();

    void setStatus(int statusCode);

    void sendAddressEvent(IMSendAddressEvent addressEvent, boolean validate);

    void dispatchEvent(int type, String action, int code, Object data);

    void reportState(int state, String event, String action, int trigger);

    void sendMessage(String content, int sourceType, long extra, Object tag, IMAccessSendMessageCallback callback);
}
