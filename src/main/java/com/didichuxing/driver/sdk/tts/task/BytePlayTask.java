/*
 * Plays the byte payload of its PlayData through the inherited AudioPlayer, whose events end the
 * base task's wait.
 */
package com.didichuxing.driver.sdk.tts.task;

import app.tts2.TtsListener;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import logging.Log2;

public class BytePlayTask extends ContextPlayTask {

    public BytePlayTask(Priority priority, PlayData data, TtsListener callback) {
        super(priority, data, callback);
    }

    @Override
    public void onExecute() {
        Log2.getInstance().log("BytePlayTask onExecute");

        if(player != null) {
            player.playBytes(this.context, super.getData().getBytes());
        }

    }
}
