package com.didi.beatles.im.event;

import com.didi.beatles.im.module.entity.IMAddress;

/** A place that the driver picked to send in the chat. */
public class IMSendAddressEvent {
    public final IMAddress address;

    public IMSendAddressEvent(IMAddress address) {
        this.address = address;
    }
}
