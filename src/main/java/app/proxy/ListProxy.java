/*
 * Singleton forwarding every ListSource call to the implementation ServiceLocator returns when the
 * holder class first loads, kept in a final field for the life of the process. Without one,
 * setTag, closeSession and flush do nothing, while getIndexes and getCounters return null, so
 * callers must check for null rather than expect empty collections.
 */
package app.proxy;

import java.util.List;
import java.util.Map;

import app.services.ServiceLocator;

public final class ListProxy implements ListSource {
    private final ListSource delegate;

    private ListProxy() {
        this.delegate = ServiceLocator.lookup(ListSource.class).get();
    }

    public static ListProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final List<Integer> getIndexes() {
        return delegate != null ? delegate.getIndexes() : null;
    }

    @Override
    public final void setTag(String tag) {
        if (delegate != null) {
            delegate.setTag(tag);
        }
    }

    @Override
    public final void closeSession(int orderStage, long orderId) {
        if (delegate != null) {
            delegate.closeSession(orderStage, orderId);
        }
    }

    @Override
    public final void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    @Override
    public final Map<String, Integer> getCounters() {
        return delegate != null ? delegate.getCounters() : null;
    }

    private static final class Holder {
        static final ListProxy INSTANCE = new ListProxy();
    }
}
