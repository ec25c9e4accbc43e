package com.didi.beatles.im.event;

/** A received message that the server withdrew as sensitive, by its unique id. */
public class IMMessageHandleSensitiveReceiverEvent {
    public final long uniqMsgId;

    public IMMessageHandleSensitiveReceiverEvent(long uniqMsgId) {
        this.uniqMsgId = uniqMsgId;
    }
}
