package com.didi.beatles.im.event;

/**
 * Names what the IM broadcasts carry: the received message (or messages) travel under
 * {@link #IM_MESSAGE_EXTRA}.
 */
public final class IMEventDispatcher {
    public static final String IM_MESSAGE_EXTRA = "im_message_extra";

    private IMEventDispatcher() {
    }
}
