package pay;

import app.services.ServiceLocator;

/**
 * Facade singleton for event reporting.
 */
public final class EventReporterProxy implements EventReporter {
    /**
     * Fixed at first getInstance. A missing implementation means no reports are sent.
     */
    private final EventReporter delegate = (EventReporter) ServiceLocator.load(EventReporter.class).get();

    private static final class Holder {
        static final EventReporterProxy instance = new EventReporterProxy();
    }

    private EventReporterProxy() {}

    public static final EventReporterProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void report(boolean z, boolean z2, String str) {
        if (delegate != null) {
            delegate.report(z, z2, str);
        }
    }

    @Override
    public final void reportWithDuration(boolean z, boolean z2, String str, long j) {
        if (delegate != null) {
            delegate.reportWithDuration(z, z2, str, j);
        }
    }
}
