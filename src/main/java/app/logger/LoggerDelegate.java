/*
 * Forwards every Logger call to the first Logger that ServiceLocator supplies. The lookup runs
 * once, when the single instance is built. If the lookup yields null, every call does nothing: the
 * flag methods return false, getTag and getOid return null, and log drops its arguments.
 */
package app.logger;

import app.services.ServiceLocator;

public final class LoggerDelegate implements Logger {
    private final Logger delegate;

    private LoggerDelegate() {
        delegate = ServiceLocator.of(Logger.class).getFirst();
    }

    /**
     * The holder class defers building the instance, and so the ServiceLocator lookup, until the
     * first getInstance call. JVM class initialization makes that happen exactly once.
     */
    private static final class InstanceHolder {
        static final LoggerDelegate INSTANCE = new LoggerDelegate();
    }

    public static final LoggerDelegate getInstance() {
        return LoggerDelegate.InstanceHolder.INSTANCE;
    }

    @Override
    public String getTag() {
        return delegate != null ? delegate.getTag() : null;
    }

    @Override
    public final boolean isActive() {
        return delegate != null && delegate.isActive();
    }

    @Override
    public void log(String priority, Object... args) {
        if (delegate != null) {
            delegate.log(priority, args);
        }
    }

    @Override
    public boolean isDebug() {
        return delegate != null && delegate.isDebug();
    }


    @Override
    public final boolean isEnabled() {
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final String getOid() {
        return delegate != null ? delegate.getOid() : null;
    }
}
