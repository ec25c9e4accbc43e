/*
 * Logging settings with fixed defaults: two methods, thread info shown, stack offset 0 and level
 * FULL. Only level and method count are readable.
 */
package app.log;

import com.didi.sdk.log.LogLevel;

public final class LogConfig {
    private boolean showThreadInfo;
    private int methodCount;
    private int stackOffset;
    private LogLevel level;

    public LogConfig() {
        this.methodCount = 2;
        this.showThreadInfo = true;
        this.stackOffset = 0;
        this.level = LogLevel.FULL;
    }

    public LogLevel getLevel() {
        return level;
    }

    public int getMethodCount() {
        return methodCount;
    }
}
