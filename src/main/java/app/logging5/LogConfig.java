/*
 * Shared configuration whose getLevel always returns INFO, reached through one lazily built
 * instance.
 */
package app.logging5;

import com.didi.sdk.logging.Level;

public class LogConfig {

    public Level getLevel() {
        return Level.INFO;
    }

    private static final class ConfigHolder {
        private static final LogConfig INSTANCE = new LogConfig();
    }
    public static LogConfig getInstance() {
        return ConfigHolder.INSTANCE;
    }
}
