/*
 * Holds one process-wide NavEnvironment: a ViewBinderProvider is registered once, the first
 * getOrCreate2 call builds the environment from it, and later calls return that same instance.
 * Registration must happen before any lookup.
 */
package com.google.android.libraries.navigation.internal.headerbinding;

import com.google.android.libraries.navigation.internal.common.Checks;

public final class NavEnvironmentRegistry {
   private static final Object lock = new Object();
   private static volatile NavEnvironment environment;
   private static ViewBinderProvider factory;

   public static NavEnvironment getOrCreate2() {
      // Fails before touching the lock when no provider has been set.
      Checks.checkState(isConfigured(), "Environment has not been configured. You must call setNavEnvironment() before getOrCreate().");
      // Fast path: the volatile read returns an already built instance without locking.
      NavEnvironment result = environment;
      if (result != null) {
         return result;
      } else {
         synchronized(lock) {
            // Created lazily once, under the lock.
            if (environment == null && factory != null) {
               environment = factory.createBinder();
            }

            return environment;
         }
      }
   }

   public static void setNavEnvironment2(ViewBinderProvider provider) {
      synchronized(lock) {
         // A second registration fails, so the provider can never be swapped.
         Checks.checkState(factory == null, "Environment has already been configured.");
         factory = provider;
      }
   }

   public static boolean isConfigured() {
      return factory != null;
   }
}
