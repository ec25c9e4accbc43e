/*
 * Logs an action command. The NavSettings populate stores the command given at construction, and
 * the RouteRequest populate attaches details tagged with one fixed element id. Both overrides run
 * the base populate first and are synchronized on the instance.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.actions.NavSettings;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.RouteRequest;
import com.google.android.libraries.navigation.internal.actions.ActionCommand;
import com.google.android.libraries.navigation.internal.mapstyle.VisualElementIds;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class SessionEventBuilder extends LogUtils {
   /**
    * Checked in the constructor, so a null fails when the builder is made rather than later in
    * populate.
    */
   private final ActionCommand eventSource;

   public SessionEventBuilder(ActionCommand eventSource, Clock clock) {
      super(clock.currentTime());
      this.eventSource = (ActionCommand)Checks.checkNotNull(eventSource);
   }

   @Override
   final synchronized void populate(NavSettings.Builder builder) {
      super.populate(builder);
      ActionCommand source = this.eventSource;
      if (!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      NavSettings settings = (NavSettings)builder.instance;
      source.getClass();
      // Any action command already on the settings is replaced, not merged.
      settings.actionCommand = source;
      // The presence bit for the action command is bit 2 of audioMode, the settings' presence bits.
      settings.audioMode |= 2;
   }

   @Override
   final synchronized void populate(RouteRequest.Builder builder) {
      super.populate(builder);
      ProtoMessage.GeneratedBuilder detailsBuilder = this.detailsBuilder();
      int elementId = VisualElementIds.groupB.id;
      if (!detailsBuilder.instance.isMutable()) {
         detailsBuilder.copyOnWrite();
      }

      ParkingSessionDetails details = (ParkingSessionDetails)detailsBuilder.instance;
      details.bitField |= 64;
      details.elementId = elementId;
      // The details are built before the request builder's copy step; the order has no effect,
      // because the two builders are independent.
      ParkingSessionDetails builtDetails = (ParkingSessionDetails)detailsBuilder.build();
      if (!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      RouteRequest request = (RouteRequest)builder.instance;
      builtDetails.getClass();
      request.details = builtDetails;
      // Bit 4 of the request's bitField marks the details as present, the same bit the lifecycle
      // and event-state builders set.
      request.bitField |= 4;
   }
}
