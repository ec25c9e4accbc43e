/*
 * Records an app lifecycle event into two outgoing messages that the LogUtils base class also
 * fills. The NavSettings populate always stores the launch event. When session stats were
 * supplied, it also merges those stats and the event type into the settings' device profile. The
 * RouteRequest populate looks the event type up in a static table and, on a hit, attaches a
 * details message carrying that entry's id. Both overrides call the base populate first and are
 * synchronized, so populate calls on one instance do not interleave.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.actions.NavSettings;
import com.google.android.libraries.navigation.internal.actions.DeviceProfile;
import com.google.android.libraries.navigation.internal.actions.LaunchEvent;
import com.google.android.libraries.navigation.internal.actions.SessionStats;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.NumberedEnum;
import com.google.android.libraries.navigation.internal.messages6.RouteRequest;
import com.google.android.libraries.navigation.internal.mapstyle.EventCodes;
import com.google.android.libraries.navigation.internal.mapstyle.TypedConstant;
import com.google.android.libraries.navigation.internal.mapstyle.VisualElementIds;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class AppLifecycleEventBuilder extends LogUtils {
   /**
    * Maps each known lifecycle event type to the constant whose id is logged. It is built once in
    * the static initializer, and an event type missing from it adds no details to the request.
    */
   private static final CategoryMap<NumberedEnum, TypedConstant> LIFECYCLE_MAP;
   private final LaunchEvent eventInfo;
   private final SessionStats sessionInfo;

   /**
    * The clock is read once, here, and its time goes to the base class, so the time passed on is
    * the construction time, not the populate time.
    */
   public AppLifecycleEventBuilder(Clock clock, LaunchEvent eventInfo, SessionStats sessionStats) {
      super(clock.currentTime());
      this.eventInfo = eventInfo;
      // The session stats argument is kept, so the device-profile branch in the settings
      // populate runs when it is non-null.
      this.sessionInfo = sessionStats;
   }

   @Override
   final synchronized void populate(NavSettings.Builder builder) {
      super.populate(builder);
      LaunchEvent launchEvent = this.eventInfo;
      // Each write follows the same pattern: copy the builder's instance if it is immutable, then
      // set the field and OR its presence bit. Writing into an immutable instance would alter a
      // message that may already have been built.
      if (!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      NavSettings settings = (NavSettings)builder.instance;
      // getClass() works as a null check: a null launch event throws NullPointerException here,
      // before anything is stored.
      launchEvent.getClass();
      settings.cameraSettings = launchEvent;
      settings.audioMode |= 32768;
      if (this.sessionInfo != null) {
         // Starts from the profile already in the settings, or from the default instance when none
         // is set, so profile fields written earlier are kept and merged rather than dropped.
         ProtoMessage currentProfile = ((NavSettings)builder.instance).leadingSettings;
         if (currentProfile == null) {
            currentProfile = DeviceProfile.DEFAULT_INSTANCE;
         }

         // A new builder merged from the current profile edits a copy; the built copy replaces the
         // settings' profile below.
         ProtoMessage.GeneratedBuilder profileBuilder = (DeviceProfile.Builder)((ProtoMessage.GeneratedBuilder)currentProfile.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object)null)).mergeFrom(currentProfile);
         SessionStats sessionStats = (SessionStats)Checks.checkNotNull(this.sessionInfo);
         if (!profileBuilder.instance.isMutable()) {
            profileBuilder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)profileBuilder.instance;
         sessionStats.getClass();
         profile.sessionStats = sessionStats;
         profile.bitField |= 2;
         NumberedEnum eventType = NumberedEnum.forNumber(this.eventInfo.eventType);
         // Unrecognized event types fall back to a cold start.
         if (eventType == null) {
            eventType = NumberedEnum.APP_STARTED_COLD;
         }

         if (!profileBuilder.instance.isMutable()) {
            profileBuilder.copyOnWrite();
         }

         profile = (DeviceProfile)profileBuilder.instance;
         profile.eventType = eventType.number;
         profile.bitField |= 1;
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         NavSettings updatedSettings = (NavSettings)builder.instance;
         DeviceProfile builtProfile = (DeviceProfile)profileBuilder.build();
         builtProfile.getClass();
         updatedSettings.leadingSettings = builtProfile;
         updatedSettings.audioMode |= 32;
      }

   }

   @Override
   final synchronized void populate(RouteRequest.Builder builder) {
      super.populate(builder);
      boolean hasEventType;
      // Bit 1 of the launch event's bitField marks that its event type was set; when it is clear,
      // nothing is added to the request.
      if ((this.eventInfo.bitField & 1) != 0) {
         hasEventType = true;
      } else {
         hasEventType = false;
      }

      if (hasEventType) {
         CategoryMap<NumberedEnum, TypedConstant> lifecycleMap = LIFECYCLE_MAP;
         // As in the settings path, a number that NumberedEnum does not know is looked up as
         // APP_STARTED_COLD, so it logs the cold-start entry's id.
         NumberedEnum eventType = NumberedEnum.forNumber(this.eventInfo.eventType);
         NumberedEnum key = eventType;
         if (eventType == null) {
            key = NumberedEnum.APP_STARTED_COLD;
         }

         TypedConstant elementType = (TypedConstant)lifecycleMap.get(key);
         // Event types that are valid enum values but absent from LIFECYCLE_MAP leave the request
         // unchanged.
         if (elementType != null) {
            // The details builder comes from the base class; only the element id and its presence
            // bit are written here before it is built.
            ProtoMessage.GeneratedBuilder detailsBuilder = this.detailsBuilder();
            int elementId = elementType.id;
            if (!detailsBuilder.instance.isMutable()) {
               detailsBuilder.copyOnWrite();
            }

            ParkingSessionDetails details = (ParkingSessionDetails)detailsBuilder.instance;
            details.bitField |= 64;
            details.elementId = elementId;
            if (!builder.instance.isMutable()) {
               builder.copyOnWrite();
            }

            RouteRequest request = (RouteRequest)builder.instance;
            ParkingSessionDetails builtDetails = (ParkingSessionDetails)detailsBuilder.build();
            builtDetails.getClass();
            request.details = builtDetails;
            request.bitField |= 4;
         }
      }

   }

   static {
      // Twelve event types are mapped, and WIDGET_STARTED is the only one whose constant comes
      // from EventCodes rather than VisualElementIds.
      LIFECYCLE_MAP = (new CategoryMapBuilder<NumberedEnum, TypedConstant>()).put(NumberedEnum.APP_STARTED_COLD, VisualElementIds.groupV).put(NumberedEnum.APP_STARTED_HOT, VisualElementIds.groupT).put(NumberedEnum.APP_BACKGROUNDED, VisualElementIds.groupO).put(NumberedEnum.APP_CRASHED, VisualElementIds.idP).put(NumberedEnum.APP_LOADED_WITH_NO_LABELS_ON_MAP, VisualElementIds.idS).put(NumberedEnum.EXTERNAL_INVOCATION_STARTED, VisualElementIds.idR).put(NumberedEnum.EXTERNAL_INVOCATION_COMPLETED, VisualElementIds.groupQ).put(NumberedEnum.PROJECTED_APP_STARTED_COLD, VisualElementIds.idBigG).put(NumberedEnum.PROJECTED_APP_STARTED_HOT, VisualElementIds.idBigH).put(NumberedEnum.PROJECTED_APP_BACKGROUNDED, VisualElementIds.groupBigF).put(NumberedEnum.WIDGET_STARTED, EventCodes.FIFTH_GROUP_START).put(NumberedEnum.RUNNING, VisualElementIds.idU).build();
   }
}
