package com.didi.payment.base.flutter;

import com.didichuxing.foundation.net.rpc.http.f;

import org.jetbrains.annotations.NotNull;

public interface HttpRpcClientConfig {

    /**
     * Receives the builder so the caller can adjust it.
     */
    void config(@NotNull f.a_2 configRpcClient);
}
