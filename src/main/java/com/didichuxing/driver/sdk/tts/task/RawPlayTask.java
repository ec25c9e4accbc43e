/*
 * Plays the raw payload of its PlayData through the inherited AudioPlayer with the shared context,
 * and waits on the base task's latch for an event.
 */
package com.didichuxing.driver.sdk.tts.task;

import app.tts2.TtsListener;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import logging.Log2;

public class RawPlayTask extends ContextPlayTask {

    public RawPlayTask(Priority priority, PlayData data, TtsListener callback) {
        super(priority, data, callback);
    }

    @Override
    public void onExecute(){
        Log2.getInstance().log("RawPlayTask onExecute");

        if(player != null){
            player.playRaw(this.context, super.getData().getRaw());
        }

    }

}
