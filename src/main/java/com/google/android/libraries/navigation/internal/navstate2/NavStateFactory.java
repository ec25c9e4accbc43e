/*
 * Deprecated adapter that turns a ClientConfigSource's route and timed point list getters into
 * Provider2 suppliers.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.clientconfig.ClientConfigSource;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;
import com.google.android.libraries.navigation.internal.messages6.TimedPointList;
import com.google.android.libraries.navigation.internal.styling.TileSpec;
import com.google.android.libraries.navigation.internal.supplier.Provider2;

@Deprecated
@AnnotationMarker
public final class NavStateFactory implements ConfigMarker {
   private final ClientConfigSource delegate;

   public NavStateFactory(ClientConfigSource delegate) {
      this.delegate = delegate;
   }

   @Deprecated
   public final Provider2<TileSpec> getRouteSupplier() {
      // The bound method reference captures the delegate now but calls getRouteSource on every
      // get, so each read sees the source's value at that moment rather than a copy taken here.
      return this.delegate::getRouteSource;
   }

   @Deprecated
   public final Provider2<TimedPointList> getStateSupplier() {
      return this.delegate::getTimedPointList;
   }
}
