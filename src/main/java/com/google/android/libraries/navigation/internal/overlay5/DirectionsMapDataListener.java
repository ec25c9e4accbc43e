/*
 * Builds the route display when map data arrives for a set of route options. onMapData first
 * checks that this listener is still the manager's current one. It then builds one route overlay
 * per trip route, plus route trackers, and detaches the previous renderer and label renderer. Next
 * it creates and configures a new RouteRenderer and marks the manager state stale. Finally it
 * reports the result to the overlay listener. Manager state is read under stateLock, and renderer
 * fields are written under overlayLock. The trace helpers close their trace on both success and
 * failure.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.concurrent.ThreadType;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.mapdata.MapData;
import com.google.android.libraries.navigation.internal.maptype.InsetMode;
import com.google.android.libraries.navigation.internal.maptype.MapLayer;
import com.google.android.libraries.navigation.internal.mapview.OverlayRenderEngine;
import com.google.android.libraries.navigation.internal.routedisplay.LabelRenderer;
import com.google.android.libraries.navigation.internal.routedisplay.RouteOverlayManager;
import com.google.android.libraries.navigation.internal.routedisplay.RouteRenderer;
import com.google.android.libraries.navigation.internal.routedisplay.RouteTracker;
import com.google.android.libraries.navigation.internal.routeoptions2.RouteOptions;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteSource;
import com.google.android.libraries.navigation.internal.routing4.TimedValueTable;
import com.google.android.libraries.navigation.internal.steps.RouteStep;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class DirectionsMapDataListener implements DirectionsOverlayManager.MapDataListener {
   private final DirectionsOverlayManager manager;
   private final DirectionsOverlayManager.OverlayListener overlayListener;
   /**
    * The options control which decorations are built: arrows, legend, routes, labels, waypoints,
    * and so on.
    */
   private final RouteOptions options;

   /**
    * Returns an empty list when the directions flag is off, when there are no trip routes, or when
    * the first route's travel mode is WALK. The first route's mode decides the case for every
    * route.
    */
   private final eb_2<RouteTracker> buildTrackers(List<RouteSource> tripRoutes) {
      if (this.manager.isDirectionsFlagEnabled() && !tripRoutes.isEmpty() && tripRoutes.get(0).getRoute().travelMode != TravelMode2.WALK) {
         dt_2 builder = eb_2.g();

         for(RouteSource tripRoute : tripRoutes) {
            eb_2 routeSegmentsToTrack = DirectionsOverlayManager.getRouteSegments(this.options.getRoute(), tripRoute.getRoute());
            OverlayRenderEngine overlayRenderEngine = this.manager.renderEngine.getOverlayRenderEngine();
            Route route = tripRoute.getRoute();
            DirectionsOverlayManager directionsOverlayManager = this.manager;
            // Each tracker gets the tracking state's current value at build time.
            builder.a(RouteTracker.create(routeSegmentsToTrack, overlayRenderEngine, route, directionsOverlayManager.scheduler, directionsOverlayManager.trackingState.current()));
         }

         return (eb_2) builder.a();
      } else {
         return eb_2.h();
      }
   }

   /**
    * Switches the indoor level to the origin's level, but only when there is an origin, the legend
    * is shown, and the level parses to a LevelId.
    */
   private final void setLevelActiveForStep() {
      TraceScope trace = Tracing.begin("maybeSetLevelActiveForStep");

      try {
         Origin path = this.options.getOrigin();
         if (path != null && this.options.isShowLegend()) {
            LevelId levelId = LevelId.fromProto(path.indoorLevel);
            if (levelId != null) {
               this.manager.renderEngine.levelController.setActiveLevel(levelId.id);
            }
         }
      } catch (Throwable error) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable closeError) {
               SuppressedExceptions.addSuppressed(error, closeError);
            }
         }

         throw error;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * Returns one RouteOverlayManager per trip route, in the same order as tripRoutes.
    */
   private final List<RouteOverlayManager> buildRouteOverlays(List<RouteSource> tripRoutes, boolean showAlternates, Rect insets) {
      TraceScope trace = Tracing.begin("buildTripRouteOverlayList");
      List<RouteOverlayManager> result;

      try {
         result = new ArrayList<>();

         for(RouteSource tripRouteHandle : tripRoutes) {
            eb_2<AudioOutput> semanticSteps;
            // With arrows off, no steps are passed, so the overlay gets no step data.
            if (!this.options.isShowArrows()) {
               semanticSteps = eb_2.h();
            } else {
               semanticSteps = DirectionsOverlayManager.getStepsForRoute(this.options.getRoute(), tripRouteHandle.getRoute(), this.manager.flagsProvider);
            }

            boolean isDetailedDecoration;
            // Detailed decoration needs time dependence turned on and a route that is not
            // historical. The value is passed negated to create.
            if (!this.options.isUseTimeDependence() || tripRouteHandle.getRoute().isHistorical) {
               isDetailedDecoration = false;
            } else {
               isDetailedDecoration = true;
            }

            RouteOverlayManager overlay = RouteOverlayManager.create(this.manager.mapViewport, this.manager.eventBus, tripRouteHandle, this.manager.renderEngine.getOverlayRenderEngine(), this.manager.context, this.manager.renderEngine.getGlEnvironment(), this.manager.mapController, showAlternates, this.options.isShowRoutes(), this.manager.themeManager.isDarkTheme(), semanticSteps, this.options.isShowCamera(), insets, this.manager.uiSettings, this.manager.routeCache, this.manager.flagsProvider, this.manager.markerManager, this.manager.routeOverride, this.manager.transitStyler, !isDetailedDecoration, this.options.isShowWaypoints(), this.manager.executor, this.manager.metricsLogger, this.manager.taskRunner, this.manager.textureProvider, this.manager.nightModeSupplier, this.manager.drawBadges);
            result.add(overlay);
         }
      } catch (Throwable error) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable closeError) {
               SuppressedExceptions.addSuppressed(error, closeError);
            }
         }

         throw error;
      }

      if (trace != null) {
         trace.close();
      }

      return result;
   }

   /**
    * Replaces the manager's overlayRenderer under overlayLock. It attaches the new renderer and
    * sets its alternate mode. It then reapplies the stored route metrics and night mode, so the
    * new renderer matches values already seen.
    */
   private final void initializeOverlay(MapData mapData, List<RouteOverlayManager> overlays, List<RouteTracker> segmentsToTrack, Rect insets, boolean showAlternates) {
      TraceScope trace = Tracing.begin("initializeDirectionsRouteOverlay");

      try {
         Object lock = this.manager.overlayLock;
         synchronized(lock) {
            DirectionsOverlayManager directionsOverlayManager = this.manager;
            directionsOverlayManager.overlayRenderer = new RouteRenderer(directionsOverlayManager.mapViewport, this.manager.eventBus, mapData, this.manager.context.getResources(), this.options.getOrigin(), this.manager.renderEngine.getOverlayRenderEngine(), overlays, segmentsToTrack, this.options.isShowRoutes(), this.manager.renderEngine.isVectorRendering(), this.manager.renderEngine.isLayerEnabled(MapLayer.SATELLITE), this.options.isShowLabels(), this.options.isShowDetours(), insets, this.manager.uiSettings, this.manager.routeSourceProvider.get(), this.options.isShowTurns(), this.manager.scheduler, this.manager.flagsProvider.getDisplayFlags().labelsEnabled, this.options.getEndWaypoint(), this.options.isShowHints(), this.options.isShowMarkers(), this.options.getTrafficOverlay(), this.manager.flagsProvider, this.manager.metricsLogger);
            DirectionsOverlayManager current = this.manager;
            current.overlayRenderer.attach(current.routeRenderer, current.context, current.tokenProvider.get());
            current = this.manager;
            current.overlayRenderer.setAlternateMode(this.options.getStartWaypoint(), showAlternates);
            current = this.manager;
            TimedValueTable mapStyle = current.mapStyle;
            // Metrics and night mode are applied only when the manager holds a value for them.
            if (mapStyle != null) {
               current.overlayRenderer.setRouteMetrics(mapStyle);
            }

            current = this.manager;
            Boolean nightMode = current.nightMode;
            if (nightMode != null) {
               current.overlayRenderer.setNightMode(nightMode.booleanValue());
            }

            // Sub-renderers are refreshed only when a navigation state is present.
            if (this.manager.navigationState != null) {
               this.manager.overlayRenderer.refreshSubRenderers();
            }
         }
      } catch (Throwable error) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable closeError) {
               SuppressedExceptions.addSuppressed(error, closeError);
            }
         }

         throw error;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * Requests a traffic refresh from the options' route. This is gated on the arrows option, not
    * on a traffic option.
    */
   private final void maybeCreateTrafficOverlay() {
      TraceScope trace = Tracing.begin("maybeCreateTrafficVisualizationOverlay");

      try {
         if (this.options.isShowArrows()) {
            this.manager.refreshOverlay(DirectionsOverlayManager.getTrafficSegments(this.options.getRoute()));
         }
      } catch (Throwable error) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable closeError) {
               SuppressedExceptions.addSuppressed(error, closeError);
            }
         }

         throw error;
      }

      if (trace != null) {
         trace.close();
      }
   }

   @Override
   public final void onMapData(MapData mapData) {
      ThreadType.UI_THREAD.check(true);
      Object stateLock = this.manager.stateLock;
      synchronized(stateLock) {
         // Ignore data delivered to a listener that is no longer the current one.
         if (this != this.manager.state.listener) {
            return;
         }
      }

      // Insets use the default inset mode and are shared by the overlays and the renderer.
      Rect insets = this.manager.sessionState.computeBounds(InsetMode.DEFAULT, new Rect());
      boolean showAlternates = this.manager.renderEngine.displayState.shouldShowAlternates();
      List overlays = this.buildRouteOverlays(mapData.tripRoutes, showAlternates, insets);
      // When traffic is supported, each overlay gets the step map stored under its route id.
      // Overlays with no entry are left unchanged.
      if (this.manager.supportsTraffic) {
         Iterator iterator = overlays.iterator();

         while(iterator.hasNext()) {
            RouteOverlayManager routeOverlay = (RouteOverlayManager)iterator.next();
            int routeOverlayRouteId = routeOverlay.routeId;
            Map<Integer, List<RouteStep>> overlayRouteStepMap = this.manager.styleMap.get(routeOverlayRouteId);
            if (overlayRouteStepMap != null) {
               routeOverlay.setRouteSteps(overlayRouteStepMap);
            }
         }
      }

      eb_2 trackers = this.buildTrackers(mapData.tripRoutes);
      Object overlayLock = this.manager.overlayLock;
      // The old renderer is detached and the label renderer released before a new renderer is
      // created. labelRenderer is cleared so the stale one is not reused.
      synchronized(overlayLock) {
         RouteRenderer internalRouteRenderer = this.manager.overlayRenderer;
         if (internalRouteRenderer != null) {
            internalRouteRenderer.detach();
         }

         LabelRenderer internalLabelRenderer = this.manager.labelRenderer;
         if (internalLabelRenderer != null) {
            internalLabelRenderer.release();
            this.manager.labelRenderer = null;
         }
      }

      // The traffic refresh runs before the new renderer is created. The level switch runs after
      // it.
      this.maybeCreateTrafficOverlay();
      this.initializeOverlay(mapData, overlays, (List)trackers, insets, showAlternates);
      this.setLevelActiveForStep();
      stateLock = this.manager.stateLock;
      // Another listener may have become current while stateLock was released, so the state is
      // marked stale only if this listener is still current.
      synchronized(stateLock) {
         if (this == this.manager.state.listener) {
            this.manager.state.stale = true;
         }
      }

      overlayLock = this.manager.overlayLock;
      // The listener is notified while overlayLock is held, so the renderer and labels it receives
      // are the ones held at that moment.
      synchronized(overlayLock) {
         DirectionsOverlayManager.OverlayListener listener = this.overlayListener;
         RouteOptions routeOptions = this.options;
         RouteRenderer renderer = av_2.a(this.manager.overlayRenderer);
         LabelRenderer labels = this.manager.labelRenderer;
         listener.onOverlayCreated(routeOptions, mapData, renderer, labels);
      }
   }

   DirectionsMapDataListener(DirectionsOverlayManager manager, DirectionsOverlayManager.OverlayListener overlayListener, RouteOptions options) {
      this.manager = manager;
      this.overlayListener = overlayListener;
      this.options = options;
   }
}
