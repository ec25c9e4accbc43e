/*
 * Singleton Subscriber that hands each ResultCallback to the first registered Subscriber, found
 * once on the first getInstance. With no subscriber, the callback is not passed on.
 */
package app.proxy;

import app.services.ServiceLocator;

public final class SubscriberProxy implements Subscriber {
    private final Subscriber delegate;

    private SubscriberProxy() {
        delegate = ServiceLocator.of(Subscriber.class).getFirst();
    }

    public static SubscriberProxy getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final SubscriberProxy instance = new SubscriberProxy();
    }

    @Override
    public final void onEvent(ResultCallback callback) {
        Subscriber impl = delegate;
        if (impl != null) {
            impl.onEvent(callback);
        }
    }
}
