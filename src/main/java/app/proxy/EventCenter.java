/*
 * Singleton Refreshable that passes start and stop to the first registered Refreshable, resolved
 * once on the first getInstance. Both calls are ignored when none is registered.
 */
package app.proxy;

import app.services.ServiceLocator;

public final class EventCenter implements Refreshable {
    private final Refreshable delegate;

    private EventCenter() {
        delegate = ServiceLocator.of(Refreshable.class).getFirst();
    }

    public static EventCenter getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final EventCenter instance = new EventCenter();
    }

    @Override
    public final void start() {
        Refreshable impl = delegate;
        if (impl != null) {
            impl.start();
        }
    }

    @Override
    public final void stop() {
        Refreshable impl = delegate;
        if (impl != null) {
            impl.stop();
        }
    }
}
