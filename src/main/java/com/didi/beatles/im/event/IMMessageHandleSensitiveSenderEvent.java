package com.didi.beatles.im.event;

import com.didi.beatles.im.module.entity.IMMessage;
import java.util.List;

/** The driver's messages that the server marked as sensitive. */
public class IMMessageHandleSensitiveSenderEvent {
    public final List<IMMessage> updateMessages;

    public IMMessageHandleSensitiveSenderEvent(List<IMMessage> updateMessages) {
        this.updateMessages = updateMessages;
    }
}
