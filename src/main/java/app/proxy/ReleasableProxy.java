/*
 * Singleton Releasable that passes release to the first registered Releasable, looked up once when
 * getInstance is first called. Without one, release does nothing.
 */
package app.proxy;

import app.services.ServiceLocator;

public final class ReleasableProxy implements Releasable {
    private final Releasable delegate;

    private ReleasableProxy() {
        delegate = ServiceLocator.of(Releasable.class).getFirst();
    }

    public static ReleasableProxy getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ReleasableProxy instance = new ReleasableProxy();
    }

    @Override
    public final void release() {
        Releasable impl = delegate;
        if (impl != null) {
            impl.release();
        }
    }
}
