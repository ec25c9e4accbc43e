/*
 * Logging operations; setTagAndLevel returns the printer so a tagged call can be chained.
 */
package app.log;

public interface LogPrinter {

    LogPrinter setTagAndLevel(String tag, int level);

    LogConfig config();

    void info(String message);

    void error(Throwable throwable, String message, Object... args);

    void debug(String message, Object... args);
}
