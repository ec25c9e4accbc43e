package com.didi.beatles.im.access.recorder;

/** Told when a voice recording ends: its file and its length in seconds. */
public class IMOpenRecorderCallback {

    public void onRecorderFinish(String filePath, int duration) {
    }
}
