/*
 * Supplies a Cronet engine for injection. Each get() asks one provider for an
 * ExperimentalCronetEngine and another for a set of request-finished listeners, registers every
 * listener on that engine, and passes the result through Providers2.provide. Both providers are
 * called on every get(), so whether callers share one engine depends on those providers. Repeated
 * calls that receive the same engine call addRequestFinishedListener again for each listener.
 */
package com.google.android.libraries.navigation.internal.cronet2;

import java.util.Set;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.RequestFinishedInfo;

public final class CronetEngineFactory implements Factory {
   private final Provider2<ExperimentalCronetEngine> engineProvider;
   private final Provider2<Set<RequestFinishedInfo.Listener>> listenersProvider;

   private CronetEngineFactory(Provider2<ExperimentalCronetEngine> engineProvider, Provider2<Set<RequestFinishedInfo.Listener>> listenersProvider) {
      this.engineProvider = engineProvider;
      this.listenersProvider = listenersProvider;
   }

   public static CronetEngineFactory create(Provider2<ExperimentalCronetEngine> engineProvider, Provider2<Set<RequestFinishedInfo.Listener>> listenersProvider) {
      return new CronetEngineFactory(engineProvider, listenersProvider);
   }

   @Override
   public final Object get() {
      return provideEngine();
   }

   private static CronetEngine buildEngine(ExperimentalCronetEngine cronetEngine, Set<RequestFinishedInfo.Listener> listeners) {
      return Providers2.provide(CronetListeners.addListeners(cronetEngine, listeners));
   }

   private final CronetEngine provideEngine() {
      return buildEngine(this.engineProvider.get(), this.listenersProvider.get());
   }
}
