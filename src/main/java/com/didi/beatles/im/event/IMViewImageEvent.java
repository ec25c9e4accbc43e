package com.didi.beatles.im.event;

import com.didi.beatles.im.module.entity.IMMessage;

/** A picture message that the driver tapped to view. */
public class IMViewImageEvent {
    public final IMMessage message;

    public IMViewImageEvent(IMMessage message) {
        this.message = message;
    }
}
