/*
 * Speaks the task's text through the shared TtsEngine. The task's hashCode is the id for both play
 * and stop, and the inherited listener is passed so that engine events end the wait.
 */
package com.didichuxing.driver.sdk.tts.task;

import app.tts2.TtsListener;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import logging.Log2;
import playback.TtsEngine;

public class TextPlayTask extends AbsPlayTask {

    private float speechRate = 0.6f;

    public TextPlayTask(Priority priority, PlayData data, TtsListener callback) {
        super(priority, data,callback);
    }

    @Override
    public void onCancel(){
        try {
            TtsEngine.getInstance().stop(this.hashCode());
        }catch (Exception e){
            Log2.getInstance().log("TextPlayTask：cancel exception");
        }

    }

    @Override
    public void onExecute(){
        Log2.getInstance().log("TextPlayTask onExecute");

        // With null data nothing reaches the engine and no event reaches the listener.
        if(super.getData() != null) {
            Log2.getInstance().log("TextPlayTask onExecute tts=" + super.getData().getText());
            TtsEngine.getInstance().play(super.getData().getText(),this.listener,hashCode());
        }

    }

}
