/*
 * Exposes the RPC request spec held by a MapDependencies, typed for RpcRequest and RpcResponse
 * messages: get calls provide, which fetches the MapDependencies from the provider, reads
 * getRpcRequestSpec and returns it after Providers2.checkNotNull. Nothing but the provider is
 * kept, so the lookup runs again on each get.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.network.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.rpcmessages.RpcRequest;
import com.google.android.libraries.navigation.internal.rpcmessages.RpcResponse;

public final class ReceiverFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private ReceiverFactory(Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  private static RpcRequestSpec<RpcRequest, RpcResponse> extractReceiver(MapDependencies mutableState) {
    return Providers2.checkNotNull(mutableState.getRpcRequestSpec());
  }

  /**
   * The only way to build an instance, since the constructor is private; the provider is stored as
   * given.
   */
  public static ReceiverFactory create(Provider2<MapDependencies> provider) {
    return new ReceiverFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final RpcRequestSpec<RpcRequest, RpcResponse> provide() {
    return extractReceiver(this.provider.get());
  }
}
