/*
 * A Viewport whose center is a fixed map position and which never reports a layer.
 */
package com.google.android.libraries.navigation.internal.dx;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.viewport.Viewport;

public final class PlacementSource implements Viewport {
   private final IntPoint3 position;

   /**
    * Only position is kept; the padding and route arguments are not stored.
    */
   public PlacementSource(IntPoint3 position, int paddingHorizontal, Optional<Integer> paddingVertical, Route endAnchor) {
      this.position = position;
   }

   @Override
   public final IntPoint3 getCenter() {
      return this.position;
   }

   @Override
   public final Optional<FrameworkTextKey> getOptionalLayer() {
      // Absent.INSTANCE is not typed for FrameworkTextKey, so the cast goes through the raw
      // Optional; the result is always empty.
      return (Optional<FrameworkTextKey>) (Optional) Absent.INSTANCE;
   }
}
