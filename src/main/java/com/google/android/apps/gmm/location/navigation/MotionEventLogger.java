/*
 * Converts each MotionEvent into an ObservationEvent whose payload is a Sample, and hands it to
 * the NavigationEventSink set through setListener; while no sink is set, motion is dropped. Every
 * field write follows the same builder pattern: ensure the builder's instance is mutable, set the
 * field's presence bit, assign the value, and finally build the message.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.sensors.MotionEvent;
import com.google.android.libraries.navigation.internal.location.telemetry.ObservationEvent;
import com.google.android.libraries.navigation.internal.location.telemetry.Sample;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

import java.util.concurrent.TimeUnit;

/** Adapts motion changes into observation events for logging. */
public class MotionEventLogger {

  private static final Logger2 logger = Logger2.create(
      "com/google/android/apps/gmm/location/navigation/c");

  // Where to dispatch the accumulated events.
  private NavigationEventSink listener;

  /** Sets the output listener for the motion event logger. */
  public void setListener(NavigationEventSink listener) {
    // Checks the calling thread against the location dispatcher before the sink is replaced;
    // logMotion itself does no such check.
    NavigationFeatureFlags.LOCATION_DISPATCHER.checkThread(true);
    this.listener = listener;
  }

  /** Logs motion. */
  public final void logMotion(MotionEvent motionEvent) {
    // Reads the field once so the null check and the final onEvent call use the same sink even if
    // it is replaced meanwhile.
    NavigationEventSink listener = this.listener;
    if (listener == null) {
      return;
    }
    ProtoMessage.Builder eventBuilder =
        (ObservationEvent.Builder) ObservationEvent.DEFAULT_INSTANCE.newBuilder();
    // Conversion truncates, so 1,999,999 ns becomes 1 ms.
    long timestampMs = TimeUnit.NANOSECONDS.toMillis(motionEvent.timestampNanos);
    // Makes the builder hold its own mutable copy so the direct field writes below do not land on
    // a shared immutable instance.
    if (!eventBuilder.instance.isMutable()) {
      eventBuilder.copyOnWrite();
    }
    ObservationEvent event = (ObservationEvent) eventBuilder.instance;
    // Bit 1 marks timestampMs as present.
    event.bitField0 |= 1;
    event.timestampMs = timestampMs;

    ProtoMessage.Builder sampleBuilder = (Sample.Builder) Sample.DEFAULT_INSTANCE.newBuilder();
    long start = motionEvent.start;
    if (!sampleBuilder.instance.isMutable()) {
      sampleBuilder.copyOnWrite();
    }
    Sample sample = (Sample) sampleBuilder.instance;
    // Bits 1, 2, 4 and 8 mark start, end, confidence and magnitude as present, and all four are
    // set, so the sample always carries every field.
    sample.bitField0 |= 1;
    sample.start = start;
    long end = motionEvent.end;
    if (!sampleBuilder.instance.isMutable()) {
      sampleBuilder.copyOnWrite();
    }
    sample = (Sample) sampleBuilder.instance;
    sample.bitField0 |= 2;
    sample.end = end;
    double confidence = motionEvent.confidence;
    if (!sampleBuilder.instance.isMutable()) {
      sampleBuilder.copyOnWrite();
    }
    sample = (Sample) sampleBuilder.instance;
    sample.bitField0 |= 4;
    sample.confidence = confidence;
    double magnitude = motionEvent.magnitude;
    if (!sampleBuilder.instance.isMutable()) {
      sampleBuilder.copyOnWrite();
    }
    sample = (Sample) sampleBuilder.instance;
    sample.bitField0 |= 8;
    sample.magnitude = magnitude;

    // The event builder is checked again before its payload is set, because it is written once
    // more after the sample is built.
    if (!eventBuilder.instance.isMutable()) {
      eventBuilder.copyOnWrite();
    }
    event = (ObservationEvent) eventBuilder.instance;
    // Sets the motion sample as the event's payload.
    event.payload = (Sample) sampleBuilder.build();
    // Case 7 tags the payload as a Sample; this number must match the type stored in payload.
    event.payloadCase = 7;
    listener.onEvent((ObservationEvent) eventBuilder.build());
  }
}
