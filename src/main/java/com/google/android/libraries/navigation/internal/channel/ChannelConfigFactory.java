/*
 * Injection factory that makes a new ChannelConfig each time get() is called, using a dispatcher
 * provider and a ThreadSpecs provider that are fixed when create is called. buildConfig passes the
 * dispatcher provider on wrapped by Providers.lazy, while it fetches the ThreadSpecs value right
 * away.
 */
package com.google.android.libraries.navigation.internal.channel;

import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.network.RpcDispatcher;

/**
 * Provides the channel request spec.
 */
public final class ChannelConfigFactory implements Factory {

  private final Provider2<RpcDispatcher> executorProvider;

  /**
   * Named configProvider, but it supplies the ThreadSpecs that each ChannelConfig receives.
   */
  private final Provider2<ThreadSpecs>
      configProvider;

  private ChannelConfigFactory(
      Provider2<RpcDispatcher> executorProvider,
          Provider2<ThreadSpecs> configProvider
  ) {

    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
  }

  /**
   * Creates a configuration instance.
   */
  private static ChannelConfig newConfig(
      DataProvider<RpcDispatcher> executorProvider,
      ThreadSpecs configProvider
  ) {

    return new ChannelConfig(executorProvider, configProvider);
  }


  public static ChannelConfigFactory create(
      Provider2<RpcDispatcher> provider,
          Provider2<ThreadSpecs> configProvider
  ) {
    return new ChannelConfigFactory(provider, configProvider);
  }

  @Override
  public final Object get() {
    // No instance is kept between calls, so two get() calls give two separate configs.
    return buildConfig();
  }

  private final ChannelConfig buildConfig() {
    return newConfig(
        Providers.lazy(executorProvider), configProvider.get());
  }
}
