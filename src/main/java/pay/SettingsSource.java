/*
 * Supplies a non-null settings map and whether settings have loaded.
 */
package pay;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SettingsSource {
    @NotNull
    Map<String, Object> getSettings();

    boolean isSettingsLoaded();
}
