package com.didichuxing.diface.biz.bioassay.self_liveness;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays an action's voice prompt on the music stream (the screen's voice button sets its volume). */
public class ToastManager {

    private final Context context;
    private MediaPlayer player;

    public ToastManager(Context context) {
        this.context = context;
    }

    /** Plays the raw resource, stopping the prompt before it. */
    public void play(int rawRes) {
        stop();
        player = MediaPlayer.create(context, rawRes);
        if (player != null) {
            player.setOnCompletionListener(mp -> stop());
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
