/*
 * Receives a single DirectionsLine as an asynchronous result and applies it to the manager with
 * the route options captured at construction.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.abn.aq_2;
import com.google.android.libraries.navigation.internal.routeoptions2.RouteOptions;

final class DirectionsLineCallback implements aq_2 {
   private final DirectionsOverlayManager manager;
   private final RouteOptions options;

   private final void onLine(DirectionsOverlayManager.DirectionsLine line) {
      // The line is wrapped in a one-element list and passed with false, unlike the multi-line
      // callback, which passes true.
      this.manager.applyLines(this.options, eb_2.a(line), false);
   }

   @Override
   public final void a(Object result) {
      // The result must be a DirectionsLine, or the cast throws.
      this.onLine((DirectionsOverlayManager.DirectionsLine) result);
   }

   DirectionsLineCallback(DirectionsOverlayManager manager, RouteOptions options) {
      this.manager = manager;
      this.options = options;
   }

   @Override
   public final void a(Throwable error) {
   }
}
