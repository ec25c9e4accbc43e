/*
 * Callback that receives a non-null HttpRpcClient builder for implementers to configure.
 */
package com.didi.payment.base.flutter;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

import org.jetbrains.annotations.NotNull;

public interface HttpRpcClientConfig {

    void config(@NotNull HttpRpcClient.Builder configRpcClient);
}
