/*
 * Singleton MapSource reading through to the implementation ServiceLocator supplied at
 * construction.
 */
package pay;

import java.util.Map;

import app.services.ServiceLocator;

public final class MapSourceProxy implements MapSource {
    private final MapSource delegate = ServiceLocator.load(MapSource.class).get();

    private static final class Holder {
        static final MapSourceProxy instance = new MapSourceProxy();
    }

    private MapSourceProxy() {}

    public static final MapSourceProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final Map<String, Object> getMap() {
        if (delegate != null) {
            return delegate.getMap();
        }
        // Null, not an empty map, when no implementation exists, so callers must check before
        // iterating.
        return null;
    }
}
