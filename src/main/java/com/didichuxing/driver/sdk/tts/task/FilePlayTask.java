/*
 * Plays the file in its PlayData by passing the file's absolute path to the inherited AudioPlayer,
 * whose events end the base task's wait.
 */
package com.didichuxing.driver.sdk.tts.task;

import app.tts2.TtsListener;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import logging.Log2;

public class FilePlayTask extends ContextPlayTask {

    public FilePlayTask(Priority priority, PlayData data, TtsListener callback) {
        super(priority, data, callback);
    }

    @Override
    public void onExecute() {
        Log2.getInstance().log("FilePlayTask  onExecute");

        if(player != null){
            player.playPath(this.context, super.getData().getFile().getAbsolutePath());
        }
    }

}
