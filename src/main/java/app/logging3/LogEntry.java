/*
 * Abstract log record whose subclasses supply the message, the raw bytes and the tag, and may
 * throw for a form they do not carry. Subclasses set the level field, and getLevel reads it.
 */
package app.logging3;

import androidx.annotation.RestrictTo;

import com.didi.sdk.logging.Level;

/**
 * 日志
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class LogEntry {

    public abstract String getMessage();

    public abstract byte[] getBytes();

    public abstract String getTag();

    public Level getLevel() {
        return level;
    }

    protected Level level;

}
