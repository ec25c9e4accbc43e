/*
 * Receives a non-null HttpRpcClient.Builder for an implementer to configure.
 */
package app.net.config;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

import org.jetbrains.annotations.NotNull;

public interface HttpConfigurator {

    void config(@NotNull HttpRpcClient.Builder client);

}
