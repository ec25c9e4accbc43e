/*
 * Builds route telemetry messages from a ChipAccessibilityInfo. createStatusBuilder does the core
 * work. It starts a Route carrying the element index as an extension, then adds each optional part
 * of the info only when present: id, style key, visibility, priority, tags, summary, extension
 * message and duration. buildMessage builds that result, and buildLocationUpdate wraps it, plus an
 * optional text label, in a BatteryStatus builder. buildFromIndex makes a Route holding only an
 * id, and fromCode turns an integer code into an identifiable. All methods are static and keep no
 * state.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.mapstyle.ExtensionMessage;
import com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass;
import com.google.android.libraries.navigation.internal.mapstyle.Identifiable;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.visualelements.DurationMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.TileLabel;
import com.google.android.libraries.navigation.internal.messages6.BatteryStatus;
import com.google.android.libraries.navigation.internal.mapstyle.CodeEnum;
import com.google.android.libraries.navigation.internal.mapstyle.StyleProtos;
import com.google.android.libraries.navigation.internal.mapstyle.LocationProtoHolder;
import com.google.android.libraries.navigation.internal.visualelements.TagExtensions;
import com.google.android.libraries.navigation.internal.extensions.SummaryMessage;
import com.google.android.libraries.navigation.internal.ve.VeType;

public final class ClientEventFactory {
   // Returns null when both values are empty.
   private static StyleProtos.StyleSettings buildSearchKey(String styleValue, String extraValue) {
      boolean hasStyleValue = false;
      ProtoMessage.GeneratedBuilder builder = (StyleProtos.StyleSettings.Builder)StyleProtos.StyleSettings.DEFAULT_INSTANCE.createBuilder();
      if (!StringUtils2.isNullOrEmpty(styleValue)) {
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         StyleProtos.StyleSettings settings = (StyleProtos.StyleSettings)builder.instance;
         styleValue.getClass();
         settings.styleType = 4;
         settings.styleValue = styleValue;
         hasStyleValue = true;
      }

      boolean hasAnyValue = hasStyleValue;
      if (!StringUtils2.isNullOrEmpty(extraValue)) {
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         StyleProtos.StyleSettings extraSettings = (StyleProtos.StyleSettings)builder.instance;
         extraValue.getClass();
         extraSettings.valueKind = 5;
         extraSettings.extraValue = extraValue;
         hasAnyValue = true;
      }

      return hasAnyValue ? (StyleProtos.StyleSettings)builder.build() : null;
   }

   /**
    * Returns the builder unbuilt so more fields can still be added. The route is always set, but
    * the label only when info.label is non-null; an empty label string still counts as present,
    * unlike the style strings, which are skipped when empty.
    */
   public static BatteryStatus.Builder buildLocationUpdate(ChipAccessibilityInfo info, long timeSeconds, int elementIndex) {
      RoutingOuterClass.Route route = buildMessage(info, timeSeconds, elementIndex);
      BatteryStatus.Builder builder = (BatteryStatus.Builder)BatteryStatus.DEFAULT_INSTANCE.createBuilder();
      if (!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      BatteryStatus status = (BatteryStatus)builder.instance;
      route.getClass();
      status.route = route;
      status.bitField |= 1;
      String label = info.label;
      if (label != null) {
         ProtoMessage.GeneratedBuilder labelBuilder = (TileLabel.Builder)TileLabel.DEFAULT_INSTANCE.createBuilder();
         if (!labelBuilder.instance.isMutable()) {
            labelBuilder.copyOnWrite();
         }

         TileLabel tileLabel = (TileLabel)labelBuilder.instance;
         tileLabel.bitField |= 1;
         tileLabel.text = label;
         TileLabel builtLabel = (TileLabel)labelBuilder.build();
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         BatteryStatus updatedStatus = (BatteryStatus)builder.instance;
         builtLabel.getClass();
         updatedStatus.label = builtLabel;
         updatedStatus.bitField |= 2;
      }

      return builder;
   }

   public static RoutingOuterClass.Route.Builder createStatusBuilder(ChipAccessibilityInfo info, long timeSeconds, int elementIndex) {
      // The element index is added to an integer-list extension first, so every route carries it
      // even when the info holds nothing else.
      RoutingOuterClass.Route.Builder builder = (RoutingOuterClass.Route.Builder)((RoutingOuterClass.Route.Builder)RoutingOuterClass.Route.DEFAULT_INSTANCE.createBuilder()).addExtension(RoutingOuterClass.RouteExtensions.intListExtension, Integer.valueOf(elementIndex));
      Identifiable identifiable = info.identifiable;
      if (identifiable != null) {
         // In this method routeId is used only as presence bits: 1 for the type, 512 for geometry,
         // 32 for visibility and 2 for priority.
         int routeType = identifiable.getId();
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         RoutingOuterClass.Route typedRoute = (RoutingOuterClass.Route)builder.instance;
         typedRoute.routeId |= 1;
         typedRoute.routeType = routeType;
      }

      // buildSearchKey returns null when both strings are null or empty, and then no geometry is
      // attached.
      StyleProtos.StyleSettings style = buildSearchKey(info.styleValue, info.extraValue);
      if (style != null) {
         ProtoMessage.GeneratedBuilder locationBuilder = (LocationProtoHolder.LocationMessage.LocationBuilder)LocationProtoHolder.LocationMessage.DEFAULT_INSTANCE.createBuilder();
         if (!locationBuilder.instance.isMutable()) {
            locationBuilder.copyOnWrite();
         }

         LocationProtoHolder.LocationMessage location = (LocationProtoHolder.LocationMessage)locationBuilder.instance;
         location.style = style;
         location.bitField |= 1;
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         RoutingOuterClass.Route locatedRoute = (RoutingOuterClass.Route)builder.instance;
         LocationProtoHolder.LocationMessage builtLocation = (LocationProtoHolder.LocationMessage)locationBuilder.build();
         builtLocation.getClass();
         locatedRoute.geometry = builtLocation;
         locatedRoute.routeId |= 512;
      }

      // Only a non-visible state is recorded, and its number goes into durationSeconds;
      // VISIBILITY_VISIBLE leaves that field unset.
      if (info.visibilityInfo.getVisibility() != RoutingOuterClass.Route.Visibility.VISIBILITY_VISIBLE) {
         RoutingOuterClass.Route.Visibility visibility = info.visibilityInfo.getVisibility();
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         RoutingOuterClass.Route visibleRoute = (RoutingOuterClass.Route)builder.instance;
         visibleRoute.durationSeconds = visibility.number;
         visibleRoute.routeId |= 32;
      }

      // A priority of -1 is skipped; any other value, including 0, is written with presence bit 2.
      if (info.visibilityInfo.getPriority() != -1) {
         int priority = info.visibilityInfo.getPriority();
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         RoutingOuterClass.Route prioritizedRoute = (RoutingOuterClass.Route)builder.instance;
         prioritizedRoute.routeId |= 2;
         prioritizedRoute.priority = priority;
      }

      // Each extension is set only when non-null, and setExtension overwrites any value that
      // extension already had.
      if (info.getTags() != null) {
         builder.setExtension(TagExtensions.TagMessage.tags, info.getTags());
      }

      if (info.getSummary() != null) {
         builder.setExtension(SummaryMessage.summary, info.getSummary());
      }

      if (info.getExtensionMessage() != null) {
         builder.setExtension(ExtensionMessage.messageExtension, info.getExtensionMessage());
      }

      // A duration extension is added when the info has a duration or timeSeconds is non-zero.
      // When the info has one, the builder starts as a copy of it, so its other fields are kept.
      if (info.getDuration() != null || timeSeconds != 0L) {
         ProtoMessage.GeneratedBuilder durationBuilder;
         if (info.getDuration() != null) {
            ProtoMessage duration = info.getDuration();
            durationBuilder = (DurationMessage.Builder)((ProtoMessage.GeneratedBuilder)duration.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object)null)).mergeFrom(duration);
         } else {
            durationBuilder = (DurationMessage.Builder)DurationMessage.DEFAULT_INSTANCE.createBuilder();
         }

         if (timeSeconds != 0L) {
            // Seconds become milliseconds and override any millis copied from the info's duration;
            // for example, timeSeconds 90 writes 90000. Values above Long.MAX_VALUE / 1000 wrap
            // around in the multiplication, and a zero timeSeconds leaves the copied value
            // untouched.
            long millis = timeSeconds * 1000L;
            if (!durationBuilder.instance.isMutable()) {
               durationBuilder.copyOnWrite();
            }

            DurationMessage durationMessage = (DurationMessage)durationBuilder.instance;
            durationMessage.bitField |= 8192;
            durationMessage.millis = millis;
         }

         builder.setExtension(DurationMessage.durationExtension, (DurationMessage)durationBuilder.build());
      }

      return builder;
   }

   /**
    * Unlike createStatusBuilder, adds no element-index extension. A null identifiable throws
    * NullPointerException from getId().
    */
   public static RoutingOuterClass.Route buildFromIndex(Identifiable identifiable) {
      ProtoMessage.GeneratedBuilder builder = (RoutingOuterClass.Route.Builder)RoutingOuterClass.Route.DEFAULT_INSTANCE.createBuilder();
      int routeType = identifiable.getId();
      if (!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      RoutingOuterClass.Route route = (RoutingOuterClass.Route)builder.instance;
      route.routeId |= 1;
      route.routeType = routeType;
      return (RoutingOuterClass.Route)builder.build();
   }

   /**
    * Known codes map to their CodeEnum constant; any other code, for example 1234, yields a VeType
    * named "Ve1234".
    */
   @Deprecated
   public static SerializableIdentifiable fromCode(int code) {
      CodeEnum codeEnum = CodeEnum.of(code);
      return (SerializableIdentifiable)(codeEnum != null ? codeEnum : new VeType(code, "Ve" + code));
   }

   /**
    * Builds the status builder at once, so buildLocationUpdate stores a finished Route message.
    */
   private static RoutingOuterClass.Route buildMessage(ChipAccessibilityInfo info, long timeSeconds, int elementIndex) {
      return (RoutingOuterClass.Route)createStatusBuilder(info, timeSeconds, elementIndex).build();
   }
}
