package app.proxy;

import app.services.ServiceLocator;

// Lazily created singleton that forwards to the registered implementation, if any:
// MatcherProxy.getInstance().showNotice(title, content, category, orderId)
//
// Dependency resolution goes through ServiceLocator.lookup(Matcher2.class).
public final class MatcherProxy implements Matcher2 {
    // Delegate held as final field in the owning class — only assigned inside
    // the private constructor. After constructing completes, it's immutable.
    private final Matcher2 delegate;

    private MatcherProxy() {
        // Resolved once when Holder is initialised; a null result makes showNotice always false.
        this.delegate = ServiceLocator.lookup(Matcher2.class).get();
    }

    public static MatcherProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final boolean showNotice(String title, String content, int category, String orderId) {
        // No registered matcher means every showNotice is false, never true.
        return delegate != null && delegate.showNotice(title, content, category, orderId);
    }

    private static final class Holder {
        static final MatcherProxy INSTANCE = new MatcherProxy();
    }
}
