/*
 * Logging contract with formatted debug, info, warn and error calls, plus message-and-throwable
 * variants.
 */
package app.logging2;

public interface Logger2 {


    void log(String message, Throwable throwable);

    void debug(String format, Object... args);

    void error(String message, Throwable throwable);


    void error(String format, Object... args);


    void info(String format, Object... args);

    void warn(String format, Object... args);


}
