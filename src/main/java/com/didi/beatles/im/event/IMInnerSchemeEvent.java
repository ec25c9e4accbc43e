package com.didi.beatles.im.event;

/** An in-chat link for the chat page: its action ("/send_msg", "/take_photo") and the data that goes with it. */
public class IMInnerSchemeEvent {
    public final String action;
    public final Object data;

    public IMInnerSchemeEvent(String action, Object data) {
        this.action = action;
        this.data = data;
    }
}
