package com.didi.sdk.audiorecorder.utils.log;

import app.log.Logger2;

/**
 * The recorder and safety pages' log, written to the app's log under the caller's tag.
 */
public class LogHelper {

    private static final LogHelper INSTANCE = new LogHelper();

    public static LogHelper getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Logger2.info(tag, message);
    }
}
