/*
 * Singleton Initializer that hands initialize to the first registered Initializer, found once when
 * getInstance is first called. With none registered, initialize does nothing and the context goes
 * unused.
 */
package app.proxy;

import android.content.Context;

import app.services.ServiceLocator;

public final class InitializerProxy implements Initializer {
    private final Initializer delegate;

    private InitializerProxy() {
        delegate = ServiceLocator.of(Initializer.class).getFirst();
    }

    public static InitializerProxy getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final InitializerProxy instance = new InitializerProxy();
    }

    @Override
    public final void initialize(Context context) {
        Initializer impl = delegate;
        if (impl != null) {
            impl.initialize(context);
        }
    }
}
