/*
 * Singleton ProviderInfo2 that forwards getSource, getTarget and getLabel to the implementation
 * ServiceLocator provided when Holder built the instance.
 */
package pay;

import app.services.ServiceLocator;

public final class ProviderInfoProxy implements ProviderInfo2 {
    private final ProviderInfo2 delegate = ServiceLocator.load(ProviderInfo2.class).get();

    private static final class Holder {
        static final ProviderInfoProxy instance = new ProviderInfoProxy();
    }

    private ProviderInfoProxy() {}

    public static final ProviderInfoProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final String getSource() {
        if (delegate != null) {
            return delegate.getSource();
        }
        // All three getters return null without an implementation, so an absent provider and a
        // provider returning null look the same to callers.
        return null;
    }

    @Override
    public final String getTarget() {
        if (delegate != null) {
            return delegate.getTarget();
        }
        return null;
    }

    @Override
    public final String getLabel() {
        if (delegate != null) {
            return delegate.getLabel();
        }
        return null;
    }
}
