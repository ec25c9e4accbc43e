/*
 * Responds to a Boolean callback result by recording the traffic layer's enabled and visible
 * flags; the Boolean value itself is never read. It logs only when the owner's traffic provider is
 * present and available and the owner allows dispatch for onUiModeChangedEvent. It builds a
 * LevelFlags message, wraps it as case 35 of a RecordingEvent and passes the builder to the
 * owner's event logger.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.callbacks.Callback2;
import com.google.android.libraries.navigation.internal.callbacks.CallbackEvent;
import com.google.android.libraries.navigation.internal.navevents.LevelFlags;
import com.google.android.libraries.navigation.internal.navevents.RecordingRoot;
import com.google.android.libraries.navigation.internal.traffic.TrafficService;

final class UiModeListener implements Callback2<Boolean> {
  private final GuidanceEventReporter owner;

  @Override
  public final void onUiModeResult(CallbackEvent<Boolean> event) {
    // All three conditions must hold, or nothing is logged. The provider is fetched again for each
    // use instead of being kept in a local variable.
    if (GuidanceEventReporter.getTrafficProvider(this.owner) != null && GuidanceEventReporter.getTrafficProvider(this.owner).isAvailable() && GuidanceEventReporter.canDispatchFor(this.owner, "onUiModeChangedEvent")) {
      final RecordingRoot.RecordingEvent.Builder builder = (RecordingRoot.RecordingEvent.Builder) RecordingRoot.RecordingEvent.DEFAULT_INSTANCE.newBuilder();
      final LevelFlags.Builder builder2 = (LevelFlags.Builder) LevelFlags.DEFAULT_INSTANCE.newBuilder();
      final TrafficService traffic = (TrafficService) GuidanceEventReporter.getTrafficProvider(this.owner).get();
      final boolean enabled = traffic.isEnabled();
      if (!builder2.instance.isMutable()) builder2.copyOnWrite();
      final LevelFlags levelFlags = (LevelFlags) builder2.instance;
      // Bits 1 and 0x2 mark enabled and visible as set.
      levelFlags.level |= 1;
      levelFlags.enabled = enabled;
      final TrafficService traffic2 = (TrafficService) GuidanceEventReporter.getTrafficProvider(this.owner).get();
      final boolean visible = traffic2.isVisible();
      if (!builder2.instance.isMutable()) builder2.copyOnWrite();
      final LevelFlags levelFlags2 = (LevelFlags) builder2.instance;
      levelFlags2.level |= 0x2;
      levelFlags2.visible = visible;
      if (!builder.instance.isMutable()) builder.copyOnWrite();
      final RecordingRoot.RecordingEvent recordingEvent = (RecordingRoot.RecordingEvent) builder.instance;
      final LevelFlags levelFlags3 = (LevelFlags) builder2.build();
      levelFlags3.getClass();
      recordingEvent.event = levelFlags3;
      // eventCase is set together with event, so that 35 stays paired with the LevelFlags payload.
      recordingEvent.eventCase = 35;
      Checks.checkNotNull(GuidanceEventReporter.getEventLogger(this.owner));
      // The RecordingEvent builder itself is passed to log, not a built message.
      GuidanceEventReporter.getEventLogger(this.owner)
        .log(builder);
    }
  }

  UiModeListener(final GuidanceEventReporter owner) {
    super();
    this.owner = owner;
  }
}
