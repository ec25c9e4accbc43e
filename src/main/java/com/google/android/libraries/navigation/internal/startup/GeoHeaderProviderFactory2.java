/*
 * Creates a new GeoHeaderProvider2 on every get() call from the Clock and EventBus2 its providers
 * hold at that moment. Each call therefore yields an independent provider with its own
 * subscription flag and pending future. create() only stores the providers, and nothing is
 * resolved until get().
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class GeoHeaderProviderFactory2 implements Factory {
   private final Provider2<Clock> sourceProvider;
   private final Provider2<EventBus2> busProvider;

   private GeoHeaderProviderFactory2(Provider2<Clock> sourceProvider, Provider2<EventBus2> busProvider) {
      this.sourceProvider = sourceProvider;
      this.busProvider = busProvider;
   }

   private static GeoHeaderProvider2 newGeoHeaderProvider(Clock source, EventBus2 bus) {
      return new GeoHeaderProvider2(source, bus);
   }

   public static GeoHeaderProviderFactory2 create(Provider2<Clock> sourceProvider, Provider2<EventBus2> busProvider) {
      return new GeoHeaderProviderFactory2(sourceProvider, busProvider);
   }

   @Override
   public final Object get() {
      return this.buildGeoHeaderProvider();
   }

   private final GeoHeaderProvider2 buildGeoHeaderProvider() {
      // This uses the two-argument constructor, so the built provider has no fixed LocationInfo2
      // entry.
      return newGeoHeaderProvider(this.sourceProvider.get(), this.busProvider.get());
   }
}
