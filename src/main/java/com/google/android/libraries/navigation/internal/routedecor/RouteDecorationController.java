/*
 * Turns the latest route responses and per-segment progress states into a two-level map of route
 * decorations, keyed first by response index and then by route index, and sends it to the
 * registered sink. updateRoutes stores its inputs and rebuilds at once. Nothing is sent while no
 * sink is set, and routes given before setDecorationSink are only delivered on a later update.
 * Each rebuild makes three maps (HOV, truck restrictions, flyover legend), each gated by its own
 * flag source. It merges them in that order, so within a route's list HOV entries come first, then
 * restrictions, then flyovers.
 */
package com.google.android.libraries.navigation.internal.routedecor;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.attention.DriverAttention;
import com.google.android.libraries.navigation.internal.progress.SegmentState;
import com.google.android.libraries.navigation.internal.progress.SegmentStatus;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2;
import com.google.android.libraries.navigation.internal.routing2.Route;
import com.google.android.libraries.navigation.internal.routing2.RouteResponse;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.EmptyMultiMap;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.flags.VisualElements;
import com.google.android.libraries.navigation.internal.settings.ConfigFlags;
import com.google.android.libraries.navigation.internal.settings.StateFlags;
import com.google.android.libraries.navigation.internal.settings.UnitSettings;
import com.google.android.libraries.navigation.internal.res.StringRes;
import com.google.android.libraries.navigation.internal.routes.DecorationFactory;
import com.google.android.libraries.navigation.internal.listener.DecorationSink;
import com.google.android.libraries.navigation.internal.listener.RouteDecorationListener;
import com.google.android.libraries.navigation.internal.decoration.RouteDecoration;
import com.google.android.libraries.navigation.internal.decoration.DecorationType;
import com.google.android.libraries.navigation.internal.decoration.RouteDecorationInput;
import com.google.android.libraries.navigation.internal.messages.Envelope;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Builds polyline decorations (HOV lanes, truck restrictions, flyovers) for the routes and hands them to a sink. */
public final class RouteDecorationController implements RouteDecorationListener {
   /**
    * Resolves every title and description string, either directly or through getResources().
    */
   private final Context context;
   /**
    * Gates the flyover legend, which is built only when this is present and reports both available
    * and enabled.
    */
   private final Optional<ConfigFlags> optionalConfig;
   /**
    * Stays null until setDecorationSink is called; pushDecorations does nothing while it is null.
    */
   private DecorationSink listener;
   /**
    * Its StateFlags.isEnabled gates HOV decorations and is read again on every rebuild, so a
    * change takes effect on the next updateRoutes.
    */
   private final DataProvider<StateFlags> stateProvider;
   /**
    * Its UnitSettings.isEnabled gates the truck-restriction decorations, read on every rebuild.
    */
   private final DataProvider<UnitSettings> configProvider;
   /**
    * Each position in this list becomes the response key in the output maps. It starts empty, so a
    * rebuild before any update yields only empty maps.
    */
   private List<RouteResponse> routeSegments = ImmutableList.of();
   /**
    * Progress looked up by response index, route index and segment label to skip passed segments.
    * When empty, the restriction and legend builders skip the lookup and keep every segment.
    */
   private List<SegmentState> segmentStates = ImmutableList.of();

   /**
    * No sink is set here, so no decorations flow until both setDecorationSink and updateRoutes
    * have been called.
    */
   public RouteDecorationController(Context context, DataProvider<StateFlags> stateProvider, DataProvider<UnitSettings> configProvider, Optional<ConfigFlags> optionalConfig) {
      super();
      this.context = context;
      this.stateProvider = stateProvider;
      this.configProvider = configProvider;
      this.optionalConfig = optionalConfig;
   }

   /**
    * Returns null, which makes the caller drop the input, when the options are missing or when
    * style, icon or title resolves to null. The secondary text can be empty but is never null. For
    * example, a height restriction whose attention is neither WARNING nor SEVERE gets no style and
    * is dropped. The icon comes from the input's type, while the style and strings come from the
    * options' case.
    */
   private static RouteDecoration buildPolylineDecoration(Context context, RouteDecorationInput input) {
      Envelope options = input.getOptions();
      if(options == null) {
         return null;
      } else {
         LegendStyle style = getRestrictionStyle(options);
         SerializableIdentifiable icon = getRestrictionIcon(input.getType());
         String description = describeRestriction(context, options);
         String text = describeRestrictionText(context, options);
         return (RouteDecoration)(style != null && icon != null && description != null?DecorationFactory.create(style, description, text, 0, DecorationLayer.POLYLINE_DECORATION, input.getLabel(), input.getEndIndex(), input.getWeight(), icon, input.getType(), input.getOptions()):null);
      }
   }

   /**
    * Builds flyover entries only. Unlike the HOV and restriction builders, it puts a key for every
    * response, even when no route in it has a flyover. Routes without flyovers get no key.
    */
   private final CategoryMap buildRouteLegend() {
      if(this.optionalConfig.isPresent() && this.optionalConfig.get().isAvailable() && this.optionalConfig.get().isEnabled()) {
         CategoryMapBuilder responseMapBuilder = new CategoryMapBuilder();

         for(int responseIndex = 0; responseIndex < this.routeSegments.size(); ++responseIndex) {
            RouteResponse response = (RouteResponse)this.routeSegments.get(responseIndex);
            CategoryMapBuilder routeMapBuilder = new CategoryMapBuilder();

            for(int routeIndex = 0; routeIndex < response.routes.size(); ++routeIndex) {
               Route route = (Route)response.routes.get(routeIndex);
               ArrayList decorations = new ArrayList();

               Iterator segments = route.segments.iterator();

               while(segments.hasNext()) {
                  RouteSegment2 segment = (RouteSegment2)segments.next();
                  // With an empty state list the status lookup is skipped entirely, so every
                  // segment is considered.
                  if(this.segmentStates.isEmpty() || !DecorationFactory.getSegmentStatus(this.segmentStates, responseIndex, routeIndex, segment.label).equals(SegmentStatus.PASSED)) {
                     Object waypoint;
                     // Payload case 3 means the payload is a Waypoint2. Any other case falls back
                     // to the default instance, whose endIndex and weight are then used.
                     if(segment.index == 3) {
                        waypoint = (RouteSegment2.Waypoint2)segment.payload;
                     } else {
                        waypoint = RouteSegment2.Waypoint2.DEFAULT_INSTANCE;
                     }

                     String note = segment.note;
                     Envelope options = segment.options;
                     if(options == null) {
                        options = Envelope.DEFAULT_INSTANCE;
                     }

                     // Null options are replaced with the default instance before the type is
                     // derived, so DecorationType.from never receives null.
                     DecorationType type = DecorationType.from(note, options);
                     int ordinal = type.ordinal();
                     // Only flyover segments go into this legend.
                     if(ordinal == 14) {
                        LegendStyle style = LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_FLYOVER_CALLOUT_ICON;
                        Context appContext = this.context;
                        int textRes = StringRes.flyover;
                        // The same flyover string is used for both title and description. No icon
                        // is passed, unlike the HOV and restriction decorations.
                        String title = appContext.getString(textRes);
                        String description = this.context.getString(textRes);
                        DecorationLayer layer = DecorationLayer.POLYLINE_DECORATION;
                        String label = segment.label;
                        int endIndex = ((RouteSegment2.Waypoint2)waypoint).endIndex;
                        int weight = ((RouteSegment2.Waypoint2)waypoint).weight;
                        // Re-reads and normalizes the options the same way as above, so the value
                        // matches the one used to derive the type.
                        Envelope segmentOptions = segment.options;
                        options = segmentOptions;
                        if(segmentOptions == null) {
                           options = Envelope.DEFAULT_INSTANCE;
                        }

                        decorations.add(DecorationFactory.create(style, title, description, 0, layer, label, endIndex, weight, (SerializableIdentifiable)null, type, options));
                     }
                  }
               }

               if(!decorations.isEmpty()) {
                  routeMapBuilder.put(Integer.valueOf(routeIndex), decorations);
               }
            }

            // Added even when routeMapBuilder is empty, which keeps one entry per response in the
            // legend map.
            responseMapBuilder.put(Integer.valueOf(responseIndex), routeMapBuilder.buildKeepingLast());
         }

         return responseMapBuilder.buildKeepingLast();
      } else {
         return EmptyMultiMap.EMPTY;
      }
   }

   /**
    * Produces one entry per response that has an HOV segment on some route; responses without one
    * are left out of the map.
    */
   private final CategoryMap buildHovDecorations() {
      if(!((StateFlags)this.stateProvider.get()).isEnabled()) {
         return EmptyMultiMap.EMPTY;
      } else {
         CategoryMapBuilder responseMapBuilder = new CategoryMapBuilder();

         for(int responseIndex = 0; responseIndex < this.routeSegments.size(); ++responseIndex) {
            CategoryMap hovEntry = this.findHovEntry(responseIndex, (RouteResponse)this.routeSegments.get(responseIndex));
            if(!hovEntry.isEmpty()) {
               responseMapBuilder.put(Integer.valueOf(responseIndex), hovEntry);
            }
         }

         return responseMapBuilder.buildOrThrow();
      }
   }

   /**
    * Converts the raw restriction inputs into decorations. A route keeps its key even when every
    * input is dropped by buildPolylineDecoration, in which case its list is empty.
    */
   private final CategoryMap buildRestrictionDecorations() {
      if(!((UnitSettings)this.configProvider.get()).isEnabled()) {
         return EmptyMultiMap.EMPTY;
      } else {
         CategoryMap restrictions = buildRestrictionMap(this.routeSegments, this.segmentStates);
         CategoryMapBuilder responseMapBuilder = new CategoryMapBuilder();
         Iterator responseEntries = ((ImmutableSet)restrictions.entrySet()).iterator();

         while(responseEntries.hasNext()) {
            Map.Entry responseEntry = (Map.Entry)responseEntries.next();
            CategoryMapBuilder routeMapBuilder = new CategoryMapBuilder();

            Iterator routeEntries = ((Map)responseEntry.getValue()).entrySet().iterator();

            while(routeEntries.hasNext()) {
               Map.Entry routeEntry = (Map.Entry)routeEntries.next();
               ImmutableListBuilder decorations = ImmutableList.builder();
               Iterator inputs = ((List)routeEntry.getValue()).iterator();

               while(inputs.hasNext()) {
                  RouteDecorationInput input = (RouteDecorationInput)inputs.next();
                  // Inputs arrive already ordered by restriction type, and that order is preserved
                  // because only nulls are skipped.
                  RouteDecoration decoration = buildPolylineDecoration(this.context, input);
                  if(decoration != null) {
                     decorations.add(decoration);
                  }
               }

               routeMapBuilder.put((Integer)routeEntry.getKey(), (ImmutableList)decorations.build());
            }

            responseMapBuilder.put(responseEntry.getKey(), routeMapBuilder.buildOrThrow());
         }

         return responseMapBuilder.buildOrThrow();
      }
   }

   /**
    * Merge order decides list order per route: HOV decorations first, then restrictions, then
    * flyover legend entries appended last.
    */
   private final void pushDecorations() {
      DecorationSink sink = this.listener;
      if(sink != null) {
         CategoryMap merged = mergeMaps(this.buildHovDecorations(), this.buildRestrictionDecorations());
         merged = mergeMaps(merged, this.buildRouteLegend());
         sink.setDecorations(merged);
      }
   }

   /**
    * Chooses the feet-and-inches title when the rounded inches are positive, otherwise the
    * feet-only title. For example, 4115 mm splits into 13 ft 6 in and uses the feet-inches form,
    * while 3650 mm carries to 12 ft 0 in and uses the feet-only form.
    */
   private static String formatHeightLabel(Context context, int millimeters) {
      Integer[] feetInches = splitFeetInches(millimeters);
      int feet = feetInches[0];
      int inches = feetInches[1];
      return inches > 0?context.getResources().getString(StringRes.height_title_feet_inches, new Object[]{Integer.valueOf(feet), Integer.valueOf(inches)}):context.getResources().getString(StringRes.height_title_feet, new Object[]{Integer.valueOf(feet)});
   }

   /**
    * Returns the not-yet-passed segment of the given type that has a Waypoint2 payload and the
    * smallest endIndex. Matching segments without that payload are ignored. Ties keep the earlier
    * segment because the comparison is strict; for example, endIndex values 40, 12, 12 select the
    * second segment. Unlike the other builders, the status lookup here runs even when the state
    * list is empty.
    */
   private final Optional findFirstMatch(int responseIndex, int routeIndex, DecorationType type, Route route) {
      Optional match = Absent.INSTANCE;
      Iterator segments = route.segments.iterator();

      int minEndIndex;
      int nextMin;
      // The running minimum is carried from one segment to the next through nextMin, so every
      // branch below must assign nextMin before the loop continues.
      for(minEndIndex = Integer.MAX_VALUE; segments.hasNext(); minEndIndex = nextMin) {
         RouteSegment2 segment = (RouteSegment2)segments.next();
         if(DecorationFactory.getSegmentStatus(this.segmentStates, responseIndex, routeIndex, segment.label) != SegmentStatus.PASSED) {
            String note = segment.note;
            Envelope options = segment.options;
            Envelope effectiveOptions = options;
            if(options == null) {
               effectiveOptions = Envelope.DEFAULT_INSTANCE;
            }

            if(type.equals(DecorationType.from(note, effectiveOptions))) {
               int payloadCase = segment.index;
               if(payloadCase == 3) {
                  RouteSegment2.Waypoint2 waypoint;
                  if(segment.index == 3) {
                     waypoint = (RouteSegment2.Waypoint2)segment.payload;
                  } else {
                     waypoint = RouteSegment2.Waypoint2.DEFAULT_INSTANCE;
                  }

                  int endIndex = waypoint.endIndex;
                  Optional candidate = match;
                  nextMin = minEndIndex;
                  // The first match always sets the minimum; later ones replace it only when
                  // strictly smaller.
                  if(!match.isPresent()) {
                     candidate = Optional.of(segment);
                     nextMin = endIndex;
                  } else {
                     candidate = match;
                     nextMin = minEndIndex;
                     if(endIndex < minEndIndex) {
                        nextMin = endIndex + 0;
                        candidate = Optional.of(segment);
                     }
                  }

                  match = candidate;
               } else {
                  nextMin = minEndIndex;
               }
            } else {
               nextMin = minEndIndex;
            }
         } else {
            nextMin = minEndIndex;
         }
      }

      return match;
   }

   /**
    * Uses the same split as formatHeightLabel but the height description strings. Its result is
    * embedded in the longer height text built by describeRestrictionText.
    */
   private static String formatWidthLabel(Context context, int millimeters) {
      Integer[] feetInches = splitFeetInches(millimeters);
      int feet = feetInches[0];
      int inches = feetInches[1];
      return inches > 0?context.getResources().getString(StringRes.height_description_feet_inches, new Object[]{Integer.valueOf(feet), Integer.valueOf(inches)}):context.getResources().getString(StringRes.height_description_feet, new Object[]{Integer.valueOf(feet)});
   }

   /**
    * Scans routes in order and returns as soon as one has an HOV segment. At most one HOV
    * decoration is made per response, placed under that route's index, and later routes are not
    * searched.
    */
   private final CategoryMap findHovEntry(int responseIndex, RouteResponse response) {
      for(int routeIndex = 0; routeIndex < response.routes.size(); ++routeIndex) {
         Route route = (Route)response.routes.get(routeIndex);
         DecorationType type = DecorationType.HOV;
         Optional match = this.findFirstMatch(responseIndex, routeIndex, type, route);
         if(match.isPresent()) {
            RouteSegment2 segment = (RouteSegment2)match.get();
            RouteSegment2.Waypoint2 waypoint = segment.index == 3?(RouteSegment2.Waypoint2)segment.payload:RouteSegment2.Waypoint2.DEFAULT_INSTANCE;
            Envelope options = segment.options;
            // Uses the HOV-available style with the HOV lane icon and the same string for title
            // and description. The position comes from the chosen segment's waypoint endIndex and
            // weight.
            RouteDecoration decoration = DecorationFactory.create(LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_HOV_AVAILABLE, this.context.getString(StringRes.hov_available), this.context.getString(StringRes.hov_available), 0, DecorationLayer.POLYLINE_DECORATION, segment.label, waypoint.endIndex, waypoint.weight, VisualElements.HOV_LANE, type, options == null?Envelope.DEFAULT_INSTANCE:options);
            return CategoryMap.of(Integer.valueOf(routeIndex), ImmutableList.of((Object)decoration));
         }
      }

      return EmptyMultiMap.EMPTY;
   }

   /**
    * Collects restriction inputs for the four type ordinals that getRestrictionIcon maps to
    * height, weight, hazmat and trucks-prohibited icons. Other types fall through the switch and
    * are ignored. Routes with no inputs and responses with no routes are left out of the result.
    */
   private static CategoryMap buildRestrictionMap(List<RouteResponse> responses, List<SegmentState> states) {
      CategoryMapBuilder responseMapBuilder = new CategoryMapBuilder();

      int responseIndex;
      for(responseIndex = 0; responseIndex < responses.size(); ++responseIndex) {
         RouteResponse response = (RouteResponse)responses.get(responseIndex);
         CategoryMapBuilder routeMapBuilder = new CategoryMapBuilder();

         for(int routeIndex = 0; routeIndex < response.routes.size(); ++routeIndex) {
            Route route = (Route)response.routes.get(routeIndex);
            ImmutableListBuilder inputs = ImmutableList.builder();
            Iterator segments = route.segments.iterator();

            while(segments.hasNext()) {
               RouteSegment2 segment = (RouteSegment2)segments.next();
               if(states.isEmpty() || DecorationFactory.getSegmentStatus(states, responseIndex, routeIndex, segment.label) != SegmentStatus.PASSED) {
                  String note = segment.note;
                  Envelope options = segment.options;
                  Envelope effectiveOptions = options;
                  if(options == null) {
                     effectiveOptions = Envelope.DEFAULT_INSTANCE;
                  }

                  DecorationType type = DecorationType.from(note, effectiveOptions);
                  switch(type.ordinal()) {
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                     options = segment.options;
                     if(options == null) {
                        options = Envelope.DEFAULT_INSTANCE;
                     }

                     inputs.add(DecorationFactory.createInput(segment, type, options));
                  }
               }
            }

            // Fixed order used to sort each route's inputs: height, weight, hazmat, then trucks
            // prohibited.
            ImmutableList typeOrder = ImmutableList.of(DecorationType.HEIGHT_RESTRICTION, DecorationType.WEIGHT_RESTRICTION, DecorationType.HAZMAT_RESTRICTION, DecorationType.TRUCKS_PROHIBITED_RESTRICTION);
            if(!((ImmutableList)inputs.build()).isEmpty()) {
               ImmutableList ordered = DecorationFactory.orderByType((ImmutableList)inputs.build(), typeOrder);
               routeMapBuilder.put(Integer.valueOf(routeIndex), (ImmutableList)ordered);
            }
         }

         // The response key is added only if at least one of its routes produced inputs.
         if(!routeMapBuilder.buildOrThrow().isEmpty()) {
            responseMapBuilder.put(Integer.valueOf(responseIndex), routeMapBuilder.buildOrThrow());
         }
      }

      return responseMapBuilder.buildOrThrow();
   }

   /**
    * Copies every entry of the first map, then adds the second map's responses. A response key
    * missing from the first map is taken over whole. For a shared response, per-route lists are
    * concatenated with the first map's items ahead of the second's, and routes present in only one
    * map keep their list.
    */
   private static CategoryMap mergeMaps(CategoryMap first, CategoryMap second) {
      CategoryMapBuilder mergedBuilder = new CategoryMapBuilder();
      mergedBuilder.putAll(first);
      Iterator entries = ((ImmutableSet)second.entrySet()).iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         // Looks the key up in the original first map, not in the builder, so the builder holds
         // both the copied entry and the combined one for a shared key; buildKeepingLast is used
         // there.
         Map existing = (Map)first.get(entry.getKey());
         if(existing == null) {
            mergedBuilder.put((Map.Entry)entry);
         } else {
            CategoryMapBuilder routeMapBuilder = new CategoryMapBuilder();
            routeMapBuilder.putAll(existing);
            Iterator routeKeys = ((Map)entry.getValue()).keySet().iterator();

            while(routeKeys.hasNext()) {
               int routeIndex = ((Integer)routeKeys.next()).intValue();
               List existingList = (List)existing.get(Integer.valueOf(routeIndex));
               if(existingList == null) {
                  routeMapBuilder.put(Integer.valueOf(routeIndex), (List)((Map)entry.getValue()).get(Integer.valueOf(routeIndex)));
               } else {
                  ImmutableListBuilder combined = ImmutableList.builder();
                  combined.addAll(existingList);
                  combined.addAll((Iterable)((Map)entry.getValue()).get(Integer.valueOf(routeIndex)));
                  routeMapBuilder.put(Integer.valueOf(routeIndex), (ImmutableList)combined.build());
               }
            }

            mergedBuilder.put(entry.getKey(), routeMapBuilder.buildKeepingLast());
         }
      }

      return mergedBuilder.buildKeepingLast();
   }

   /**
    * Wraps the tonnage in the weight description string; used for the secondary text of a weight
    * restriction.
    */
   private static String formatWeightLabel(Context context, int kilograms) {
      return context.getResources().getString(StringRes.weight_description_tons, new Object[]{formatTonnage(kilograms)});
   }

   /**
    * Picks the title from the options' case: 1 is height, with the value read from Position.second
    * as millimetres; 2 is weight, with Coordinates.second as kilograms; 7 is hazmat and 6 is
    * trucks prohibited. A non-positive value falls back to the generic title. Any other case
    * returns null, which makes buildPolylineDecoration drop the input.
    */
   private static String describeRestriction(Context context, Envelope options) {
      int restrictionCase = options.sequence;
      if(restrictionCase == 1) {
         int value = (options.sequence == 1?(Envelope.Position)options.payload:Envelope.Position.DEFAULT_INSTANCE).second;
         return value > 0?formatHeightLabel(context, value):context.getString(StringRes.height_title);
      } else if(restrictionCase == 2) {
         int value = (options.sequence == 2?(Envelope.Coordinates)options.payload:Envelope.Coordinates.DEFAULT_INSTANCE).second;
         return value > 0?formatWeightText(context, value):context.getString(StringRes.weight_title);
      } else if(restrictionCase == 7) {
         return context.getString(StringRes.hazmat_title);
      } else {
         return restrictionCase == 6?context.getString(StringRes.trucks_prohibited_title):null;
      }
   }

   /**
    * Keyed by the decoration type's ordinal rather than the options' case. Any type outside these
    * four yields null and so no decoration.
    */
   private static SerializableIdentifiable getRestrictionIcon(DecorationType type) {
      switch(type.ordinal()) {
      case 6:
         return VisualElements.HEIGHT_RESTRICTION;
      case 7:
         return VisualElements.WEIGHT_RESTRICTION;
      case 8:
         return VisualElements.HAZMAT_RESTRICTION;
      case 9:
         return VisualElements.TRUCKS_PROHIBITED;
      default:
         return null;
      }
   }

   /**
    * For height (case 1), WARNING maps to the yellow caution style and SEVERE to the red hazard
    * style. For weight (case 2), only SEVERE has a style. An attention number that forNumber does
    * not recognize becomes UNKNOWN, which falls through to null together with every other
    * unmatched combination. Hazmat and trucks prohibited always get their red style.
    */
   private static LegendStyle getRestrictionStyle(Envelope options) {
      int restrictionCase = options.sequence;
      if(restrictionCase == 1) {
         DriverAttention attention = DriverAttention.forNumber((options.sequence == 1?(Envelope.Position)options.payload:Envelope.Position.DEFAULT_INSTANCE).third);
         if(attention == null) {
            attention = DriverAttention.UNKNOWN_DRIVER_ATTENTION;
         }

         if(attention == DriverAttention.WARNING) {
            return LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_HEIGHT_RESTRICTION_YELLOW_CAUTION_CALLOUT_ICON;
         }

         if(attention == DriverAttention.SEVERE) {
            return LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_HEIGHT_RESTRICTION_RED_HAZARD_CALLOUT_ICON;
         }
      } else if(restrictionCase == 2) {
         DriverAttention attention = DriverAttention.forNumber((options.sequence == 2?(Envelope.Coordinates)options.payload:Envelope.Coordinates.DEFAULT_INSTANCE).third);
         if(attention == null) {
            attention = DriverAttention.UNKNOWN_DRIVER_ATTENTION;
         }

         if(attention == DriverAttention.SEVERE) {
            return LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_WEIGHT_RESTRICTION_RED_HAZARD_CALLOUT_ICON;
         }
      } else if(restrictionCase == 7) {
         return LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_HAZMAT_RESTRICTION_RED_HAZARD_CALLOUT_ICON;
      } else if(restrictionCase == 6) {
         return LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_TRUCK_PROHIBITED_RESTRICTION_RED_HAZARD_CALLOUT_ICON;
      }

      return null;
   }

   /** Converts millimetres to whole feet and rounded inches, carrying 12 inches over to the next foot. */
   private static Integer[] splitFeetInches(int millimeters) {
      // Millimetres go to metres, then to feet by the feet-per-metre factor. For example, 4115 mm
      // gives about 13.5006 ft, so 13 whole feet and 0.5006 × 12 ≈ 6 inches.
      double feetValue = (double)millimeters * 0.001D * 3.2808399200439453D;
      int wholeFeet = (int)Math.floor(feetValue);
      int roundedInches = (int)Math.round((feetValue - (double)wholeFeet) * 12.0D);
      int feet = wholeFeet;
      int inches = roundedInches;
      // Rounding can reach a full foot. For example, 3650 mm gives about 11.975 ft, so the
      // fraction 0.975 × 12 ≈ 11.7 rounds to 12, which becomes 12 ft 0 in.
      if(roundedInches == 12) {
         feet = wholeFeet + 1;
         inches = 0;
      }

      return new Integer[]{Integer.valueOf(feet), Integer.valueOf(inches)};
   }

   /** Converts kilograms to tons with one decimal place, dropping the decimal for whole values. */
   private static String formatTonnage(int kilograms) {
      // Kilograms are divided by 907.18474, the kilograms in a short ton, and then rounded to one
      // decimal place. For example, 36287 kg gives 39.9996, which rounds to 40.0, and 10000 kg
      // gives 11.0231, which rounds to 11.0.
      double tons = Math.round((double)kilograms / 907.18474D * 10.0D) / 10.0D;
      // A whole value prints without a decimal, otherwise one decimal is shown. For example, 12000
      // kg gives 13.2277, which rounds to 13.2 and prints as "13.2".
      return tons == Math.floor(tons)?Integer.toString((int)tons):Double.toString(tons);
   }

   /**
    * Wraps the tonnage in the weight title string; describeRestriction uses it when the weight
    * value is positive.
    */
   private static String formatWeightText(Context context, int kilograms) {
      return context.getResources().getString(StringRes.weight_title_tons, new Object[]{formatTonnage(kilograms)});
   }

   /**
    * Builds the secondary text with the same case numbers as describeRestriction. An unrecognized
    * case returns an empty string rather than null, so the text alone never causes an input to be
    * dropped.
    */
   private static String describeRestrictionText(Context context, Envelope options) {
      int restrictionCase = options.sequence;
      if(restrictionCase == 1) {
         if((options.sequence == 1?(Envelope.Position)options.payload:Envelope.Position.DEFAULT_INSTANCE).second > 0) {
            int value = (options.sequence == 1?(Envelope.Position)options.payload:Envelope.Position.DEFAULT_INSTANCE).second;
            // The formatted height is nested inside the longer description string, so two resource
            // lookups are made.
            return context.getString(StringRes.height_description_with_value, new Object[]{formatWidthLabel(context, value)});
         } else {
            return context.getString(StringRes.height_description);
         }
      } else if(restrictionCase == 2) {
         if((options.sequence == 2?(Envelope.Coordinates)options.payload:Envelope.Coordinates.DEFAULT_INSTANCE).second > 0) {
            int value = (options.sequence == 2?(Envelope.Coordinates)options.payload:Envelope.Coordinates.DEFAULT_INSTANCE).second;
            return context.getString(StringRes.weight_description_with_value, new Object[]{formatWeightLabel(context, value)});
         } else {
            return context.getString(StringRes.weight_description);
         }
      } else if(restrictionCase == 7) {
         return context.getString(StringRes.hazmat_description);
      } else {
         return restrictionCase == 6?context.getString(StringRes.trucks_prohibited_description):"";
      }
   }

   @Override
   public final void setDecorationSink(DecorationSink sink) {
      // Only stores the sink. Already-built routes are not pushed until the next updateRoutes, and
      // passing null stops further delivery.
      this.listener = sink;
   }

   @Override
   public final void updateRoutes(List<RouteResponse> responses, List<SegmentState> states) {
      // The lists are kept as given and read by every builder during the rebuild that follows at
      // once on the calling thread.
      this.routeSegments = responses;
      this.segmentStates = states;
      this.pushDecorations();
   }

   /**
    * Has an empty body, so the stored routes, states and sink all stay in place.
    */
   @Override
   public final void reset() {
   }
}
