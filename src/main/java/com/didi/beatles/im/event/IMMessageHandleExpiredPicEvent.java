package com.didi.beatles.im.event;

import com.didi.beatles.im.module.entity.IMMessage;
import java.util.List;

/** Picture messages whose picture expired. */
public class IMMessageHandleExpiredPicEvent {
    public final List<IMMessage> updateMessages;

    public IMMessageHandleExpiredPicEvent(List<IMMessage> updateMessages) {
        this.updateMessages = updateMessages;
    }
}
