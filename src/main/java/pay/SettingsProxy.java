/*
 * Singleton SettingsSource that reads settings from the ServiceLocator-supplied implementation,
 * fixed once at construction.
 */
package pay;

import java.util.Collections;
import java.util.Map;

import app.services.ServiceLocator;

/**
 * Facade singleton for settings.
 */
public final class SettingsProxy implements SettingsSource {
    private final SettingsSource delegate = ServiceLocator.load(SettingsSource.class).get();

    private static final class Holder {
        static final SettingsProxy instance = new SettingsProxy();
    }

    private SettingsProxy() {}

    public static final SettingsProxy getInstance() {
        return Holder.instance;
    }

    /**
     * Without an implementation the result is the shared immutable empty map, so a caller calling
     * put on it gets UnsupportedOperationException.
     */
    @Override
    public final Map<String, Object> getSettings() {
        if (delegate != null) {
            return delegate.getSettings();
        }
        // An empty map, per the @NotNull getter in SettingsSource.
        return Collections.emptyMap();
    }

    @Override
    public final boolean isSettingsLoaded() {
        if (delegate != null) {
            return delegate.isSettingsLoaded();
        }
        // False without an implementation, consistent with the empty settings map.
        return false;
    }
}
