package com.didi.beatles.im.event;

import com.didi.beatles.im.api.entity.IMOrderStatusChangeBody;

/** An order card whose street picture the driver tapped to view. */
public class IMViewStreetImageEvent {
    public final IMOrderStatusChangeBody body;

    public IMViewStreetImageEvent(IMOrderStatusChangeBody body) {
        this.body = body;
    }
}
