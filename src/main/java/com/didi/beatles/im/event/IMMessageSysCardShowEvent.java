package com.didi.beatles.im.event;

import com.didi.beatles.im.module.entity.IMMessage;

/** A system card message that the chat page showed. */
public class IMMessageSysCardShowEvent {
    public final IMMessage message;

    public IMMessageSysCardShowEvent(IMMessage message) {
        this.message = message;
    }
}
