/*
 * Converts between persisted SavedDirections messages and in-memory RouteBundle objects.
 * fromSavedRoute rebuilds a bundle, using default instances wherever a saved sub-message is
 * missing, and gives null when the trip has fewer than two steps. toSavedRoute goes the other way.
 * It assembles directions, a navigation plan built from the route result, storage info, a
 * NOT_STARTED progress, the type, a false consumed flag and the route token. For SAVE_THIS_ROUTE
 * it first passes the directions through prepareForSave, which strips live traffic data and marks
 * restriction delays as having no data. getIconCacheDir names a cache folder for route icons.
 */
package com.google.android.libraries.navigation.internal.de;

import android.content.Context;

import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions2;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.guidance2.RouteSectionProtos;
import com.google.android.libraries.navigation.internal.guidance2.RouteSteps;
import com.google.android.libraries.navigation.internal.guidance2.TrafficRules;
import com.google.android.libraries.navigation.internal.directions.TravelMode;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.directions2.DirectionsResponseBuilder;
import com.google.android.libraries.navigation.internal.routing4.RouteBundle;
import com.google.android.libraries.navigation.internal.routing4.RouteBundleBuilder;
import com.google.android.libraries.navigation.internal.routing4.RouteDirections;
import com.google.android.libraries.navigation.internal.cx.RouteResult;
import com.google.android.libraries.navigation.internal.routeoptions2.StepFactory;
import com.google.android.libraries.navigation.internal.da.SavedDirectionsProtos;
import com.google.android.libraries.navigation.internal.db.ItineraryHelper;

import java.io.File;
import java.util.List;

/**
 * Holds no state; every member is static.
 */
public final class SavedRouteConverter {
    /**
     * Returns null for a null message, or when restoreRoute rejects the trip; otherwise returns a
     * built RouteBundle.
     */
    public static RouteBundle fromSavedRoute(SavedDirectionsProtos.SavedDirections savedDirectionsInternal, Context context) {
        return restoreRoute(savedDirectionsInternal, context, null);
    }

    /**
     * Reads each nested message through a null check that substitutes DEFAULT_INSTANCE, so only a
     * null top-level message or a short step list ends the method early.
     */
    private static RouteBundle restoreRoute(SavedDirectionsProtos.SavedDirections savedDirectionsInternal, Context context, SavedDirectionsType type) {
        if (savedDirectionsInternal == null) {
            return null;
        }
        RoutingProtos.Directions savedDirections = savedDirectionsInternal.directions;
        // The saved route token is passed along even when the directions fall back to the default
        // instance.
        RouteDirections createdRouteDirections = new RouteDirections(savedDirections == null ? RoutingProtos.Directions.DEFAULT_INSTANCE : savedDirections, savedDirectionsInternal.routeToken);
        RoutingProtos.NavigationPlan navigationPlan = savedDirectionsInternal.navigationPlan;
        RoutingProtos.Trip trip = (navigationPlan == null ? RoutingProtos.NavigationPlan.DEFAULT_INSTANCE : navigationPlan).trip;
        if (trip == null) {
            trip = RoutingProtos.Trip.DEFAULT_INSTANCE;
        }
        // Trips with fewer than two steps are rejected before any builder work. For example, a
        // one-step list has size 1 < 2 and returns null, while a two-step list passes.
        List routingStepList = trip.stepList;
        if (routingStepList.size() < 2) {
            return null;
        }
        RouteBundleBuilder createRouteBundleBuilder = new RouteBundleBuilder();
        createRouteBundleBuilder.routeDirections = createdRouteDirections;
        RoutingProtos.TripRequest request = trip.request;
        // The travel mode is read from request.origin.travelMode, with each missing level
        // defaulted; when forNumber yields null for the stored number, the bundle gets
        // TravelMode.MIXED.
        RouteOptions2 origin = (request == null ? RoutingProtos.TripRequest.DEFAULT_INSTANCE : request).origin;
        TravelMode from = TravelMode.forNumber((origin == null ? RouteOptions2.DEFAULT_INSTANCE : origin).travelMode);
        createRouteBundleBuilder.travelMode = from == null ? TravelMode.MIXED : from;
        if (SavedDirectionsType.SAVE_THIS_ROUTE == null) {
            createRouteBundleBuilder.forceRefresh = true;
        }
        // When routes are present, steps come from the RouteDirections; otherwise they come from
        // the trip's own step list, which is known here to hold at least two entries.
        if (createdRouteDirections.hasRoutes()) {
            createRouteBundleBuilder.setSteps(StepFactory.fromDirections(createdRouteDirections, context));
        } else {
            createRouteBundleBuilder.setSteps(StepFactory.fromStepList(routingStepList, context));
        }
        RoutingProtos.TripRequest tripRequest = trip.request;
        // A missing request is stored as the default TripRequest, never as null.
        createRouteBundleBuilder.setTripRequest(tripRequest == null ? RoutingProtos.TripRequest.DEFAULT_INSTANCE : tripRequest);
        SavedDirectionsProtos.StorageInfo storageInfo = savedDirectionsInternal.storageInfo;
        // fetchTime comes from the saved StorageInfo, or from the default StorageInfo's value when
        // none was stored.
        createRouteBundleBuilder.fetchTime = (storageInfo == null ? SavedDirectionsProtos.StorageInfo.DEFAULT_INSTANCE : storageInfo).fetchTime;
        // The saved int type is copied straight through.
        createRouteBundleBuilder.type = savedDirectionsInternal.type;
        RoutingProtos.NavigationPlan build = savedDirectionsInternal.navigationPlan;
        createRouteBundleBuilder.setNavigationPlan(build == null ? RoutingProtos.NavigationPlan.DEFAULT_INSTANCE : build);
        return createRouteBundleBuilder.build();
    }

    /**
     * Returns null when the bundle lacks RouteDirections, has zero routes, or the result's travel
     * mode is TAXI. The caller's fetchTimestamp goes into the top-level timestamp, while
     * storageInfo.fetchTime comes from routeBundle.fetchTime, so the two times can differ.
     */
    public static SavedDirectionsProtos.SavedDirections toSavedRoute(long fetchTimestamp, RouteResult routeResult, RouteBundle routeBundle,
            SavedDirectionsProtos.StorageInfo.Source dataStorageInfo, int type, SavedDirectionsType destinationPath) {
        RouteDirections routeDirections = routeBundle.routeDirections;
        if (routeDirections == null) {
            return null;
        }
        if (routeDirections != null && routeDirections.getRouteCount() != 0 && routeResult.getTravelMode() != TravelMode.TAXI) {
            // The navigation plan is built from a result rebuilt with its waypoints passed through
            // ItineraryHelper.normalizeWaypoints, not from routeBundle.
            RouteResult.RouteResultBuilder routeResultBuilder = new RouteResult.RouteResultBuilder(routeResult);
            routeResultBuilder.waypoints = ItineraryHelper.normalizeWaypoints(routeResult.waypoints);
            RouteResult build = routeResultBuilder.build();
            RoutingProtos.NavigationPlan navigationPlan = new DirectionsResponseBuilder().toNavigationPlan(build);
            RoutingProtos.Directions prepareForSave = routeDirections.directions;
            // Only the SAVE_THIS_ROUTE destination stores the prepareForSave copy;
            // NAVIGATION_RESTORE, for example, stores routeDirections.directions as given.
            if (destinationPath == SavedDirectionsType.SAVE_THIS_ROUTE) {
                prepareForSave = prepareForSave(prepareForSave);
            }
            long fetchTime = routeBundle.fetchTime;
            // StorageInfo receives fetchTime under bit 0x1 and the source's enum number under bit
            // 0x2, so its two bits together give 0x1 | 0x2 = 0x3.
            ap_2.b_2 builder = (SavedDirectionsProtos.StorageInfo.Builder) SavedDirectionsProtos.StorageInfo.DEFAULT_INSTANCE.o();
            if (!builder.b.y()) {
                builder.o();
            }
            ap_2 storageInstance = builder.b;
            SavedDirectionsProtos.StorageInfo internal = (SavedDirectionsProtos.StorageInfo) storageInstance;
            // Each field write in this class is paired with its bitField0_ bit: the bit is set on
            // write and cleared when prepareForSave nulls the field. Keep the value and the bit
            // changing together.
            internal.bitField0_ |= 1;
            internal.fetchTime = fetchTime;
            if (!storageInstance.y()) {
                builder.o();
            }
            SavedDirectionsProtos.StorageInfo internal2 = (SavedDirectionsProtos.StorageInfo) builder.b;
            internal2.source = dataStorageInfo.number;
            internal2.bitField0_ |= 2;
            // A freshly saved route always records NavigationProgress status NOT_STARTED, under
            // bit 0x1.
            ap_2.b_2 progressBuilder = (SavedDirectionsProtos.NavigationProgress.Builder) SavedDirectionsProtos.NavigationProgress.DEFAULT_INSTANCE.o();
            SavedDirectionsProtos.NavigationProgress.Status status = SavedDirectionsProtos.NavigationProgress.Status.NOT_STARTED;
            if (!progressBuilder.b.y()) {
                progressBuilder.o();
            }
            SavedDirectionsProtos.NavigationProgress progress = (SavedDirectionsProtos.NavigationProgress) progressBuilder.b;
            progress.status = status.number;
            progress.bitField0_ |= 1;
            ap_2.b_2 builder2 = (SavedDirectionsProtos.SavedDirections.Builder) SavedDirectionsProtos.SavedDirections.DEFAULT_INSTANCE.o();
            if (!builder2.b.y()) {
                builder2.o();
            }
            SavedDirectionsProtos.SavedDirections internal3 = (SavedDirectionsProtos.SavedDirections) builder2.b;
            // getClass() throws NullPointerException on null. A null plan, directions copy,
            // storage info, progress or route token therefore stops the build instead of being
            // stored.
            navigationPlan.getClass();
            internal3.navigationPlan = navigationPlan;
            internal3.bitField0_ |= 1;
            if (!builder2.b.y()) {
                builder2.o();
            }
            SavedDirectionsProtos.SavedDirections internal4 = (SavedDirectionsProtos.SavedDirections) builder2.b;
            prepareForSave.getClass();
            internal4.directions = prepareForSave;
            internal4.bitField0_ |= 2;
            if (!builder2.b.y()) {
                builder2.o();
            }
            ap_2 timestampInstance = builder2.b;
            SavedDirectionsProtos.SavedDirections internal5 = (SavedDirectionsProtos.SavedDirections) timestampInstance;
            internal5.bitField0_ |= 8;
            // timestamp, under bit 0x8, holds the caller's fetchTimestamp.
            internal5.timestamp = fetchTimestamp;
            if (!timestampInstance.y()) {
                builder2.o();
            }
            SavedDirectionsProtos.SavedDirections internal6 = (SavedDirectionsProtos.SavedDirections) builder2.b;
            // The StorageInfo builder is finished only now, after both of its fields were written
            // above.
            SavedDirectionsProtos.StorageInfo processedSavedInfo = (SavedDirectionsProtos.StorageInfo) builder.m();
            processedSavedInfo.getClass();
            internal6.storageInfo = processedSavedInfo;
            internal6.bitField0_ |= 0x10;
            if (!builder2.b.y()) {
                builder2.o();
            }
            SavedDirectionsProtos.SavedDirections internal7 = (SavedDirectionsProtos.SavedDirections) builder2.b;
            SavedDirectionsProtos.NavigationProgress build2 = (SavedDirectionsProtos.NavigationProgress) progressBuilder.m();
            build2.getClass();
            internal7.navigationProgress = build2;
            internal7.bitField0_ |= 0x20;
            if (!builder2.b.y()) {
                builder2.o();
            }
            ap_2 typeInstance = builder2.b;
            SavedDirectionsProtos.SavedDirections internal8 = (SavedDirectionsProtos.SavedDirections) typeInstance;
            internal8.bitField0_ |= 0x40;
            // type is the caller's int, stored as passed under bit 0x40.
            internal8.type = type;
            if (!typeInstance.y()) {
                builder2.o();
            }
            ap_2 consumedInstance = builder2.b;
            SavedDirectionsProtos.SavedDirections internal9 = (SavedDirectionsProtos.SavedDirections) consumedInstance;
            internal9.bitField0_ |= 0x80;
            // consumed is written as false with bit 0x80 set, so a new record starts out
            // unconsumed.
            internal9.consumed = false;
            String routeToken = routeDirections.token;
            if (!consumedInstance.y()) {
                builder2.o();
            }
            SavedDirectionsProtos.SavedDirections internal10 = (SavedDirectionsProtos.SavedDirections) builder2.b;
            routeToken.getClass();
            internal10.bitField0_ |= 0x100;
            internal10.routeToken = routeToken;
            // Across the steps above, this method sets top-level bits 0x1, 0x2, 0x8, 0x10, 0x20,
            // 0x40, 0x80 and 0x100, together 0x1FB, and never sets 0x4.
            return (SavedDirectionsProtos.SavedDirections) builder2.m();
        }
        // Reached when the bundle has zero routes or the travel mode is TAXI.
        return null;
    }

    /** Returns a copy of the directions with live route data cleared and delays marked as having no data. */
    private static RoutingProtos.Directions prepareForSave(RoutingProtos.Directions directions) {
        // Each read of the route goes back to directions.routeResponse with the same
        // null-to-default fallback, so a missing response or route yields the default Route as the
        // base.
        RoutingProtos.RouteResponse savedResponse = directions.routeResponse;
        RoutingProtos.Route savedRoute = (savedResponse == null ? RoutingProtos.RouteResponse.DEFAULT_INSTANCE : savedResponse).route;
        RoutingProtos.Route route = savedRoute == null ? RoutingProtos.Route.DEFAULT_INSTANCE : savedRoute;
        RoutingProtos.Route defaultRoute = RoutingProtos.Route.DEFAULT_INSTANCE;
        RoutingProtos.Route.RouteBuilder routeBuilder = (RoutingProtos.Route.RouteBuilder) defaultRoute.a(route);
        if (!routeBuilder.b.y()) {
            routeBuilder.o();
        }
        ap_2 routeInstance = routeBuilder.b;
        RoutingProtos.Route clearedRoute = (RoutingProtos.Route) routeInstance;
        // extraInfo is nulled and its bit 0x4000 is cleared in the same step.
        clearedRoute.extraInfo = null;
        clearedRoute.bitField0_ &= ~0x4000;
        // trafficRules and sections are overwritten with ap_2.s(). The two loops below then append
        // one rebuilt entry per original, reading the originals from directions, so order and
        // count follow the source route.
        if (!routeInstance.y()) {
            routeBuilder.o();
        }
        ((RoutingProtos.Route) routeBuilder.b).trafficRules = ap_2.s();
        if (!routeBuilder.b.y()) {
            routeBuilder.o();
        }
        ((RoutingProtos.Route) routeBuilder.b).sections = ap_2.s();
        RoutingProtos.RouteResponse sectionsResponse = directions.routeResponse;
        RoutingProtos.Route sectionsRoute = (sectionsResponse == null ? RoutingProtos.RouteResponse.DEFAULT_INSTANCE : sectionsResponse).route;
        for (RouteSectionProtos.RouteSection routeSection : (sectionsRoute != null ? sectionsRoute : defaultRoute).sections) {
            RouteSectionProtos.RouteSection.RouteSectionBuilder routeSectionBuilder = (RouteSectionProtos.RouteSection.RouteSectionBuilder) ((ap_2.b_2) routeSection.a(ap_2.g_2.e, null)).a(routeSection);
            // Only a section with no segments is altered: detail is nulled with bit 0x4 cleared,
            // and enabled is set to false with bit 0x2 cleared, so bitField0_ 0x7 becomes 0x1. A
            // section with segments gets no field edits here.
            if (routeSection.segments.size() == 0) {
                if (!routeSectionBuilder.b.y()) {
                    routeSectionBuilder.o();
                }
                ap_2 sectionInstance = routeSectionBuilder.b;
                RouteSectionProtos.RouteSection clearedSection = (RouteSectionProtos.RouteSection) sectionInstance;
                clearedSection.detail = null;
                clearedSection.bitField0_ &= ~4;
                if (!sectionInstance.y()) {
                    routeSectionBuilder.o();
                }
                RouteSectionProtos.RouteSection clearedSection2 = (RouteSectionProtos.RouteSection) routeSectionBuilder.b;
                clearedSection2.bitField0_ &= ~2;
                clearedSection2.enabled = false;
            }
            routeBuilder.addSection(routeSectionBuilder);
        }
        RoutingProtos.RouteResponse rulesResponse = directions.routeResponse;
        RoutingProtos.Route rulesRoute = (rulesResponse == null ? RoutingProtos.RouteResponse.DEFAULT_INSTANCE : rulesResponse).route;
        // Every traffic rule, whatever its origin, loses liveInfo (bit 0x20) and liveExtra (bit
        // 0x20000) before being appended.
        for (TrafficRules trafficRules : (rulesRoute == null ? RoutingProtos.Route.DEFAULT_INSTANCE : rulesRoute).trafficRules) {
            TrafficRules.TrafficRulesBuilder trafficRulesBuilder = (TrafficRules.TrafficRulesBuilder) ((ap_2.b_2) trafficRules.a(ap_2.g_2.e, null)).a(trafficRules);
            if (!trafficRulesBuilder.b.y()) {
                trafficRulesBuilder.o();
            }
            ap_2 rulesInstance = trafficRulesBuilder.b;
            TrafficRules clearedRules = (TrafficRules) rulesInstance;
            clearedRules.liveInfo = null;
            clearedRules.bitField0_ &= ~0x20;
            if (!rulesInstance.y()) {
                trafficRulesBuilder.o();
            }
            TrafficRules clearedRules2 = (TrafficRules) trafficRulesBuilder.b;
            clearedRules2.liveExtra = null;
            clearedRules2.bitField0_ &= ~0x20000;
            RouteOrigin routeOrigin = trafficRules.routeOrigin;
            // Bit 0x100 is the origin's restrictionInfo bit, as the write below shows. Only rules
            // whose origin has this bit get DELAY_NODATA and rebuilt steps; this method leaves the
            // steps of other rules unedited.
            if (((routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeOrigin).bitField0_ & 0x100) != 0) {
                if (routeOrigin == null) {
                    routeOrigin = RouteOrigin.DEFAULT_INSTANCE;
                }
                RestrictionInfo restrictionInfo = routeOrigin.restrictionInfo;
                if (restrictionInfo == null) {
                    restrictionInfo = RestrictionInfo.DEFAULT_INSTANCE;
                }
                // delayStatus becomes DELAY_NODATA under bit 0x4; no other restriction field is
                // assigned.
                ap_2.b_2 restrictionBuilder = (RestrictionInfo.RestrictionInfoBuilder) RestrictionInfo.DEFAULT_INSTANCE.a(restrictionInfo);
                LaneDetails.DelayStatus delayStatus = LaneDetails.DelayStatus.DELAY_NODATA;
                if (!restrictionBuilder.b.y()) {
                    restrictionBuilder.o();
                }
                RestrictionInfo updatedRestriction = (RestrictionInfo) restrictionBuilder.b;
                updatedRestriction.delayStatus = delayStatus.number;
                updatedRestriction.bitField0_ |= 4;
                RouteOrigin currentOrigin = trafficRules.routeOrigin;
                if (currentOrigin == null) {
                    currentOrigin = RouteOrigin.DEFAULT_INSTANCE;
                }
                // The origin is rebuilt around the new restriction under bit 0x100 and then put
                // back on the rule under bit 0x10.
                ap_2.b_2 originBuilder = (RouteOrigin.RouteOriginBuilder) RouteOrigin.DEFAULT_INSTANCE.a(currentOrigin);
                if (!originBuilder.b.y()) {
                    originBuilder.o();
                }
                RouteOrigin updatedOrigin = (RouteOrigin) originBuilder.b;
                RestrictionInfo builtRestriction = (RestrictionInfo) restrictionBuilder.m();
                builtRestriction.getClass();
                updatedOrigin.restrictionInfo = builtRestriction;
                updatedOrigin.bitField0_ |= 0x100;
                if (!trafficRulesBuilder.b.y()) {
                    trafficRulesBuilder.o();
                }
                TrafficRules updatedRules = (TrafficRules) trafficRulesBuilder.b;
                RouteOrigin builtOrigin = (RouteOrigin) originBuilder.m();
                builtOrigin.getClass();
                updatedRules.routeOrigin = builtOrigin;
                updatedRules.bitField0_ |= 0x10;
                // steps are overwritten with ap_2.s() and refilled from trafficRules.steps, the
                // original list, so each step is appended once and in order.
                if (!trafficRulesBuilder.b.y()) {
                    trafficRulesBuilder.o();
                }
                ((TrafficRules) trafficRulesBuilder.b).steps = ap_2.s();
                for (RouteSteps routeSteps : trafficRules.steps) {
                    RouteSteps.RouteStepsBuilder trafficRulesBuilder2 = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.a(routeSteps);
                    RouteOrigin routeOrigin2 = routeSteps.origin;
                    // Each step whose origin has bit 0x100 gets the same DELAY_NODATA rewrite,
                    // with the rebuilt origin stored back under the step's bit 0x1; other steps
                    // get no field edits.
                    if (((routeOrigin2 == null ? RouteOrigin.DEFAULT_INSTANCE : routeOrigin2).bitField0_ & 0x100) != 0) {
                        if (routeOrigin2 == null) {
                            routeOrigin2 = RouteOrigin.DEFAULT_INSTANCE;
                        }
                        RestrictionInfo stepRestriction = routeOrigin2.restrictionInfo;
                        if (stepRestriction == null) {
                            stepRestriction = RestrictionInfo.DEFAULT_INSTANCE;
                        }
                        ap_2.b_2 stepRestrictionBuilder = (RestrictionInfo.RestrictionInfoBuilder) RestrictionInfo.DEFAULT_INSTANCE.a(stepRestriction);
                        LaneDetails.DelayStatus stepDelayStatus = LaneDetails.DelayStatus.DELAY_NODATA;
                        if (!stepRestrictionBuilder.b.y()) {
                            stepRestrictionBuilder.o();
                        }
                        RestrictionInfo updatedStepRestriction = (RestrictionInfo) stepRestrictionBuilder.b;
                        updatedStepRestriction.delayStatus = stepDelayStatus.number;
                        updatedStepRestriction.bitField0_ |= 4;
                        RouteOrigin currentStepOrigin = routeSteps.origin;
                        if (currentStepOrigin == null) {
                            currentStepOrigin = RouteOrigin.DEFAULT_INSTANCE;
                        }
                        ap_2.b_2 stepOriginBuilder = (RouteOrigin.RouteOriginBuilder) RouteOrigin.DEFAULT_INSTANCE.a(currentStepOrigin);
                        if (!stepOriginBuilder.b.y()) {
                            stepOriginBuilder.o();
                        }
                        RouteOrigin updatedStepOrigin = (RouteOrigin) stepOriginBuilder.b;
                        RestrictionInfo builtStepRestriction = (RestrictionInfo) stepRestrictionBuilder.m();
                        builtStepRestriction.getClass();
                        updatedStepOrigin.restrictionInfo = builtStepRestriction;
                        updatedStepOrigin.bitField0_ |= 0x100;
                        if (!trafficRulesBuilder2.b.y()) {
                            trafficRulesBuilder2.o();
                        }
                        RouteSteps updatedSteps = (RouteSteps) trafficRulesBuilder2.b;
                        RouteOrigin builtStepOrigin = (RouteOrigin) stepOriginBuilder.m();
                        builtStepOrigin.getClass();
                        updatedSteps.origin = builtStepOrigin;
                        updatedSteps.bitField0_ |= 1;
                    }
                    // Appended whether or not it was rewritten, so the step count stays the same.
                    trafficRulesBuilder.addSteps(trafficRulesBuilder2);
                }
            }
            // Rules are appended in source order, rewritten or not.
            routeBuilder.addTrafficRules(trafficRulesBuilder);
        }
        // The finished route is set into a response under bit 0x1, and that response goes into the
        // Directions' routeResponse, also under bit 0x1, which becomes the returned value.
        RoutingProtos.RouteResponse currentResponse = directions.routeResponse;
        RoutingProtos.RouteResponse routeResponse = currentResponse == null ? RoutingProtos.RouteResponse.DEFAULT_INSTANCE : currentResponse;
        ap_2.b_2 builder = (RoutingProtos.RouteResponse.RouteResponseBuilder) RoutingProtos.RouteResponse.DEFAULT_INSTANCE.a(routeResponse);
        if (!builder.b.y()) {
            builder.o();
        }
        RoutingProtos.RouteResponse internal = (RoutingProtos.RouteResponse) builder.b;
        RoutingProtos.Route routeMessage = (RoutingProtos.Route) routeBuilder.m();
        routeMessage.getClass();
        internal.route = routeMessage;
        internal.bitField0_ |= 1;
        ap_2.b_2 builder2a = (RoutingProtos.Directions.DirectionsBuilder) RoutingProtos.Directions.DEFAULT_INSTANCE.a(directions);
        if (!builder2a.b.y()) {
            builder2a.o();
        }
        RoutingProtos.Directions internal2 = (RoutingProtos.Directions) builder2a.b;
        RoutingProtos.RouteResponse routeResponseMessage = (RoutingProtos.RouteResponse) builder.m();
        routeResponseMessage.getClass();
        internal2.routeResponse = routeResponseMessage;
        internal2.bitField0_ |= 1;
        return (RoutingProtos.Directions) builder2a.m();
    }

    /**
     * Returns only the path of the save_this_route_icons folder under the app cache directory;
     * constructing a File does not create the folder.
     */
    public static File getIconCacheDir(Context context) {
        return new File(context.getCacheDir(), "save_this_route_icons");
    }
}
