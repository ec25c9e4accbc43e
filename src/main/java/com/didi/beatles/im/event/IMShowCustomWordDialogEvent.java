package com.didi.beatles.im.event;

/** Offers a text to keep as a common word. */
public class IMShowCustomWordDialogEvent {
    public final String text;

    public IMShowCustomWordDialogEvent(String text) {
        this.text = text;
    }
}
