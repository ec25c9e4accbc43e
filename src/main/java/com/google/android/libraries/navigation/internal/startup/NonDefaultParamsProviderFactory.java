/*
 * Builds a new NonDefaultParamsProvider on each get() call, resolving the EventBus2, the
 * Subscribable<TripInfo> and the Executor from their providers at that moment. Each built provider
 * subscribes to the bus and the TripInfo source on its own first query, so repeated get() calls
 * lead to separate subscriptions.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.navstate2.Subscribable;
import com.google.android.libraries.navigation.internal.navstate2.TripInfo;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.inject.Provider2;

import java.util.concurrent.Executor;

public final class NonDefaultParamsProviderFactory implements Factory {
   private final Provider2<EventBus2> busProvider;
   private final Provider2<Subscribable<TripInfo>> paramsProvider;
   private final Provider2<Executor> executorProvider;

   private NonDefaultParamsProviderFactory(Provider2<EventBus2> busProvider, Provider2<Subscribable<TripInfo>> paramsProvider, Provider2<Executor> executorProvider) {
      this.busProvider = busProvider;
      this.paramsProvider = paramsProvider;
      this.executorProvider = executorProvider;
   }

   private static NonDefaultParamsProvider newNonDefaultParamsProvider(EventBus2 bus, Subscribable<TripInfo> paramsSource, Executor executor) {
      return new NonDefaultParamsProvider(bus, paramsSource, executor);
   }

   public static NonDefaultParamsProviderFactory create(Provider2<EventBus2> busProvider, Provider2<Subscribable<TripInfo>> paramsProvider, Provider2<Executor> executorProvider) {
      return new NonDefaultParamsProviderFactory(busProvider, paramsProvider, executorProvider);
   }

   @Override
   public final Object get() {
      return this.buildNonDefaultParamsProvider();
   }

   private final NonDefaultParamsProvider buildNonDefaultParamsProvider() {
      // The Executor is passed on to the provider's addListener call, so TripInfo onChanged
      // callbacks run on it. Bus events instead arrive on the publishing thread.
      return newNonDefaultParamsProvider(this.busProvider.get(), this.paramsProvider.get(), this.executorProvider.get());
   }
}
