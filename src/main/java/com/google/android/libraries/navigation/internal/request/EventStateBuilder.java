/*
 * Records a client state event by filling the device profile held in NavSettings from up to nine
 * optional values, and optionally a launch event. It also tags RouteRequest with one fixed element
 * id. The NavSettings populate copies the existing profile into a builder, and populateProfile
 * writes each non-null value with its presence bit. The built profile is then stored back, and a
 * launch event is added afterwards only when the constructor flag is set and the event is
 * non-null. All fields are final and set once. The populate methods are synchronized, and both
 * overrides call the base populate before adding their own fields.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.actions.SensorReport;
import com.google.android.libraries.navigation.internal.actions.NavSettings;
import com.google.android.libraries.navigation.internal.actions.EmptyPayload;
import com.google.android.libraries.navigation.internal.actions.Counters;
import com.google.android.libraries.navigation.internal.actions.EmptyResponse;
import com.google.android.libraries.navigation.internal.actions.EmptyMessage3;
import com.google.android.libraries.navigation.internal.actions.RecoveryClearRequest;
import com.google.android.libraries.navigation.internal.actions.DeviceProfile;
import com.google.android.libraries.navigation.internal.actions.LaunchEvent;
import com.google.android.libraries.navigation.internal.actions.SessionStats;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.NumberedEnum;
import com.google.android.libraries.navigation.internal.messages6.RouteRequest;
import com.google.android.libraries.navigation.internal.mapstyle.VisualElementIds;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class EventStateBuilder extends LogUtils {
   /**
    * Each of these values is optional: a null one leaves the matching profile field and presence
    * bit exactly as they were in the merged profile.
    */
   private final NumberedEnum event;
   private final EmptyResponse location;
   private final Counters navigation;
   private final EmptyPayload panel;
   private final SensorReport route;
   /**
    * When false, the settings' launch event is left as it was, even if an event was given.
    */
   private final boolean shouldPopulateLaunchEvent;
   private final SessionStats state;
   private final RecoveryClearRequest tile;
   private final EmptyMessage3 traffic;
   private final DeviceProfile.ClientSideDeviceTier viewState;

   public EventStateBuilder(Clock clock, NumberedEnum event, SessionStats sessionStats, EmptyResponse emptyResponse, EmptyMessage3 emptyMessage, Counters counters, SensorReport sensorReport, RecoveryClearRequest recoveryClearRequest, EmptyPayload payload, DeviceProfile.ClientSideDeviceTier deviceTier, boolean populateLaunchEvent) {
      // All arguments are stored as given. Null fields are skipped in populateProfile, and the
      // launch-event branch runs only when the flag is set.
      super(clock.currentTime());
      this.event = event;
      this.state = sessionStats;
      this.location = emptyResponse;
      this.traffic = emptyMessage;
      this.navigation = counters;
      this.route = sensorReport;
      this.tile = recoveryClearRequest;
      this.panel = payload;
      this.viewState = deviceTier;
      this.shouldPopulateLaunchEvent = populateLaunchEvent;
   }

   /**
    * Writes the non-null values into the profile builder in a fixed order, each with its own
    * presence bit: for example 1 for the event type, 2 for session stats and 32768 for the device
    * tier. The builder was merged from the settings' existing profile, so fields set there earlier
    * survive unless this instance supplies a replacement.
    */
   private synchronized void populateProfile(DeviceProfile.Builder builder) {
      NumberedEnum currentEvent = this.event;
      if (currentEvent != null) {
         NumberedEnum checkedEvent = (NumberedEnum)Checks.checkNotNull(currentEvent);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)builder.instance;
         // Enums are stored by their wire number rather than as enum objects; the device tier
         // below is stored the same way.
         profile.eventType = checkedEvent.number;
         profile.bitField |= 1;
      }

      SessionStats currentStats = this.state;
      if (currentStats != null) {
         SessionStats checkedStats = (SessionStats)Checks.checkNotNull(currentStats);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)builder.instance;
         checkedStats.getClass();
         profile.sessionStats = checkedStats;
         profile.bitField |= 2;
      }

      EmptyResponse currentResponse = this.location;
      if (currentResponse != null) {
         EmptyResponse checkedResponse = (EmptyResponse)Checks.checkNotNull(currentResponse);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)builder.instance;
         checkedResponse.getClass();
         profile.emptyResponse = checkedResponse;
         profile.bitField |= 4096;
      }

      EmptyMessage3 currentMessage = this.traffic;
      if (currentMessage != null) {
         EmptyMessage3 checkedMessage = (EmptyMessage3)Checks.checkNotNull(currentMessage);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)builder.instance;
         checkedMessage.getClass();
         profile.emptyMessage = checkedMessage;
         profile.bitField |= 16384;
      }

      Counters currentCounters = this.navigation;
      if (currentCounters != null) {
         Counters checkedCounters = (Counters)Checks.checkNotNull(currentCounters);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)builder.instance;
         checkedCounters.getClass();
         profile.counters = checkedCounters;
         profile.bitField |= 4;
      }

      SensorReport currentReport = this.route;
      if (currentReport != null) {
         SensorReport checkedReport = (SensorReport)Checks.checkNotNull(currentReport);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)builder.instance;
         checkedReport.getClass();
         profile.sensorReport = checkedReport;
         profile.bitField |= 64;
      }

      RecoveryClearRequest currentRequest = this.tile;
      if (currentRequest != null) {
         RecoveryClearRequest checkedRequest = (RecoveryClearRequest)Checks.checkNotNull(currentRequest);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)builder.instance;
         checkedRequest.getClass();
         profile.recoveryClearRequest = checkedRequest;
         profile.bitField |= 256;
      }

      EmptyPayload currentPayload = this.panel;
      if (currentPayload != null) {
         EmptyPayload checkedPayload = (EmptyPayload)Checks.checkNotNull(currentPayload);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)builder.instance;
         checkedPayload.getClass();
         profile.payload = checkedPayload;
         profile.bitField |= 8;
      }

      DeviceProfile.ClientSideDeviceTier currentTier = this.viewState;
      if (currentTier != null) {
         DeviceProfile.ClientSideDeviceTier checkedTier = (DeviceProfile.ClientSideDeviceTier)Checks.checkNotNull(currentTier);
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         DeviceProfile profile = (DeviceProfile)builder.instance;
         profile.deviceTier = checkedTier.number;
         profile.bitField |= 32768;
      }

   }

   @Override
   final synchronized void populate(NavSettings.Builder builder) {
      super.populate(builder);
      // Merges on top of any profile already in the settings, falling back to the default
      // instance, so one settings message can carry profile fields from several builders.
      ProtoMessage currentProfile = ((NavSettings)builder.instance).leadingSettings;
      if (currentProfile == null) {
         currentProfile = DeviceProfile.DEFAULT_INSTANCE;
      }

      DeviceProfile.Builder profileBuilder = (DeviceProfile.Builder)((ProtoMessage.GeneratedBuilder)currentProfile.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object)null)).mergeFrom(currentProfile);
      // populateProfile must run before build(); the built profile is what gets stored, and later
      // writes to profileBuilder would not reach it.
      this.populateProfile(profileBuilder);
      if (!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      NavSettings settings = (NavSettings)builder.instance;
      DeviceProfile builtProfile = (DeviceProfile)profileBuilder.build();
      builtProfile.getClass();
      settings.leadingSettings = builtProfile;
      // The profile's presence bit is set even when every optional value was null, so an empty
      // profile is still marked present.
      settings.audioMode |= 32;
      // Both conditions are needed: with the flag set but a null event, no launch event is
      // written.
      if (this.shouldPopulateLaunchEvent && this.event != null) {
         // The launch event is built fresh from the default instance, not merged, so it replaces
         // any launch event already in the settings and holds only the event type.
         ProtoMessage.GeneratedBuilder launchBuilder = (LaunchEvent.Builder)LaunchEvent.DEFAULT_INSTANCE.createBuilder();
         NumberedEnum checkedEvent = (NumberedEnum)Checks.checkNotNull(this.event);
         if (!launchBuilder.instance.isMutable()) {
            launchBuilder.copyOnWrite();
         }

         LaunchEvent launchEvent = (LaunchEvent)launchBuilder.instance;
         launchEvent.eventType = checkedEvent.number;
         launchEvent.bitField |= 1;
         if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
         }

         NavSettings updatedSettings = (NavSettings)builder.instance;
         LaunchEvent builtLaunchEvent = (LaunchEvent)launchBuilder.build();
         builtLaunchEvent.getClass();
         updatedSettings.cameraSettings = builtLaunchEvent;
         updatedSettings.audioMode |= 32768;
      }

   }

   @Override
   final synchronized void populate(RouteRequest.Builder builder) {
      super.populate(builder);
      ProtoMessage.GeneratedBuilder detailsBuilder = this.detailsBuilder();
      // The element id is fixed rather than looked up, so every instance tags the request the same
      // way whatever its fields hold.
      int elementId = VisualElementIds.idI.id;
      if (!detailsBuilder.instance.isMutable()) {
         detailsBuilder.copyOnWrite();
      }

      ParkingSessionDetails details = (ParkingSessionDetails)detailsBuilder.instance;
      details.bitField |= 64;
      details.elementId = elementId;
      // Any details already on the request are replaced, not merged.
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
