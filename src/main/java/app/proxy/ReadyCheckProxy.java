/*
 * Answers isReady from a ReadyCheck found once on the first getInstance; false when none is found.
 */
package app.proxy;

import app.services.ServiceLocator;

// Lazily created singleton that forwards to the registered implementation, if any:
// ReadyCheckProxy.getInstance().isReady()
public final class ReadyCheckProxy implements ReadyCheck {
    private final ReadyCheck delegate;

    private ReadyCheckProxy() {
        // Resolved through ServiceLocator.of(...).getFirst(), not the lookup(...).get() call the
        // other proxies use.
        this.delegate = ServiceLocator.of(ReadyCheck.class).getFirst();
    }

    public static ReadyCheckProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final boolean isReady() {
        return delegate != null && delegate.isReady();
    }

    private static final class Holder {
        static final ReadyCheckProxy INSTANCE = new ReadyCheckProxy();
    }
}
