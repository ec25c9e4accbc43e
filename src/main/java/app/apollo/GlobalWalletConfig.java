/*
 * Reads the wallet config item stored under the key global_driver_wallet_open_withdraw; the result
 * may be null.
 */
package app.apollo;

import org.jetbrains.annotations.Nullable;

public final class GlobalWalletConfig extends ApolloConfigReader {
    public GlobalWalletConfig() {
    }

    @Nullable
    @Override
    public WalletConfigItem getConfigItem() {
        return loadConfig("global_driver_wallet_open_withdraw");
    }
}
