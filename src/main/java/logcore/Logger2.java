/*
 * Logging contract implemented by BaseLogger. Level methods take a message with varargs, event
 * methods take a message with a key-value map, and write takes raw bytes. Two methods take a
 * Throwable: logThrowable and an error overload.
 */
package logcore;

import java.util.Map;

public interface Logger2 {

    void debug(String message, Object... args);

    void info(String message, Object... args);

    void println(String message);

    void warn(String message, Object... args);

    void error(String message, Object... args);

    void logThrowable(String message, Throwable reason);

    void error(String message, Throwable ex);

    /**
     * 输出字节数据日志
     */
    void write(byte[] bytes);

    void traceEvent(String message, Map<?, ?> map);

    void trace(String message, Object... args);

    void errorEvent(String message, Map<?, ?> map);

    void fatalEvent(String message, Map<?, ?> map);

    void infoEvent(String message, Map<?, ?> map);

    void debugEvent(String message, Map<?, ?> map);

    void warnEvent(String message, Map<?, ?> map);
}
