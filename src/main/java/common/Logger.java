package common;

import app.log.Logger2;

/**
 * The face and appeal flow's log, under its own tag, on the app's logger.
 */
public final class Logger {

    private static final String TAG = "DiFace";

    private Logger() {
    }

    public static void info(String message) {
        Logger2.info(TAG, message);
    }
}
