/*
 * Reacts to a feature layer event for one route. On the manager's executor, it updates the marker
 * stored under the layer key's hash and then drops it from the map. Directly on the calling
 * thread, it dispatches an indoor feature request built from the route geometry and posts a
 * RouteEvent for the route. The primary flag chooses how the marker is labelled.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.mapevents.IndoorFeatureFactory;
import com.google.android.libraries.navigation.internal.render2.FeatureLayer;
import com.google.android.libraries.navigation.internal.render2.ListenerAdapter;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.route.ViewState;
import com.google.android.libraries.navigation.internal.routes.RouteEvent;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.visualelements.VisualElementType;

final class LayerRemovedListener extends ListenerAdapter {
   private final DirectionsOverlayManager manager;
   private final Route route;
   /**
    * Chooses the PRIMARY or SECONDARY element type for the marker update.
    */
   private final boolean primary;

   private final void onLayerRemoved(final FeatureLayer layer) {
      // This work is queued on the executor, so it may run after the dispatch and post below have
      // already happened.
      this.manager.executor.execute(() -> {
         // Markers are keyed by the hash of the layer key. Two keys with the same hash map to the
         // same marker.
         ViewState routeMarker = this.manager.markersById.get(layer.getKey().hashCode());
         if (routeMarker != null) {
            MapController mapController = this.manager.markerProvider;
            Route route = this.route;
            ChipAccessibilityInfo.Builder chipInfo = ChipAccessibilityInfo.newBuilder().setSource(route.info.details.token);
            chipInfo.elementType = this.primary ? VisualElementType.PRIMARY : VisualElementType.SECONDARY;
            mapController.update(routeMarker, chipInfo.build());
            // The entry is removed after updating, so a repeat event for the same key finds no
            // marker and does nothing.
            this.manager.markersById.remove(Integer.valueOf(layer.getKey().hashCode()));
         }

      });
      IntPoint3 nearestLevel = (IntPoint3)fm_2.a((Iterable)this.route.geometry.getPoints(), (Object)null);
      av_2.a(nearestLevel);
      // The indoor feature is built from the point taken from the route geometry, together with
      // the route itself.
      this.manager.mapViewport.dispatch(IndoorFeatureFactory.INSTANCE.create(nearestLevel, this.route));
      // The RouteEvent is posted whether or not a marker was found.
      this.manager.eventBus.post(new RouteEvent(this.route));
   }

   @Override
   public final void onEvent(Object event) {
      this.onLayerRemoved((FeatureLayer) event);
   }

   LayerRemovedListener(final DirectionsOverlayManager manager, final Route route, final boolean primary) {
      this.manager = manager;
      this.route = route;
      this.primary = primary;
   }
}
