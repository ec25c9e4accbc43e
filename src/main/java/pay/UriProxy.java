/*
 * Singleton UriResolver forwarding both package-name lookups to the implementation ServiceLocator
 * supplied when the instance was built.
 */
package pay;

import android.net.Uri;

import app.services.ServiceLocator;

/**
 * Facade singleton for URI resolution.
 */
public final class UriProxy implements UriResolver {
    private final UriResolver delegate = ServiceLocator.load(UriResolver.class).get();

    private static final class Holder {
        static final UriProxy instance = new UriProxy();
    }

    private UriProxy() {}

    public static final UriProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final Uri resolve(String packageName) {
        if (delegate != null) {
            return delegate.resolve(packageName);
        }
        // Null from either method without an implementation; resolve does not try resolveFallback
        // on its own, so callers choose which to use.
        return null;
    }

    @Override
    public final Uri resolveFallback(String packageName) {
        if (delegate != null) {
            return delegate.resolveFallback(packageName);
        }
        return null;
    }
}
