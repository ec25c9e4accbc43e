/*
 * Process-wide Tracker that forwards each call to the first Tracker returned by ServiceLocator.
 * The delegate is looked up once, when the instance is built on the first getInstance call. If
 * that lookup yields null, commands do nothing and every state query returns false.
 */
package app.tracking;

import app.services.ServiceLocator;

public final class TrackerProxy implements Tracker {

    private final Tracker delegate = ServiceLocator.of(Tracker.class).getFirst();

    private TrackerProxy() {
    }

    /**
     * Holder is initialized once, on first access, so concurrent first calls all receive the same
     * instance.
     */
    private static final class Holder {
        static final TrackerProxy instance = new TrackerProxy();
    }

    public static TrackerProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public void setInterval(long intervalMs) {
        if (delegate != null) {
            delegate.setInterval(intervalMs);
        }
    }

    @Override
    public void start() {
        if (delegate != null) {
            delegate.start();
        }
    }

    @Override
    public void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public boolean isRunning() {
        return delegate != null && delegate.isRunning();
    }

    @Override
    public boolean isPaused() {
        return delegate != null && delegate.isPaused();
    }

    @Override
    public boolean isActive() {
        return delegate != null && delegate.isActive();
    }
}
