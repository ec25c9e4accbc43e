package com.didi.beatles.im.event;

/** Asks the open chat page to scroll its messages by a height in pixels. */
public class IMChatPageSmoothScrollEvent {
    public final int scrollHeight;

    public IMChatPageSmoothScrollEvent(int scrollHeight) {
        this.scrollHeight = scrollHeight;
    }
}
