/*
 * Implements RestrictionSource with fixed values. The restriction flow is a flag that starts
 * false, and the state holds a TripRestrictions built with all five arguments false. Construction
 * records that initial state in the shared RecentCache.
 */
package com.google.android.libraries.navigation.internal.tripstate;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.cache5.RecentCache;
import com.google.android.libraries.navigation.internal.carsignal.RestrictionSource;
import com.google.android.libraries.navigation.internal.carsignal.TripRestrictions;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.observable.ConstantProvider;

public final class TripState implements RestrictionSource {
   private final ConstantProvider<Boolean> flag = new ConstantProvider<>(Boolean.FALSE);
   private final ConstantProvider<TripRestrictions> state;

   TripState(RecentCache<TripRestrictions> cache) {
      new ConstantProvider<>(Boolean.FALSE);
      new ConstantProvider<>(Boolean.FALSE);
      new ConstantProvider<>(Boolean.FALSE);
      // All five restriction arguments are false.
      this.state = new ConstantProvider<>(TripRestrictions.of(false, false, false, false, false));
      // The value is read back from the provider's event and checked for null before it goes into
      // the cache. Timestamped would also reject a null.
      cache.add(Checks.checkNotNull(this.state.event.getValue()));
   }

   private final CallbackEvent<Boolean> getFlag() {
      return this.flag.event;
   }

   @Override
   public final CallbackEvent<Boolean> restrictionFlow() {
      return this.getFlag();
   }
}
