package pay;

import app.services.ServiceLocator;

/**
 * Facade singleton for logging.
 */
public final class LogProxy implements LogSink {
    /**
     * Looked up once. A missing sink means every log call is discarded.
     */
    private final LogSink delegate = (LogSink) ServiceLocator.load(LogSink.class).get();

    private static final class Holder {
        static final LogProxy instance = new LogProxy();
    }

    private LogProxy() {}

    public static final LogProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void logMessage(String str) {
        if (delegate != null) {
            delegate.logMessage(str);
        }
    }

    @Override
    public final void logKeyValue(String str, String str2) {
        if (delegate != null) {
            delegate.logKeyValue(str, str2);
        }
    }

    @Override
    public final void logTriple(String str, String str2, String str3) {
        if (delegate != null) {
            delegate.logTriple(str, str2, str3);
        }
    }

    @Override
    public final void logCode(int code, String message) {
        if (delegate != null) {
            delegate.logCode(code, message);
        }
    }
}
