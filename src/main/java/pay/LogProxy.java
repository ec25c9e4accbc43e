/*
 * Singleton LogSink that routes all four log forms to the ServiceLocator-provided sink, looked up
 * once when Holder first initializes.
 */
package pay;

import app.services.ServiceLocator;

/**
 * Facade singleton for logging.
 */
public final class LogProxy implements LogSink {
    private final LogSink delegate = ServiceLocator.load(LogSink.class).get();

    private static final class Holder {
        static final LogProxy instance = new LogProxy();
    }

    private LogProxy() {}

    public static final LogProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void logMessage(String message) {
        if (delegate != null) {
            // Messages are simply dropped when no sink exists; nothing falls back to the static
            // Logging bridge.
            delegate.logMessage(message);
        }
    }

    @Override
    public final void logKeyValue(String key, String val) {
        if (delegate != null) {
            delegate.logKeyValue(key, val);
        }
    }

    @Override
    public final void logTriple(String key, String engineId, String val) {
        // Arguments pass in the same order, with engineId between key and val.
        if (delegate != null) {
            delegate.logTriple(key, engineId, val);
        }
    }

    @Override
    public final void logCode(int code, String message) {
        if (delegate != null) {
            delegate.logCode(code, message);
        }
    }
}
