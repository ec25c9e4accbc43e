/*
 * Answers isEnabled from the FlagReader that ServiceLocator yields, captured once in a final field
 * when the holder class initialises; a missing implementation makes the answer false rather than
 * throwing.
 */
package app.proxy;

import app.services.ServiceLocator;

// Lazily created singleton that forwards to the registered implementation, if any:
// FlagReaderProxy.getInstance().isEnabled()
public final class FlagReaderProxy implements FlagReader {
    private final FlagReader delegate;

    private FlagReaderProxy() {
        this.delegate = ServiceLocator.lookup(FlagReader.class).get();
    }

    public static FlagReaderProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final boolean isEnabled() {
        return delegate != null && delegate.isEnabled();
    }

    private static final class Holder {
        static final FlagReaderProxy INSTANCE = new FlagReaderProxy();
    }
}
