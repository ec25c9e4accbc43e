/*
 * Builds a new LowPriorityParams on each get() call, taking from its provider the
 * ScheduledExecutor that drives that object's 25-second timeout and fallback. Separate calls yield
 * separate objects, so signalLowPriority() on one never resolves futures handed out by another.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.futures.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class LowPriorityParamsFactory implements Factory {
   private final Provider2<ScheduledExecutor> paramsProvider;

   private LowPriorityParamsFactory(Provider2<ScheduledExecutor> paramsProvider) {
      this.paramsProvider = paramsProvider;
   }

   private static LowPriorityParams newLowPriorityParams(ScheduledExecutor params) {
      return new LowPriorityParams(params);
   }

   public static LowPriorityParamsFactory create(Provider2<ScheduledExecutor> paramsProvider) {
      return new LowPriorityParamsFactory(paramsProvider);
   }

   @Override
   public final Object get() {
      return this.buildParams();
   }

   private final LowPriorityParams buildParams() {
      return newLowPriorityParams(this.paramsProvider.get());
   }
}
