package app.proxy;

import app.services.ServiceLocator;

// Lazily created singleton that forwards to the registered implementation, if any.
// StatusProxy.getInstance().isHomePageResumed()
public final class StatusProxy implements StatusSource {
    private final StatusSource delegate;

    private StatusProxy() {
        // Resolved once on the first getInstance(); null turns every query false and notifyBackHome into a
        // no-op.
        this.delegate = ServiceLocator.lookup(StatusSource.class).get();
    }

    public static StatusProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final boolean isHomePageResumed() {
        // With no delegate, isHomePageResumed, isTripCenterShown, isHomeScene, isFinished and isFailed all read false
        // at once.
        return delegate != null && delegate.isHomePageResumed();
    }

    @Override
    public final boolean isTripCenterShown() {
        return delegate != null && delegate.isTripCenterShown();
    }

    @Override
    public final boolean isHomeScene() {
        return delegate != null && delegate.isHomeScene();
    }

    @Override
    public final void notifyBackHome() {
        // Does nothing when nothing is registered.
        if (delegate != null) {
            delegate.notifyBackHome();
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
