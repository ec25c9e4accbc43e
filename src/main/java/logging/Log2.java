package logging;

import app.tts2.Tts;
import ttslog.DefaultLogger;
import ttslog.Logger2;

/**
 * The speech engine's log: lines and exceptions go to the logger of its configuration (the
 * platform log before it is configured), under the "Tts" tag.
 */
public final class Log2 {

    private static final Log2 INSTANCE = new Log2();
    private static final String TAG = "Tts";
    private final Logger2 fallback = new DefaultLogger();

    private Log2() {
    }

    public static Log2 getInstance() {
        return INSTANCE;
    }

    private Logger2 logger() {
        return Tts.config != null ? Tts.config.getLogger() : fallback;
    }

    public void debug(String message) {
        logger().onLog(TAG, message);
    }

    public void log(String message) {
        logger().onLog(TAG, message);
    }

    public void error(Throwable throwable) {
        logger().onException(TAG, throwable);
    }
}
