/*
 * Declares the native operations for a message list: setup and teardown hooks, a fetch that
 * answers through ResultCallback, an unread count returned directly, and actions on single
 * MessageEntity items.
 */
package app.message2;

import app.message5.MessageEntity;
import app.message5.MessageList;

public interface MessageUniNative {

    public interface ResultCallback<T> {
        void success(T result);
    }

    void getAllMessageInfo(ResultCallback<MessageList> resultCallback);

    long getUnreadMsgCount();

    void itemClick(MessageEntity messageEntity);

    void onDestroy();

    void onInit();

    void recordTextMsgRead(MessageEntity messageEntity);

    void startVoice(MessageEntity messageEntity);

    void stopVoice(MessageEntity messageEntity);
}
