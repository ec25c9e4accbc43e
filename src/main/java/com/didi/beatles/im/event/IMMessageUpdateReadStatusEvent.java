package com.didi.beatles.im.event;

import com.didi.beatles.im.module.entity.IMMessage;
import java.util.List;

/** Messages that the peer has now read. */
public class IMMessageUpdateReadStatusEvent {
    public final List<IMMessage> list;

    public IMMessageUpdateReadStatusEvent(List<IMMessage> list) {
        this.list = list;
    }
}
