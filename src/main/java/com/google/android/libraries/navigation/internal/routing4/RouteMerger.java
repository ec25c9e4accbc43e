/*
 * Builds and combines route protos. mergeRoutes copies the first TrafficRules, appends the second
 * route's stops as walking stops, and sums the two vehicles' distance precision and measure values
 * into the result. extendSegments builds new segments from a query's destination rules and a stop,
 * then joins them after the existing ones, numbering them from the existing count. The remaining
 * helpers edit stop lists, either inserting the request origin or dropping flagged stops. Every
 * proto edit follows the same sequence: obtain a builder, call o() when the builder's message
 * returns false from y(), write fields and their presence bits, and let m() produce the message.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.collect.kk_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.AvoidedFeatures;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.guidance2.NavigationRequest;
import com.google.android.libraries.navigation.internal.guidance2.NavigationUpdate;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQuery;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQueryParams;
import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.guidance2.RouteSteps;
import com.google.android.libraries.navigation.internal.guidance2.TrafficRules;
import com.google.android.libraries.navigation.internal.measures.Measure;

public final class RouteMerger {
   public static Origin[] extendSegments(Origin[] segments, PlaceQueryParams params, Stop stop) {
      // Requires a non-empty array, since the last segment's index is read. New segments start
      // numbering at the current length, and that last index is passed on to buildSegments.
      return kk_2.a(segments, buildSegments(params, stop, segments.length, segments[segments.length - 1].index), Origin.class);
   }

   public static RouteLegs mergeRoutes(TrafficRules first, TrafficRules second) {
      // The result starts as a builder copied from the first rules, so all its fields, stops and
      // vehicle included, are kept unless overwritten below.
      TrafficRules.Builder builder = (TrafficRules.Builder)((ap_2.b_2)first.a(ap_2.g_2.e, null)).a(first);

      // Every stop of the second route is switched to walking and appended.
      for (RouteSteps stop : second.stops) {
         int builderMethod = ap_2.g_2.e;
         RouteSteps.Builder stopBuilder = (RouteSteps.Builder)((ap_2.b_2)stop.a(builderMethod, null)).a(stop);
         RouteOrigin origin = stop.origin;
         if (origin == null) {
            origin = RouteOrigin.DEFAULT_INSTANCE;
         }

         RouteOrigin.Builder originBuilder = (RouteOrigin.Builder)((ap_2.b_2)origin.a(builderMethod, null)).a(origin);
         TravelMode2 walk = TravelMode2.WALK;
         // The origin builder's message must be writable before travelMode is set; the same check
         // comes before each direct field write below.
         if (!originBuilder.b.y()) {
            originBuilder.o();
         }

         RouteOrigin originMessage = (RouteOrigin)originBuilder.b;
         // Bit 1 records that travelMode is present; without it the walking mode would not count
         // as set.
         originMessage.travelMode = walk.number;
         originMessage.bitField |= 1;
         if (!stopBuilder.b.y()) {
            stopBuilder.o();
         }

         RouteSteps stopMessage = (RouteSteps)stopBuilder.b;
         stopMessage.origin = (RouteOrigin)originBuilder.m();
         stopMessage.bitField |= 1;
         builder.addStop((RouteSteps)stopBuilder.m());
      }

      // Missing vehicles fall back to default instances, so the sums below never read null.
      RouteOrigin firstVehicle = first.vehicle;
      if (firstVehicle == null) {
         firstVehicle = RouteOrigin.DEFAULT_INSTANCE;
      }

      RouteOrigin secondVehicle = second.vehicle;
      if (secondVehicle == null) {
         secondVehicle = RouteOrigin.DEFAULT_INSTANCE;
      }

      int builderMethod = ap_2.g_2.e;
      // The merged vehicle is a copy of the first vehicle; only distance, measure and possibly
      // restrictions are replaced.
      RouteOrigin.Builder vehicleBuilder = (RouteOrigin.Builder)((ap_2.b_2)firstVehicle.a(builderMethod, null)).a(firstVehicle);

      // The distances of both vehicles are summed.
      DistanceSettings defaultDistance = DistanceSettings.DEFAULT_INSTANCE;
      DistanceSettings.Builder distanceBuilder = (DistanceSettings.Builder)defaultDistance.o();
      DistanceSettings firstDistance = firstVehicle.distance;
      int firstPrecision = (firstDistance == null ? defaultDistance : firstDistance).precision;
      DistanceSettings secondDistance = secondVehicle.distance;
      // Precisions add, so 3 and 4 give 7; the int sum wraps around on overflow.
      int precision = firstPrecision + (secondDistance != null ? secondDistance : defaultDistance).precision;
      if (!distanceBuilder.b.y()) {
         distanceBuilder.o();
      }

      DistanceSettings distanceMessage = (DistanceSettings)distanceBuilder.b;
      distanceMessage.bitField |= 1;
      distanceMessage.precision = precision;
      if (!vehicleBuilder.b.y()) {
         vehicleBuilder.o();
      }

      RouteOrigin vehicleMessage = (RouteOrigin)vehicleBuilder.b;
      vehicleMessage.distance = (DistanceSettings)distanceBuilder.m();
      // Bit 4 marks distance as set on the merged vehicle; bit 8 below does the same for measure.
      vehicleMessage.bitField |= 4;

      // The measures of both vehicles are summed.
      Measure defaultMeasure = Measure.DEFAULT_INSTANCE;
      Measure.Builder measureBuilder = (Measure.Builder)defaultMeasure.o();
      Measure firstMeasure = firstVehicle.measure;
      int firstValue = (firstMeasure == null ? defaultMeasure : firstMeasure).value;
      Measure secondMeasure = secondVehicle.measure;
      // For measure values 120 and 80, the merged measure is 200.
      int total = firstValue + (secondMeasure == null ? defaultMeasure : secondMeasure).value;
      if (!measureBuilder.b.y()) {
         measureBuilder.o();
      }

      Measure measureMessage = (Measure)measureBuilder.b;
      measureMessage.bitField |= 1;
      measureMessage.value = total;
      if (!vehicleBuilder.b.y()) {
         vehicleBuilder.o();
      }

      vehicleMessage = (RouteOrigin)vehicleBuilder.b;
      vehicleMessage.measure = (Measure)measureBuilder.m();
      vehicleMessage.bitField |= 8;
      RestrictionInfo restrictions = ((RouteOrigin)vehicleBuilder.b).restrictions;
      if (restrictions == null) {
         restrictions = RestrictionInfo.DEFAULT_INSTANCE;
      }

      RestrictionInfo.Builder restrictionsBuilder = (RestrictionInfo.Builder)((ap_2.b_2)restrictions.a(builderMethod, null)).a(restrictions);
      // Restrictions are rewritten only when bit 1 of the copied restrictions is set. Their
      // primary rule value then gains the second vehicle's measure value, so a rule of 50 with a
      // second measure of 80 becomes 130.
      if ((((RestrictionInfo)restrictionsBuilder.b).bitField & 1) != 0) {
         Measure.Builder ruleBuilder = (Measure.Builder)defaultMeasure.o();
         Measure primaryRule = ((RestrictionInfo)restrictionsBuilder.b).primaryRule;
         int ruleValue = (primaryRule == null ? defaultMeasure : primaryRule).value;
         Measure secondRuleMeasure = secondVehicle.measure;
         int ruleTotal = ruleValue + (secondRuleMeasure != null ? secondRuleMeasure : defaultMeasure).value;
         if (!ruleBuilder.b.y()) {
            ruleBuilder.o();
         }

         Measure ruleMessage = (Measure)ruleBuilder.b;
         ruleMessage.bitField |= 1;
         ruleMessage.value = ruleTotal;
         if (!restrictionsBuilder.b.y()) {
            restrictionsBuilder.o();
         }

         RestrictionInfo restrictionsMessage = (RestrictionInfo)restrictionsBuilder.b;
         restrictionsMessage.primaryRule = (Measure)ruleBuilder.m();
         restrictionsMessage.bitField |= 1;
         if (!vehicleBuilder.b.y()) {
            vehicleBuilder.o();
         }

         vehicleMessage = (RouteOrigin)vehicleBuilder.b;
         vehicleMessage.restrictions = (RestrictionInfo)restrictionsBuilder.m();
         // Bit 256 marks restrictions as present on the vehicle.
         vehicleMessage.bitField |= 256;
      }

      if (!builder.b.y()) {
         builder.o();
      }

      TrafficRules rules = (TrafficRules)builder.b;
      // The merged vehicle replaces the first rules' vehicle, and bit 16 marks it present before
      // the builder is turned into the RouteLegs result.
      rules.vehicle = (RouteOrigin)vehicleBuilder.m();
      rules.bitField |= 16;
      return new RouteLegs((TrafficRules)builder.m());
   }

   /**
    * Returns an empty array when the destination rules hold no routes. Otherwise the stops are the
    * origin query's stop followed by the given stop, and segments are built from startIndex, with
    * lastIndex + 1 passed as the end value.
    */
   private static Origin[] buildSegments(PlaceQueryParams params, Stop stop, int startIndex, int lastIndex) {
      NavigationUpdate options = params.options;
      if (options == null) {
         options = NavigationUpdate.DEFAULT_INSTANCE;
      }

      TrafficRules destination = options.destination;
      RouteLegs legs = new RouteLegs(destination == null ? TrafficRules.defaultInstance : destination);
      if (legs.routes.length == 0) {
         return new Origin[0];
      } else {
         NavigationRequest origin = options.origin;
         PlaceQuery query = (origin == null ? NavigationRequest.DEFAULT_INSTANCE : origin).origin;
         eb_2<Stop> stops = eb_2.a(Stop.fromQuery(query == null ? PlaceQuery.defaultInstance : query), stop);
         RouteData[] routes = legs.routes;
         AvoidedFeatures metadata = options.metadata;
         return RouteSegments.build(routes, Polyline.fromProto(metadata == null ? AvoidedFeatures.DEFAULT_INSTANCE : metadata), stops, startIndex, lastIndex + 1);
      }
   }

   // Inserts the request's origin before the last stop when the request asks for it.
   public static eb_2<Stop> appendExtraStep(eb_2<Stop> stops, PlaceQueryParams params) {
      NavigationUpdate options = params.options;
      if (options == null) {
         options = NavigationUpdate.DEFAULT_INSTANCE;
      }

      NavigationRequest request = options.origin;
      if (request == null) {
         request = NavigationRequest.DEFAULT_INSTANCE;
      }

      // Requires at least one stop when bit 1 is set. For stops A, B and C the result has four
      // slots: A and B are copied, the origin stop goes in slot 2, and slot 3 is filled from
      // fm_2.a(stops).
      if ((request.flags & 1) != 0) {
         int length = stops.size() + 1;
         Stop[] result = new Stop[length];
         System.arraycopy(stops.toArray(), 0, result, 0, stops.size() - 1);
         NavigationUpdate currentOptions = params.options;
         NavigationRequest currentRequest = (currentOptions == null ? NavigationUpdate.DEFAULT_INSTANCE : currentOptions).origin;
         PlaceQuery query = (currentRequest == null ? NavigationRequest.DEFAULT_INSTANCE : currentRequest).origin;
         result[length - 2] = Stop.fromQuery(query == null ? PlaceQuery.defaultInstance : query);
         result[length - 1] = fm_2.a(stops);
         return eb_2.b(result);
      } else {
         return stops;
      }
   }

   /**
    * Counts the flagged stops first so the output array has the exact size, then copies the
    * unflagged stops in order. A, B (flagged), C gives A, C, and an empty input gives an empty
    * result.
    */
   public static eb_2<Stop> removeFlaggedSteps(eb_2<Stop> stops) {
      int flagged = 0;
      int size = stops.size();

      for(int i = 0; i < size; ++i) {
         if (stops.get(i).isFlagged()) {
            ++flagged;
         }
      }

      Stop[] kept = new Stop[stops.size() - flagged];
      int keptCount = 0;
      int total = stops.size();

      for(int i = 0; i < total; ++i) {
         Stop stop = stops.get(i);
         if (!stop.isFlagged()) {
            kept[keptCount] = stop;
            ++keptCount;
         }
      }

      return eb_2.b(kept);
   }
}
