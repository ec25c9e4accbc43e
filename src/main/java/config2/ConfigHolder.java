/*
 * Singleton that exposes one fixed string held in a static volatile field; nothing shown here ever
 * reassigns it.
 */
package config2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigHolder {

    private ConfigHolder() {
        // do nothing
    }

    @NotNull
    public static final ConfigHolder instance = new ConfigHolder();

    @Nullable
    private static volatile String configValue = "3g1c3oga65raf4uhzsa5sz6ikkmi4je8";

    @Nullable
    public final String getConfigValue() {
        return configValue;
    }
}
