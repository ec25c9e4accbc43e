/*
 * Process-wide Closeable2 that forwards close to the first registered implementation, looked up
 * once when the holder class first loads. With none registered, close does nothing.
 */
package app.proxy;

import app.services.ServiceLocator;

public final class CloseableProxy implements Closeable2 {
    private final Closeable2 delegate;

    private CloseableProxy() {
        delegate = ServiceLocator.of(Closeable2.class).getFirst();
    }

    public static CloseableProxy getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final CloseableProxy instance = new CloseableProxy();
    }

    @Override
    public final void close() {
        Closeable2 impl = delegate;
        if (impl != null) {
            impl.close();
        }
    }
}
