/*
 * Abstract source of placement inputs; LabelAnchors.createSolver reads route, origin and scale
 * from it, and PlacementConfig converts its origin to degrees.
 */
package com.google.android.libraries.navigation.internal.dx;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.routing4.Route;

public abstract class PlacementParams {
   public abstract float scale();

   public abstract int level();

   public abstract Route route();

   public abstract IntPoint3 origin();

   public abstract Optional<Integer> ids();
}
