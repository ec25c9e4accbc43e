/*
 * Mutable holder whose single option, a speed multiplier, defaults to 1.0 and is set through a
 * chained setter.
 */
package com.google.android.libraries.navigation.internal.routing6;

import com.google.android.libraries.navigation.internal.base.Checks;

/** Options for a Route Request. */
public final class RouteRequestOptions {
   public float speedMultiplier = 1.0f;

   public final RouteRequestOptions setSpeedMultiplier(float speedMultiplier) {
      // Zero, negatives and NaN fail the check, since NaN > 0f is false.
      Checks.checkArgument(speedMultiplier > 0f, "Speed multiplier must be positive.");
      this.speedMultiplier = speedMultiplier;
      return this;
   }
}
