/*
 * Immutable holder of a config item's nullable name and an integer priority; only the name has a
 * getter.
 */
package app.apollo;

import org.jetbrains.annotations.Nullable;

public final class WalletConfigItem {
    @Nullable
    private final String name;

    private final int priority;

    public WalletConfigItem(@Nullable String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }
}
