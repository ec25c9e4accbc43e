package com.didi.beatles.im.event;

import com.didi.beatles.im.module.entity.IMMessage;

/** A message that was sent while no chat page was open; the open chat of its session shows it. */
public class IMBackgroundSendMessage {
    public final IMMessage imMessage;

    public IMBackgroundSendMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
