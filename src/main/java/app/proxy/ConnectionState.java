/*
 * Singleton Tracker that forwards every call to the first Tracker from ServiceLocator, resolved
 * once on the first getInstance. Without an implementation, setters are dropped and getters return
 * fixed fallbacks.
 */
package app.proxy;

import java.util.List;

import app.services.ServiceLocator;

public final class ConnectionState implements Tracker {
    private final Tracker delegate;

    /**
     * The lookup runs inside the holder class's initialization, so it happens once, lazily, when
     * getInstance is first called. Because the delegate is final, a later registration is not
     * seen.
     */
    private ConnectionState() {
        delegate = ServiceLocator.of(Tracker.class).getFirst();
    }

    public static ConnectionState getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ConnectionState instance = new ConnectionState();
    }

    @Override
    public final String getTraceId() {
        Tracker impl = delegate;
        // Falls back to null here and to 0 for getErrorCode and getCount, so callers cannot tell a
        // missing tracker from a real zero.
        return impl != null ? impl.getTraceId() : null;
    }

    @Override
    public final void setStatus(int status) {
        Tracker impl = delegate;
        if (impl != null) {
            impl.setStatus(status);
        }
    }

    @Override
    public final void setSource(String source) {
        Tracker impl = delegate;
        if (impl != null) {
            impl.setSource(source);
        }
    }

    @Override
    public final int getErrorCode() {
        Tracker impl = delegate;
        return impl != null ? impl.getErrorCode() : 0;
    }

    @Override
    public final void recordValue(String key, double value) {
        Tracker impl = delegate;
        if (impl != null) {
            impl.recordValue(key, value);
        }
    }

    @Override
    public final void recordList(List list) {
        Tracker impl = delegate;
        if (impl != null) {
            impl.recordList(list);
        }
    }

    @Override
    public final int getCount() {
        Tracker impl = delegate;
        return impl != null ? impl.getCount() : 0;
    }
}
