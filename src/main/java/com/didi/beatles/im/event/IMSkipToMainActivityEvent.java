package com.didi.beatles.im.event;

/** Asks the chat page to open a link in the host's main page. */
public class IMSkipToMainActivityEvent {
    public final String url;

    public IMSkipToMainActivityEvent(String url) {
        this.url = url;
    }
}
