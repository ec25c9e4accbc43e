/*
 * Builds the request payload for a reroute from a navigation plan and a directions message, after
 * removing location and identity detail from the directions. The constructor scrubs the directions
 * once, walking from the route response to the route, then each stop's traffic rules, their
 * RouteSteps, each RouteSummary2 and each GuidanceStep. Every origin, vehicle or position met on
 * the way goes through scrubLatLng. Each level is rebuilt from a builder seeded with mergeFrom.
 * getCollectedItems then wraps the plan and the scrubbed directions in a Selection inside an
 * ItemList2.
 */
package com.google.android.libraries.navigation.internal.gl;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.guidance2.RouteSteps;
import com.google.android.libraries.navigation.internal.guidance2.RouteSummary2;
import com.google.android.libraries.navigation.internal.guidance2.TrafficRules;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.ItemList2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.messages6.Selection;
import com.google.android.libraries.navigation.internal.request.CollectingRequestBuilder;
import com.google.android.libraries.navigation.internal.ob.Clock;

public final class RerouteRequestBuilder extends CollectingRequestBuilder {
   /**
    * Scrubbed copy made in the constructor, which every getCollectedItems call reuses.
    */
   private final RoutingProtos.Directions routeInfo;
   /**
    * Kept as given, not scrubbed, and used as the Selection's origin.
    */
   private final RoutingProtos.NavigationPlan sessionInfo;

   public RerouteRequestBuilder(Clock clock, RoutingProtos.NavigationPlan sessionInfo, RoutingProtos.Directions directions){
      super(clock);
      this.sessionInfo = sessionInfo;
      // Scrubbing happens once, here, so null directions fail at construction with
      // NullPointerException.
      this.routeInfo = scrubRequest(directions);
   }

   /**
    * Scrubs a RouteSteps: each step goes through scrubStepList, then the origin is scrubbed and
    * stored with bit 1. An absent origin is replaced by a scrubbed default, so the result always
    * has an origin set.
    */
   private static RouteSteps setMetadata(RouteSteps routeSteps){
      RouteSteps.RouteStepsBuilder builder = (RouteSteps.RouteStepsBuilder)((ProtoMessage.GeneratedBuilder)routeSteps.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null)).mergeFrom(routeSteps);

      // The loop is index-based so each element is replaced at its own position.
      for(int i = 0; i < ((RouteSteps)builder.instance).steps.size(); ++i) {
         builder.setStep(i, scrubStepList(builder.getStep(i)));
      }

      RouteOrigin origin = ((RouteSteps)builder.instance).origin;
      RouteOrigin scrubbedOrigin = scrubLatLng(origin == null ? RouteOrigin.DEFAULT_INSTANCE : origin);
      // Every field write in this class sits behind this mutability check, which calls copyOnWrite
      // when the current instance is not mutable. Keep the guard when adding writes.
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      RouteSteps instance = (RouteSteps)builder.instance;
      // getClass() works as a null check: a null value throws NullPointerException here before it
      // is stored.
      scrubbedOrigin.getClass();
      instance.origin = scrubbedOrigin;
      instance.bitField0 |= 1;
      return (RouteSteps)builder.build();
   }

   /**
    * Scrubs one GuidanceStep. The position is scrubbed and kept with bit 2. The lane, street,
    * roundabout and signpost are cleared together with their bits. The signals, lanes info,
    * waypoints and steps lists are emptied.
    */
   private static GuidanceStep scrubRouteFields(GuidanceStep step){
      ProtoMessage.GeneratedBuilder builder = (GuidanceStep.Builder)((ProtoMessage.GeneratedBuilder)step.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null)).mergeFrom(step);
      RouteOrigin position = ((GuidanceStep)builder.instance).position;
      RouteOrigin scrubbedPosition = scrubLatLng(position == null ? RouteOrigin.DEFAULT_INSTANCE : position);
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      GuidanceStep instance = (GuidanceStep)builder.instance;
      scrubbedPosition.getClass();
      instance.position = scrubbedPosition;
      instance.bitField0 |= 2;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (GuidanceStep)builder.instance;
      instance.lane = null;
      instance.bitField0 &= ~8;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (GuidanceStep)builder.instance;
      instance.street = null;
      instance.bitField0 &= ~0x10;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (GuidanceStep)builder.instance;
      instance.roundabout = null;
      instance.bitField0 &= ~0x20;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      ((GuidanceStep)builder.instance).signals = ProtoMessage.emptyList();
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      ((GuidanceStep)builder.instance).lanesInfo = ProtoMessage.emptyList();
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (GuidanceStep)builder.instance;
      instance.signpost = null;
      instance.bitField0 &= ~0x1000;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      ((GuidanceStep)builder.instance).waypoints = ProtoMessage.emptyList();
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      ((GuidanceStep)builder.instance).steps = ProtoMessage.emptyList();
      return (GuidanceStep)builder.build();
   }

   /**
    * Scrubs a RouteSummary2: every segment goes through scrubRouteFields, and the origin is
    * scrubbed and kept with status bit 2, using a default when it is absent. Destination and
    * guidance are cleared along with bits 8 and 0x20.
    */
   private static RouteSummary2 scrubStepList(RouteSummary2 summary){
      RouteSummary2.RouteSummaryBuilder builder = (RouteSummary2.RouteSummaryBuilder)((ProtoMessage.GeneratedBuilder)summary.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null)).mergeFrom(summary);

      for(int i = 0; i < ((RouteSummary2)builder.instance).segments.size(); ++i) {
         builder.setSegments(i, scrubRouteFields(builder.getSegments(i)));
      }

      RouteOrigin origin = ((RouteSummary2)builder.instance).origin;
      RouteOrigin scrubbedOrigin = scrubLatLng(origin == null ? RouteOrigin.DEFAULT_INSTANCE : origin);
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      RouteSummary2 instance = (RouteSummary2)builder.instance;
      scrubbedOrigin.getClass();
      instance.origin = scrubbedOrigin;
      instance.status |= 2;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (RouteSummary2)builder.instance;
      instance.destination = null;
      instance.status &= ~8;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (RouteSummary2)builder.instance;
      instance.guidance = null;
      instance.status &= ~0x20;
      return (RouteSummary2)builder.build();
   }

   /**
    * Leaf scrub for every origin, vehicle and position. It resets location to the default
    * instance's value and clears bit 2, clears gaiaId and bit 0x2000, and empties tags. All other
    * fields pass through unchanged.
    */
   private static RouteOrigin scrubLatLng(RouteOrigin origin){
      ProtoMessage.GeneratedBuilder builder = (RouteOrigin.RouteOriginBuilder)((ProtoMessage.GeneratedBuilder)origin.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null)).mergeFrom(origin);
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      RouteOrigin instance = (RouteOrigin)builder.instance;
      instance.bitField0 &= ~2;
      instance.location = RouteOrigin.DEFAULT_INSTANCE.location;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (RouteOrigin)builder.instance;
      instance.gaiaId = null;
      instance.bitField0 &= ~0x2000;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      ((RouteOrigin)builder.instance).tags = ProtoMessage.emptyList();
      return (RouteOrigin)builder.build();
   }

   /**
    * Scrubs one route stop's TrafficRules. It takes the route builder because rules.count is an
    * index into the route's path segments, and scrubRequest empties those only after every stop is
    * done. Nested RouteSteps go through setMetadata and the vehicle is scrubbed and kept with bit
    * 0x10. Zone and plate are cleared, and start and end times go back to their defaults with bits
    * 0x200000 and 0x400000 cleared.
    */
   private static TrafficRules scrubStep(TrafficRules rules, RoutingProtos.Route.RouteBuilder routeBuilder){
      TrafficRules.TrafficRulesBuilder builder = (TrafficRules.TrafficRulesBuilder)((ProtoMessage.GeneratedBuilder)rules.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null)).mergeFrom(rules);

      for(int i = 0; i < ((TrafficRules)builder.instance).stops.size(); ++i) {
         builder.setStop(i, setMetadata(builder.getStop(i)));
      }

      RouteOrigin vehicle = ((TrafficRules)builder.instance).vehicle;
      RouteOrigin scrubbedVehicle = scrubLatLng(vehicle == null ? RouteOrigin.DEFAULT_INSTANCE : vehicle);
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      TrafficRules instance = (TrafficRules)builder.instance;
      scrubbedVehicle.getClass();
      instance.vehicle = scrubbedVehicle;
      instance.bitField |= 0x10;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (TrafficRules)builder.instance;
      instance.zone = null;
      instance.bitField &= ~0x20;
      // The count becomes the number of points of the referenced path segment, as the segments themselves are dropped.
      int pointCount = routeBuilder.getPathSegmentAt(rules.count).points.size();
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (TrafficRules)builder.instance;
      instance.bitField |= 0x200;
      instance.count = pointCount;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (TrafficRules)builder.instance;
      instance.plate = null;
      instance.bitField &= ~0x8000;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (TrafficRules)builder.instance;
      instance.bitField &= ~0x200000;
      TrafficRules defaults = TrafficRules.defaultInstance;
      instance.startTime = defaults.startTime;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      instance = (TrafficRules)builder.instance;
      instance.bitField &= ~0x400000;
      instance.endTime = defaults.endTime;
      return (TrafficRules)builder.build();
   }

   /**
    * Builds a new ItemList2 on each call, with mode bit 1, flags 142 and version 3. Its value is a
    * Selection whose origin is the plan (status bit 1) and whose target is the scrubbed directions
    * (bit 2). A null plan throws NullPointerException at plan.getClass().
    */
   @Override
   public final ItemList2 getCollectedItems(){
      ProtoMessage.GeneratedBuilder builder = (ItemList2.ItemListBuilder)ItemList2.DEFAULT_INSTANCE.newBuilder();
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      ItemList2 items = (ItemList2)builder.instance;
      items.mode |= 1;
      items.flags = 142;
      ProtoMessage.GeneratedBuilder selectionBuilder = (Selection.SelectionBuilder)Selection.DEFAULT_INSTANCE.newBuilder();
      RoutingProtos.NavigationPlan plan = this.sessionInfo;
      if(!selectionBuilder.instance.isMutable()) {
         selectionBuilder.copyOnWrite();
      }

      Selection selection = (Selection)selectionBuilder.instance;
      plan.getClass();
      selection.origin = plan;
      selection.status |= 1;
      RoutingProtos.Directions directions = this.routeInfo;
      if(!selectionBuilder.instance.isMutable()) {
         selectionBuilder.copyOnWrite();
      }

      selection = (Selection)selectionBuilder.instance;
      directions.getClass();
      selection.target = directions;
      selection.status |= 2;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      items = (ItemList2)builder.instance;
      // The Selection is built only after both its fields are set, so the stored value carries
      // both the plan and the directions.
      Selection builtSelection = (Selection)selectionBuilder.build();
      builtSelection.getClass();
      items.value = builtSelection;
      items.version = 3;
      return (ItemList2)builder.build();
   }

   /**
    * Copies the directions and rebuilds its route. Each stop is scrubbed with scrubStep, then the
    * path segments are emptied. The new route goes into a copy of the route response (bit 1), and
    * that response goes into the directions (bit 1). A missing response or route is replaced by
    * its default instance, so the output always has both set.
    */
   private static RoutingProtos.Directions scrubRequest(RoutingProtos.Directions directions){
      int newBuilder = ProtoMessage.ProtoField2.NEW_BUILDER;
      ProtoMessage.GeneratedBuilder directionsBuilder = (RoutingProtos.Directions.DirectionsBuilder)((ProtoMessage.GeneratedBuilder)directions.dynamicMethod(newBuilder, null)).mergeFrom(directions);
      RoutingProtos.RouteResponse response = directions.route;
      RoutingProtos.Route route = (response == null ? RoutingProtos.RouteResponse.DEFAULT_INSTANCE : response).route;
      if(route == null) {
         route = RoutingProtos.Route.DEFAULT_INSTANCE;
      }

      RoutingProtos.Route.RouteBuilder routeBuilder = (RoutingProtos.Route.RouteBuilder)((ProtoMessage.GeneratedBuilder)route.dynamicMethod(newBuilder, null)).mergeFrom(route);

      // Stops must be scrubbed before the path segments are emptied, because scrubStep looks
      // segments up by index through this same builder.
      for(int i = 0; i < ((RoutingProtos.Route)routeBuilder.instance).stops.size(); ++i) {
         routeBuilder.setStop(i, scrubStep(routeBuilder.getStopAt(i), routeBuilder));
      }

      if(!routeBuilder.instance.isMutable()) {
         routeBuilder.copyOnWrite();
      }

      ((RoutingProtos.Route)routeBuilder.instance).pathSegments = ProtoMessage.emptyList();
      // Reads the response again from the original directions; the route built above replaces its
      // route field.
      RoutingProtos.RouteResponse currentResponse = directions.route;
      if(currentResponse == null) {
         currentResponse = RoutingProtos.RouteResponse.DEFAULT_INSTANCE;
      }

      ProtoMessage.GeneratedBuilder responseBuilder = (RoutingProtos.RouteResponse.RouteResponseBuilder)((ProtoMessage.GeneratedBuilder)currentResponse.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null)).mergeFrom(currentResponse);
      if(!responseBuilder.instance.isMutable()) {
         responseBuilder.copyOnWrite();
      }

      RoutingProtos.RouteResponse responseInstance = (RoutingProtos.RouteResponse)responseBuilder.instance;
      RoutingProtos.Route builtRoute = (RoutingProtos.Route)routeBuilder.build();
      builtRoute.getClass();
      responseInstance.route = builtRoute;
      responseInstance.status |= 1;
      if(!directionsBuilder.instance.isMutable()) {
         directionsBuilder.copyOnWrite();
      }

      RoutingProtos.Directions directionsInstance = (RoutingProtos.Directions)directionsBuilder.instance;
      RoutingProtos.RouteResponse builtResponse = (RoutingProtos.RouteResponse)responseBuilder.build();
      builtResponse.getClass();
      directionsInstance.route = builtResponse;
      directionsInstance.version |= 1;
      return (RoutingProtos.Directions)directionsBuilder.build();
   }
}
