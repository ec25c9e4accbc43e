/*
 * Builds ReportSessionEventsProvider objects for the Factory interface from two providers. Each
 * get() creates a new provider object, and that object also rebuilds its request builder. The
 * RpcChannel provider is converted to a DataProvider rather than resolved, while ThreadSpecs is
 * fetched at that moment.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.network.RpcChannel;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class ReportSessionEventsFactory implements Factory {

  private final Provider2<RpcChannel> engineProvider;
  private final Provider2<ThreadSpecs> threadExecutorsProvider;

  private ReportSessionEventsFactory(
      Provider2<RpcChannel> engineProvider, Provider2<ThreadSpecs> threadExecutorsProvider) {
    this.engineProvider = engineProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
  }

  private ReportSessionEventsProvider provide() {
    // Only ThreadSpecs is read here. The channel is looked up later, when a service calls
    // engineProvider.get().
    return createProvider(
        Providers.toDataProvider(engineProvider), threadExecutorsProvider.get());
  }

  private static ReportSessionEventsProvider createProvider(
      DataProvider<RpcChannel> engineProvider, ThreadSpecs threadExecutors) {
    // Kept static and separate from provide so construction needs only already-resolved values.
    return new ReportSessionEventsProvider(engineProvider, threadExecutors);
  }

  /** Creates a new factory. */
  public static ReportSessionEventsFactory create(
      Provider2<RpcChannel> engineProvider, Provider2<ThreadSpecs> threadExecutorsProvider) {
    return new ReportSessionEventsFactory(engineProvider, threadExecutorsProvider);
  }

  @Override
  public Object get() {
    return provide();
  }
}
