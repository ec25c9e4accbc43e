/*
 * Singleton registry that forwards bind to the first LifecycleListenerRegistry from
 * ServiceLocator, resolved once on the first getInstance. With no implementation the owner and
 * listener are dropped, so this call leaves the listener unregistered.
 */
package app.proxy;

import androidx.lifecycle.LifecycleOwner;
import app.services.ServiceLocator;

public final class LifecycleListenerRegistryProxy implements LifecycleListenerRegistry {
    private final LifecycleListenerRegistry delegate;

    private LifecycleListenerRegistryProxy() {
        delegate = ServiceLocator.of(LifecycleListenerRegistry.class).getFirst();
    }

    public static LifecycleListenerRegistryProxy getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final LifecycleListenerRegistryProxy instance = new LifecycleListenerRegistryProxy();
    }

    @Override
    public final void bind(LifecycleOwner owner, LifecycleListener listener) {
        LifecycleListenerRegistry impl = delegate;
        if (impl != null) {
            impl.bind(owner, listener);
        }
    }
}
