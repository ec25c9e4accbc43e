/*
 * Contract for a source that supplies one wallet config item, possibly null.
 */
package app.apollo;

import org.jetbrains.annotations.Nullable;

public interface WalletConfigProvider {
    @Nullable
    WalletConfigItem getConfigItem();
}
