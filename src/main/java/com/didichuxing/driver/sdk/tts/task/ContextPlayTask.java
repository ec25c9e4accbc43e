/*
 * Adds the configured application Context and a per-task AudioPlayer to the base task, and stops
 * that player on cancel.
 */
package com.didichuxing.driver.sdk.tts.task;

import android.content.Context;

import app.tts2.Tts;
import app.tts2.TtsListener;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import playback.AudioPlayer;

/**
 * 带context的播放任务
 */
public abstract class ContextPlayTask extends AbsPlayTask {

    protected Context context = Tts.config.getContext();

    /**
     * Field initializers run after the superclass constructor, so listener already exists here and
     * player events release the base task's latch.
     */
    protected AudioPlayer player = new AudioPlayer(hashCode(), listener);

    public ContextPlayTask(Priority priority, PlayData data, TtsListener callback) {
        super(priority, data, callback);
    }

    @Override
    public void onCancel() {
        if (player != null) {
            player.stop();
        }
    }


}
