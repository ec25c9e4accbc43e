/*
 * Produces a new TripState on each get(), handing it the RecentCache of TripRestrictions drawn
 * from the provider. TripState's constructor adds its initial restrictions to that cache, so each
 * get() also records a value there unless the cache's newest entry already equals it.
 */
package com.google.android.libraries.navigation.internal.tripstate;

import com.google.android.libraries.navigation.internal.cache5.RecentCache;
import com.google.android.libraries.navigation.internal.carsignal.TripRestrictions;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class StateProvider implements Factory {
   private final Provider2<RecentCache<TripRestrictions>> provider;

   private StateProvider(Provider2<RecentCache<TripRestrictions>> provider) {
      this.provider = provider;
   }

   /**
    * TripState's constructor is package-private; this same-package factory is how other code
    * reaches it.
    */
   private static TripState newTripState(RecentCache<TripRestrictions> cache) {
      return new TripState(cache);
   }

   public static StateProvider create(Provider2<RecentCache<TripRestrictions>> provider) {
      return new StateProvider(provider);
   }

   @Override
   public final Object get() {
      return this.buildState();
   }

   private final TripState buildState() {
      return newTripState(this.provider.get());
   }
}
