/*
 * Turns event-bus speed, acceleration and location events into readings for DeviceSensorListener,
 * stamping each with the Clock's elapsed-realtime nanoseconds rather than any time the event
 * carries. startTracking stores the metrics recorder, registers the subscribers that call onSpeed,
 * onAccelerationSample and onLocation, and starts the listener. start undoes this by unregistering
 * from the bus and stopping the listener. Both must run on the event thread.
 */
package com.google.android.libraries.navigation.internal.sensing;

import android.location.Location;

import com.google.android.libraries.navigation.internal.messages6.ThresholdSettings;
import com.google.android.libraries.navigation.internal.carsignal.CarAccelerometer;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.metrics2.DistributionMetric;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.metrics.ProviderKeys;
import com.google.android.libraries.navigation.internal.ob.Clock;
import com.google.android.libraries.navigation.internal.executor.ServiceProviders;

public final class SensorDispatcher {
  private Clock clock;
  public EventBus2 eventBus;
  private MetricsRecorder locationSink;
  private DeviceSensorListener sensorListener;

  /**
   * Passes acceleration as a three-element vector in X, Y, Z order.
   */
  public final void onAccelerationSample(CarAccelerometer carAccelerometer) {
    this.sensorListener.onVectorReading(this.clock.elapsedRealtimeNanos(), new float[]{carAccelerometer.accelerationX, carAccelerometer.accelerationY, carAccelerometer.accelerationZ});
  }

  /**
   * The sample's own timestamp is not used; the current clock time is passed instead.
   */
  public final void onSpeed(SensorSample sensorSample) {
    this.sensorListener.onSpeedReading(this.clock.elapsedRealtimeNanos(), sensorSample.speed);
  }

  /**
   * Locations without speed are dropped. With a recorder, the location's age is logged in
   * milliseconds: a clock time of 10,000,000,000 ns against a location time of 9,750,000,000 ns
   * records 250.
   */
  public final void onLocation(LocationEvent locationEvent) {
    Location location = locationEvent.getLocation();
    if (location != null && location.hasSpeed()) {
      long d = this.clock.elapsedRealtimeNanos();
      MetricsRecorder metricsRecorder = this.locationSink;
      if (metricsRecorder != null) {
        ((DistributionMetric) metricsRecorder.getCounter(ProviderKeys.LOCATION_AGE_MS)).record((d - location.getElapsedRealtimeNanos()) / 1000000L);
      }
      this.sensorListener.onScalarReading(d, location.getSpeed());
    }
  }

  /**
   * Unregisters from the bus before stopping the listener, so no bus events reach it afterwards.
   */
  public final void start() {
    ServiceProviders.EVENT_THREAD.checkIsCurrent();
    this.eventBus.unregister(this);
    this.sensorListener.stop();
  }

  /**
   * The recorder is stored before the thread check, and the return value is whatever the
   * listener's start reports.
   */
  public final boolean startTracking(MetricsRecorder metricsRecorder, ThresholdSettings thresholdSettings) {
    this.locationSink = metricsRecorder;
    ServiceProviders.EVENT_THREAD.checkIsCurrent();
    SensorEventSubscriber.register(this.eventBus, this);
    return this.sensorListener.start(metricsRecorder, thresholdSettings);
  }
}
