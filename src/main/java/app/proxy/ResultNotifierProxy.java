/*
 * Singleton ResultNotifier that forwards each tag and boolean result to the first registered
 * ResultNotifier, resolved once on the first getInstance. When none is registered, the result is
 * dropped without notice.
 */
package app.proxy;

import app.services.ServiceLocator;

public final class ResultNotifierProxy implements ResultNotifier {
    private final ResultNotifier delegate;

    private ResultNotifierProxy() {
        delegate = ServiceLocator.of(ResultNotifier.class).getFirst();
    }

    public static ResultNotifierProxy getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ResultNotifierProxy instance = new ResultNotifierProxy();
    }

    @Override
    public final void onResult(String tag, boolean strData) {
        ResultNotifier impl = delegate;
        if (impl != null) {
            impl.onResult(tag, strData);
        }
    }
}
