/*
 * A LogPrinter that writes through android.util.Log under a per-thread tag. setTagAndLevel stores
 * the tag in a ThreadLocal, and the next info call on that thread consumes it, falling back to the
 * default tag. All instances share one static LogConfig, whose NONE level suppresses info output.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.log.LogLevel;

final class AndroidLogPrinter implements LogPrinter {

    private static final LogConfig config = new LogConfig();
    private static final ThreadLocal<String> tagHolder = new ThreadLocal<>();
    private static final ThreadLocal<Integer> levelHolder = new ThreadLocal<>();
    private static String defaultTag = "theone";

    /**
     * Removing the tag after reading makes it apply to one message only, so a later untagged call
     * on the same thread gets the default.
     */
    private String consumeTag() {
        String tag = tagHolder.get();
        if (tag != null) {
            tagHolder.remove();
            return tag;
        }
        return defaultTag;
    }

    private synchronized void log(int priority,
                                  String message,
                                  Object... args) {
        LogLevel level = config.getLevel();
        if (level == LogLevel.NONE) {
            return;
        }
    }

    /**
     * Empty tags and tags equal to the default both resolve to the default tag.
     */
    private String resolveTag(String tag){
        if (!TextUtils.isEmpty(tag) && !TextUtils.equals(defaultTag, tag)) {
            return tag;
        }
        return defaultTag;
    }

    private void print(int priority, String tag, String message) {

        tag = resolveTag(tag);

        // INFO, ERROR, WARN and ASSERT map to Log.i, Log.e, Log.w and Log.wtf; any other priority,
        // including DEBUG, prints nothing.
        switch (priority) {
            case Log.INFO:
                Log.i(tag, message);
                break;
            case Log.ERROR:
                Log.e(tag, message);
                break;
            case Log.WARN:
                Log.w(tag, message);
                break;
            case Log.ASSERT:
                Log.wtf(tag, message);
                break;
            default:
                break;
        }
    }


    @Override
    public LogPrinter setTagAndLevel(String tag, int level) {
        if (tag != null) {
            tagHolder.set(tag);
        }
        levelHolder.set(level);
        return this;
    }

    @Override
    public void error(Throwable throwable, String message, Object... args) {
        // Combines throwable and message: 'load failed' with an IOException becomes 'load failed :
        // java.io.IOException'. A null message uses the throwable text alone, and with both null a
        // fixed placeholder is logged.
        if (throwable != null && message != null) {
            message += " : " + throwable.toString();
        }
        if (throwable != null && message == null) {
            message = throwable.toString();
        }
        if (message == null) {
            message = "No message/exception is set";
        }
        log(Log.ERROR, message, args);
    }

    @Override
    public void info(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        LogLevel level = config.getLevel();
        if (level == LogLevel.NONE) {
            return;
        }

        String tag = consumeTag();
        // Passed as INFO, which print writes through Log.i.
        print(Log.INFO, tag, message);
    }

    @Override
    public LogConfig config() {
        return config;
    }

    @Override
    public void debug(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }
}
