/*
 * Applies a newly built route overlay to a MapViewController by writing straight into its public
 * fields. Each call swaps the renderer and callback into the map engine and updates the layer
 * spans and tokens. It then picks and possibly applies a camera position, sets the indoor level,
 * notifies the listener and runs the completion callback, all on the UI thread.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import com.google.android.libraries.geo.mapcore.api.model.CameraPosition;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.engine.MapEngine;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.ah.Token;
import com.google.android.libraries.navigation.internal.routedata.RouteData;
import com.google.android.libraries.navigation.internal.routedisplay.OverlayCallback;
import com.google.android.libraries.navigation.internal.routedisplay.RouteRenderer;
import com.google.android.libraries.navigation.internal.routeoptions2.RouteOptions;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.mapapi.RouteSpan;

import java.util.List;

final class StateUpdater implements DirectionsOverlayManager.OverlayListener {
    private final MapViewController owner;

    StateUpdater(MapViewController controller) {
        this.owner = controller;
    }

    @Override
    public final void onOverlayCreated(RouteOptions options, RouteData routeData, RouteRenderer renderer, OverlayCallback overlayCallback) {
        NavigationFeatureFlags.UI_THREAD.check(true);
        MapEngine engine = owner.mapEngine;
        // The engine receives the previous renderer, null after a reset, as the one to replace;
        // the owner field changes only afterwards, so it still holds the old value here.
        engine.replaceRouteRenderer(renderer, owner.overlay);
        owner.mapEngine.setPrimaryFlag(renderer.primaryFlag);
        owner.mapEngine.setSecondaryFlag(renderer.secondaryFlag);
        MapEngine engine2 = owner.mapEngine;
        engine2.replaceOverlayCallback(overlayCallback, owner.overlayCallback);
        owner.overlay = renderer;
        owner.overlayCallback = overlayCallback;
        List<RouteSpan> routeSpans = routeData.routeSpans;
        Stop stop = options.destinationStop();
        LatLng2 latLng = stop != null ? stop.location() : null;
        // A destination span is added only when the stop exists and has a location.
        boolean additionalRouteSpanNeeded = stop != null && latLng != null;
        if (additionalRouteSpanNeeded) {
            // A stop without a leg uses id 0.
            long legId = stop.leg() != null ? stop.leg().id : 0L;
            RouteSpan stopSpan = RouteSpan.builder()
                    .setLocation(latLng)
                    .setId(legId)
                    .setStyle(Integer.valueOf(LegendStyle.LEGEND_STYLE_POI_SEARCH_RESULT_GENERIC.number))
                    .setLabelStyle(Integer.valueOf(LegendStyle.LEGEND_STYLE_POI_SEARCH_RESULT_LABEL_LAYOUT.number))
                    .build();
            owner.layerManager.addSpan(stopSpan);
        }

        // With exactly one route span and no destination span, that span is added directly and the
        // earlier tokens are dropped. Otherwise the query result replaces the tokens; for example,
        // two spans without a stop refresh afterwards, while one span plus a located stop skips
        // the refresh.
        if (routeSpans.size() == 1 && !additionalRouteSpanNeeded) {
            owner.layerManager.addSpan(routeSpans.get(0));
            owner.layerManager.removeAll(owner.pendingItems);
            owner.pendingItems.clear();
        } else {
            ImmutableList<Token> queriedTokens = owner.layerManager.queryFeatures(routeSpans, ImmutableSet.copyOf(owner.pendingItems), true);
            owner.pendingItems.clear();
            owner.pendingItems.addAll(queriedTokens);
            if (!additionalRouteSpanNeeded) {
                owner.layerManager.refresh();
            }
        }

        CameraPosition cameraPosition;
        // The enum order of the camera mode decides the position: ordinal 0 gives the default, 1
        // the alternate, and any other gives none.
        switch (options.cameraMode().ordinal()) {
            case 0:
                cameraPosition = routeData.defaultPosition;
                break;
            case 1:
                cameraPosition = routeData.alternatePosition;
                break;
            default:
                cameraPosition = null;
        }

        // The camera moves only when asked or when a move is pending, and only with a non-null
        // position; otherwise a pending needsRefresh stays set.
        if (options.isCameraUpdateRequested() || owner.needsRefresh) {
            if (cameraPosition != null) {
                owner.applyPosition(cameraPosition, options.isAnimated());
            }
        }
        // Stored even when null, replacing the position that applyPendingPosition uses.
        owner.pendingPosition = cameraPosition;
        Origin origin = options.origin();
        // The level is set only when there is an origin, the options flag a level and the proto
        // converts to one.
        if (origin != null && options.hasIndoorLevel()) {
            LevelId levelId = LevelId.fromProto(origin.indoorLevel);
            if (levelId != null) {
                owner.mapEngine.interiorDetector.setActiveLevel(levelId.id);
            }
        }

        if (owner.listeners != null) {
            owner.listeners.get().onUpdate();
        }

        // Runs last, after the listener has seen the update.
        Runnable runnable = options.completionCallback();
        if (runnable != null) {
            runnable.run();
        }
    }
}
