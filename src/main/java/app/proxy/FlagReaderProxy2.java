/*
 * Singleton that answers isAvailable from the FlagReader2 ServiceLocator returns on the first
 * getInstance, held in a final field; with none registered, isAvailable is always false.
 */
package app.proxy;

import app.services.ServiceLocator;

public final class FlagReaderProxy2 implements FlagReader2 {
    private final FlagReader2 delegate;

    private FlagReaderProxy2() {
        this.delegate = ServiceLocator.lookup(FlagReader2.class).get();
    }

    public static FlagReaderProxy2 getInstance() { return Holder.INSTANCE; }

    @Override
    public final boolean isAvailable() {
        return delegate != null && delegate.isAvailable();
    }

    private static final class Holder {
        static final FlagReaderProxy2 INSTANCE = new FlagReaderProxy2();
    }
}
