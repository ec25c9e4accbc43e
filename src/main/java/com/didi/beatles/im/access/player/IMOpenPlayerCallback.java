package com.didi.beatles.im.access.player;

/** Told how the playing of a voice message goes; each step does nothing unless overridden. */
public class IMOpenPlayerCallback {

    public void onStart() {
    }

    public void onStop() {
    }

    public void onCompletion() {
    }

    public void onError() {
    }
}
