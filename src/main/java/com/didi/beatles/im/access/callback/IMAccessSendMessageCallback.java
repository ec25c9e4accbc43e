package com.didi.beatles.im.access.callback;

/**
 * Told how a message that the messaging engine sends fares: its status (IMEngine.SEND_FAILED when
 * it could not go out), the engine's error text and the message id (null for an unsent message).
 */
public interface IMAccessSendMessageCallback {
    void onSendStatusChanged(int status, String errMsg, String msgId);
}
