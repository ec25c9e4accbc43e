package app.proxy;

import app.services.ServiceLocator;

// Lazily created singleton that forwards to the registered implementation, if any.
// StatusProxy.getInstance().isRunning()
public final class StatusProxy implements StatusSource {
    private final StatusSource delegate;

    private StatusProxy() {
        // Resolved once on the first getInstance(); null turns every query false and reset into a
        // no-op.
        this.delegate = ServiceLocator.lookup(StatusSource.class).get();
    }

    public static StatusProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final boolean isRunning() {
        // With no delegate, isRunning, isPaused, isStopped, isFinished and isFailed all read false
        // at once.
        return delegate != null && delegate.isRunning();
    }

    @Override
    public final boolean isPaused() {
        return delegate != null && delegate.isPaused();
    }

    @Override
    public final boolean isStopped() {
        return delegate != null && delegate.isStopped();
    }

    @Override
    public final void reset() {
        // Does nothing when nothing is registered.
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public final boolean isFinished() {
        return delegate != null && delegate.isFinished();
    }

    @Override
    public final boolean isFailed() {
        return delegate != null && delegate.isFailed();
    }

    private static final class Holder {
        static final StatusProxy INSTANCE = new StatusProxy();
    }
}
