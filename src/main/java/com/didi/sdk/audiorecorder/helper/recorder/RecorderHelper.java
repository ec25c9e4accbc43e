package com.didi.sdk.audiorecorder.helper.recorder;

/**
 * The audio recorder's helper; its callback hears a recording error.
 */
public class RecorderHelper {

    public interface Callback {

        void onRecordError(String message);
    }
}
