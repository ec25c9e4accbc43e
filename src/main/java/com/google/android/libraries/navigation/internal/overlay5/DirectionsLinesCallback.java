/*
 * Receives a list of DirectionsLine results and applies them all to the manager, using the route
 * options captured at construction and the flag value true.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import com.google.android.libraries.navigation.internal.abn.aq_2;
import com.google.android.libraries.navigation.internal.routeoptions2.RouteOptions;

import java.util.List;

final class DirectionsLinesCallback implements aq_2 {
   private final DirectionsOverlayManager manager;
   private final RouteOptions options;

   @Override
   public final void a(Object result) {
      // The cast is unchecked; elements are treated as DirectionsLine only when applyLines reads
      // them.
      this.onLines((List) result);
   }

   private final void onLines(List<DirectionsOverlayManager.DirectionsLine> lines) {
      this.manager.applyLines(this.options, lines, true);
   }

   DirectionsLinesCallback(DirectionsOverlayManager manager, RouteOptions options) {
      this.manager = manager;
      this.options = options;
   }

   @Override
   public final void a(Throwable error) {
   }
}
