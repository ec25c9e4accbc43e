/*
 * Creates a new, empty RecentCache on every get(), using a Clock drawn from the provider each
 * time. get() returns Object, so callers cast the result to the element type they expect.
 */
package com.google.android.libraries.navigation.internal.cache5;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class RecentCacheFactory<T> implements Factory {
   private final Provider2<Clock> provider;

   private RecentCacheFactory(Provider2<Clock> provider) {
      this.provider = provider;
   }

   /**
    * RecentCache's constructor is package-private. This same-package factory is how code outside
    * the package gets one.
    */
   private static <T> RecentCache<T> newRecentCache(Clock clock) {
      return new RecentCache<>(clock);
   }

   public static <T> RecentCacheFactory<T> create(Provider2<Clock> provider) {
      return new RecentCacheFactory<>(provider);
   }

   @Override
   public final Object get() {
      return this.createCache();
   }

   private final RecentCache<T> createCache() {
      return newRecentCache(this.provider.get());
   }
}
