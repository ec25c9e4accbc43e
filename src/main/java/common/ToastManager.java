package common;

import app.log.Logger2;

/**
 * The face and appeal flow's checks of what its callers hand it: a failed check is reported in
 * the log, and the flow goes on.
 */
public final class ToastManager {

    private ToastManager() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            Logger2.error(message);
        }
    }
}
