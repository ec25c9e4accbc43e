package com.didi.beatles.im.access.player;

import android.content.Context;

import com.didi.beatles.im.module.entity.IMMessage;

/**
 * Plain stand-in for the messaging SDK's voice player (the engine and its server are not rebuilt,
 * see IMEngine): a voice message's audio is the server's, and no server hands it out here, so
 * playing finds nothing to play and reports an error.
 */
public class IMOpenPlayer {

    private IMOpenPlayerCallback callback;

    public IMOpenPlayer(Context context, IMMessage message) {
    }

    public void setCallback(IMOpenPlayerCallback callback) {
        this.callback = callback;
    }

    public void play() {
        if (callback != null) {
            callback.onError();
        }
    }
}
