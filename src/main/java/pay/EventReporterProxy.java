/*
 * Singleton EventReporter that hands report and reportWithDuration, arguments unchanged, to the
 * implementation from ServiceLocator, obtained once when the instance is built.
 */
package pay;

import app.services.ServiceLocator;

/**
 * Facade singleton for event reporting.
 */
public final class EventReporterProxy implements EventReporter {
    private final EventReporter delegate = ServiceLocator.load(EventReporter.class).get();

    private static final class Holder {
        static final EventReporterProxy instance = new EventReporterProxy();
    }

    private EventReporterProxy() {}

    public static final EventReporterProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void report(boolean includeSelf, boolean retry, String scene) {
        // With no implementation the report is dropped silently: nothing is queued or retried,
        // even when retry is true.
        if (delegate != null) {
            delegate.report(includeSelf, retry, scene);
        }
    }

    @Override
    public final void reportWithDuration(boolean includeSelf, boolean retry, String scene, long delayMs) {
        if (delegate != null) {
            delegate.reportWithDuration(includeSelf, retry, scene, delayMs);
        }
    }
}
