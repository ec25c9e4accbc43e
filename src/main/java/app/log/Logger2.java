/*
 * A static facade over a single AndroidLogPrinter. withTag passes the config's method count as the
 * level argument. info sets the thread's tag before logging so the message uses it, and error
 * passes a null throwable.
 */
package app.log;

public final class Logger2 {

    private static final LogPrinter logger;

    static {
        logger = new AndroidLogPrinter();
    }


    public static LogPrinter withTag(String tag) {
        return logger.setTagAndLevel(tag, logger.config().getMethodCount());
    }

    public static void debug(String message, Object... args) {
        logger.debug(message, args);
    }

    public static void info(String tag, String message) {
        withTag(tag).info(message);
    }


    public static void error(String message, Object... args) {
        logger.error(null, message, args);
    }

    public static void exception(Throwable throwable, String message,
                                 Object... args) {
        logger.error(throwable, message, args);
    }

}
