/*
 * Lazily built singleton that forwards foreground notifications to the first AppStateListener from
 * ServiceLocator; with none found, calls do nothing.
 */
package proxy;

import app.services.ServiceLocator;

public final class AppStateProxy implements AppStateListener {

    private static final class InstanceHolder {
        static final AppStateProxy instance = new AppStateProxy();
    }

    /**
     * Resolved once when the holder class initializes and final, so the delegate never changes
     * afterward.
     */
    private final AppStateListener delegate = ServiceLocator.of(AppStateListener.class).getFirst();

    private AppStateProxy() {
    }

    public static final AppStateProxy getInstance() {
        return AppStateProxy.InstanceHolder.instance;
    }

    @Override
    public final void onForeground() {
        if (delegate != null) {
            delegate.onForeground();
        }
    }

}
