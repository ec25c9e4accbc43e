package ttslog;

import android.util.Log;

/**
 * The engine's logger when none is set: the platform log.
 */
public class DefaultLogger implements Logger2 {

    @Override
    public void onLog(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void onException(String tag, Throwable throwable) {
        Log.e(tag, throwable.getMessage(), throwable);
    }
}
