/*
 * Turns car wheel-speed readings into SpeedUpdate events, scaled by a factor learned from GPS
 * speed, and periodically forwards them to a listener as observation events. onSpeedEvent stores
 * the latest reading, posts a SpeedUpdate to the bus on every call, and calls dispatchUpdate about
 * once a second. onLocationChanged uses GPS fixes to update decayed weighted sums that yield the
 * scale, and onVehicleInfo resets per-car state and can block one car entirely. startSession and
 * stopSession bracket a WheelSpeedSession.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.car.ProviderEvent;
import com.google.android.libraries.navigation.internal.car.WheelSpeedEvent;
import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.location.LocationFix;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.mathutil.FloatMath;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.sensors.SpeedUpdate;
import com.google.android.libraries.navigation.internal.location.telemetry.Coordinate2;
import com.google.android.libraries.navigation.internal.location.telemetry.ObservationEvent;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.tuning.TuningConstants;

/** Calibrates the wheel speed of a connected car against GPS speed and logs speed updates. */
public class WheelSpeedCalibrator {

  private static final Logger2 logger = Logger2.create(
      "com/google/android/apps/gmm/location/navigation/bv");

  // State for logging.
  private boolean isCarModeActive;
  /**
   * While true, onSpeedEvent returns immediately; only a change in connection state clears it.
   */
  private boolean isVehicleBlocked;

  // Sink where events are logged.
  private NavigationEventSink listener;

  // Session that is active while wheel speed is processed.
  private WheelSpeedSession session;

  // Connect dependencies.
  private final Clock clock;
  /**
   * Receives every SpeedUpdate from a non-blocked wheel event, whether or not the listener is sent
   * one.
   */
  private final EventBus2 sink;
  private final MetricsRecorder sessionContext;

  // Speed state.
  private float wheelSpeed = Float.NaN;
  /**
   * Set by each wheel event and cleared by each GPS fix, so a GPS fix only updates calibration if
   * a wheel reading arrived since the previous fix.
   */
  private boolean hasFreshSpeed = false;
  /**
   * True once a nonzero wheel speed has been seen since the last connection change.
   */
  private boolean hasSpeedSignal = false;
  /**
   * Number of GPS fixes with speed above 10 since the last connection change; with hasSpeedSignal
   * it decides whether dispatchUpdate emits anything.
   */
  private int speedSampleCount = 0;

  // Times of the last wheel speed event, the last dispatched update and the last GPS fix.
  private long lastUpdateMs;
  private long lastFixMs;
  private long lastSpeedMs;

  // Approximate calibration stats.
  private int sampleCount;
  /**
   * The ratio weightedSpeedSum / weightedSquareSum is the weighted least-squares slope fitting GPS
   * speed as scale times wheel speed.
   */
  private double weightedSquareSum;
  private double weightedSpeedSum;

  public WheelSpeedCalibrator(Clock clock, EventBus2 sink, MetricsRecorder sessionContext) {
    // Only the clock is required to be non-null; the other dependencies are stored unchecked.
    this.clock = Checks.checkNotNull(clock);
    this.sink = sink;
    this.sessionContext = sessionContext;
  }

  /** Starts processing wheel speed events. */
  public final void startSession() {
    NavigationFeatureFlags.LOCATION_DISPATCHER.checkThread(true);
    // Each call replaces the current session with a new one.
    this.session = new WheelSpeedSession(sessionContext, SessionType.SESSION_WITH_WHEEL_SPEED);
  }

  /** Sets the output listener. */
  public final void setListener(NavigationEventSink listener) {
    NavigationFeatureFlags.LOCATION_DISPATCHER.checkThread(true);
    this.listener = listener;
  }

  /** Adapts the incoming speed into speed events. */
  public void onSpeedEvent(WheelSpeedEvent wheelSpeedEvent) {
    // A blocked vehicle produces no updates and does not mark the session as having speed.
    if (isVehicleBlocked) {
      return;
    }
    WheelSpeedSession session = this.session;
    if (session != null) {
      session.hasSpeed = true;
    }
    long nowMs = clock.now();
    // On the first event lastUpdateMs is still 0, so this interval equals the clock reading
    // itself.
    long timeSinceLastSpeedMs = nowMs - lastUpdateMs;
    lastUpdateMs = nowMs;

    wheelSpeed = wheelSpeedEvent.speed;
    // A zero reading never counts as evidence that the car provides a speed signal.
    if (wheelSpeed != 0) {
      hasSpeedSignal = true;
    }
    hasFreshSpeed = true;

    SpeedUpdate speedUpdate;
    // Until 20 calibration pairs exist, the raw speed is sent with maxDeviation as its accuracy.
    if (sampleCount < 20) {
      speedUpdate = new SpeedUpdate(nowMs, wheelSpeed, (float) TuningConstants.maxDeviation);
    } else {
        // With a ratio of 1.5, clamping gives 1.2, so a wheel speed of 20 becomes 24 and the
        // accuracy is scaled by the same factor.
        float scale = FloatMath.clamp((float) (weightedSpeedSum / weightedSquareSum), 0.8f, 1.2f);
        speedUpdate = new SpeedUpdate(lastUpdateMs, scale * wheelSpeed,
            scale * (float) TuningConstants.defaultWeight);
    }
    sink.post(speedUpdate);
    // If the last dispatch and the last GPS fix are further apart than the event interval, the
    // window shrinks by that interval: with an interval of 200 ms it is 800 ms, otherwise 1000 ms.
    long dispatchTimeMs = Math.abs(lastFixMs - lastSpeedMs) > timeSinceLastSpeedMs
        ? (1000 - timeSinceLastSpeedMs)
        : 1000;

    // With lastFixMs 10,000, a window of 1000 and an interval of 200, the threshold is 10,900, so
    // an event at 10,950 is dispatched.
    if (nowMs > lastFixMs + dispatchTimeMs - timeSinceLastSpeedMs / 2) {
      dispatchUpdate(speedUpdate);
    }
  }

  /**
   * Tracks when we start processing data for a new car, and blocks one specific head unit from
   * providing wheel speed.
   */
  public void onVehicleInfo(ProviderEvent providerEvent) {
    // A connect or disconnect resets the speed evidence and the block, so each car starts fresh.
    if (providerEvent.connected != isCarModeActive) {
      hasSpeedSignal = false;
      speedSampleCount = 0;
      isCarModeActive = providerEvent.connected;
      isVehicleBlocked = false;
    }
    // All five strings must match while connected; constant-first equals yields false for null
    // fields, and a later non-matching event leaves an existing block in place.
    if (isCarModeActive
        && "Volkswagen".equals(providerEvent.carMake)
        && "VW3720".equals(providerEvent.carModel)
        && "Delphi".equals(providerEvent.headUnitMake)
        && "MIB Standard2 ZR Plus".equals(providerEvent.headUnitModel)
        && "0751".equals(providerEvent.headUnitVersion)) {
      isVehicleBlocked = true;
    }
  }

  /** Uses the current GPS speed as ground truth to update the calibration factor. */
  public final void onLocationChanged(LocationFix locationFix) {
    NavigationFeatureFlags.LOCATION_DISPATCHER.checkThread(true);

    // Non-GPS fixes change nothing, not even hasFreshSpeed.
    if (!locationFix.getSourceInfo().fromGps) {
      return;
    }

    lastSpeedMs = clock.now();
    if (locationFix.hasSpeed() && locationFix.speed > 10) {
      speedSampleCount++;
    }

    if (hasFreshSpeed) {
      // Approximate a drifting calibration. We want to use a simple linear
      // approximation.
      if (locationFix.hasSpeed() && locationFix.speed > 10 && wheelSpeed > 10) {
        // Weight is the inverse variance: an accuracy of 1.0 gives 1, and a missing accuracy
        // defaults to 2.0, giving 0.25.
        double deviation = locationFix.hasSpeedAccuracy() ? locationFix.speedAccuracy : 2.0;
        double weight = 1 / (deviation * deviation);
        sampleCount++;
        // The 0.99 decay fades old pairs, so after 100 more samples a pair keeps about 37% of its
        // weight; a wheel speed of 20 against GPS 22 at weight 1 adds 400 and 440, giving a ratio
        // of 1.1.
        weightedSquareSum *= 0.99f;
        weightedSquareSum += wheelSpeed * wheelSpeed * weight;
        weightedSpeedSum *= 0.99f;
        weightedSpeedSum += wheelSpeed * locationFix.speed * weight;
      }
    }
    // Cleared on every GPS fix, whether or not the pair qualified.
    hasFreshSpeed = false;
  }

  /** Sends a speed update to the listener as an observation event. */
  private void dispatchUpdate(SpeedUpdate speedUpdate) {
    NavigationFeatureFlags.LOCATION_DISPATCHER.checkThread(true);

    NavigationEventSink listener = this.listener;
    // Emits nothing without a listener, or once 20 fast GPS fixes have arrived since the last
    // connection change while every wheel reading has been zero.
    if (listener == null || (!hasSpeedSignal && speedSampleCount >= 20)) {
      return;
    }
    // Updated only when an update is actually sent, which is what the timing check in onSpeedEvent
    // measures against.
    lastFixMs = speedUpdate.timeMs;

    ProtoMessage.Builder eventBuilder =
        (ObservationEvent.Builder) ObservationEvent.DEFAULT_INSTANCE.newBuilder();
    long timestampMs = speedUpdate.timeMs;
    if (!eventBuilder.instance.isMutable()) {
      eventBuilder.copyOnWrite();
    }
    ObservationEvent event = (ObservationEvent) eventBuilder.instance;
    event.bitField0 |= 1;
    event.timestampMs = timestampMs;

    ProtoMessage.Builder speedBuilder =
        (Coordinate2.Builder) Coordinate2.defaultInstance.newBuilder();
    double speed = speedUpdate.speed;
    if (!speedBuilder.instance.isMutable()) {
      speedBuilder.copyOnWrite();
    }
    Coordinate2 speedMessage = (Coordinate2) speedBuilder.instance;
    // Bits 1 and 2 mark speed and speedAccuracy as present.
    speedMessage.bitField0 |= 1;
    speedMessage.speed = speed;
    double speedAccuracy = speedUpdate.speedAccuracy;
    if (!speedBuilder.instance.isMutable()) {
      speedBuilder.copyOnWrite();
    }
    speedMessage = (Coordinate2) speedBuilder.instance;
    speedMessage.bitField0 |= 2;
    speedMessage.speedAccuracy = speedAccuracy;

    if (!eventBuilder.instance.isMutable()) {
      eventBuilder.copyOnWrite();
    }
    event = (ObservationEvent) eventBuilder.instance;
    // Sets the speed message as the event's payload.
    event.payload = (Coordinate2) speedBuilder.build();
    // Case 4 tags the payload as a Coordinate2; it must match the type stored in payload.
    event.payloadCase = 4;

    listener.onEvent((ObservationEvent) eventBuilder.build());
  }

  /** Ends the wheel speed session. */
  public final void stopSession() {
    NavigationFeatureFlags.LOCATION_DISPATCHER.checkThread(true);
    WheelSpeedSession session = this.session;
    if (session != null) {
      // The field is cleared after stop, so a second stopSession call does nothing.
      session.stop();
      this.session = null;
    }
  }
}
