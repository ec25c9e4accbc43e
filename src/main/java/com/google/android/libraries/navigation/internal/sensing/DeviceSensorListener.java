/*
 * Receives motion readings for SensorDispatcher, both from Android sensor callbacks through
 * onSensorChanged and from the public speed, scalar and vector reading methods, each stamped in
 * elapsed-realtime nanoseconds. Every sensor event first passes through onTimestamp, which logs
 * sensor-clock drift into the recorder that start stored. start needs all five sensor fields set,
 * and stop unregisters this listener from the SensorManager. Output leaves through SensorCallback,
 * and buildFlagsProto packs three flags plus a sticky bit into a FlagsMessage.
 */
package com.google.android.libraries.navigation.internal.sensing;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.google.android.libraries.navigation.internal.aao.Logger2;
import com.google.android.libraries.navigation.internal.navevents.FlagsMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.ThresholdSettings;
import com.google.android.libraries.navigation.internal.metrics2.DistributionMetric;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.metrics.ProviderKeys;
import com.google.android.libraries.navigation.internal.ob.Clock;

public final class DeviceSensorListener implements SensorEventListener {
  private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/es/t");
  private Clock clock;
  private SensorCallback callback;
  /**
   * Negative until a timestamp is stored; onTimestamp treats any negative value as no event seen
   * yet.
   */
  private long lastTimestamp = -1;
  private Sensor accelSensor;
  private scheduling.Scheduler scheduler;
  private Sensor gyroSensor;
  private MetricsRecorder locationSink;
  private Sensor magSensor;
  private Sensor pressureSensor;
  private Sensor tempSensor;
  private SensorManager sensorManager;

  /**
   * Receiver of this listener's output: flag messages and detected hard-brake events.
   */
  public interface SensorCallback {
    void proto(FlagsMessage flagsMessage);

    void onHardBrake(HardBrakeEvent hardBrakeEvent);
  }

  /**
   * Expects exactly three flags in the order enabled, dismissible, urgent; any other length
   * returns the default instance. Before each field is set, the builder's instance is made
   * mutable, and each field sets one presence bit: 1 enabled, 2 dismissible, 4 urgent, 8 sticky,
   * so a built message has bits equal to 15.
   */
  private static FlagsMessage buildFlagsProto(boolean[] flags, boolean sticky) {
    if (flags.length != 3) {
      return FlagsMessage.DEFAULT_INSTANCE;
    }
    ProtoMessage.Builder flagsMessageBuilder = (FlagsMessage.Builder) FlagsMessage.DEFAULT_INSTANCE.createBuilder();
    boolean enabled = flags[0];
    if (!flagsMessageBuilder.instance.isMutable()) {
      flagsMessageBuilder.copyOnWrite();
    }
    ProtoMessage protoMessage = flagsMessageBuilder.instance;
    FlagsMessage flagsMessage = (FlagsMessage) protoMessage;
    flagsMessage.bits |= 1;
    flagsMessage.enabled = enabled;
    boolean dismissible = flags[1];
    if (!protoMessage.isMutable()) {
      flagsMessageBuilder.copyOnWrite();
    }
    ProtoMessage protoMessage2 = flagsMessageBuilder.instance;
    FlagsMessage flagsMessage2 = (FlagsMessage) protoMessage2;
    flagsMessage2.bits |= 2;
    flagsMessage2.dismissible = dismissible;
    boolean urgent = flags[2];
    if (!protoMessage2.isMutable()) {
      flagsMessageBuilder.copyOnWrite();
    }
    ProtoMessage protoMessage3 = flagsMessageBuilder.instance;
    FlagsMessage flagsMessage3 = (FlagsMessage) protoMessage3;
    flagsMessage3.bits |= 4;
    flagsMessage3.urgent = urgent;
    if (!protoMessage3.isMutable()) {
      flagsMessageBuilder.copyOnWrite();
    }
    FlagsMessage flagsMessage4 = (FlagsMessage) flagsMessageBuilder.instance;
    flagsMessage4.bits |= 8;
    flagsMessage4.sticky = sticky;
    return (FlagsMessage) flagsMessageBuilder.build();
  }

  /**
   * Accuracy changes are ignored.
   */
  @Override
  public final void onAccuracyChanged(Sensor sensor, int i) {
  }

  @Override
  public final void onSensorChanged(SensorEvent sensorEvent) {
    onTimestamp(sensorEvent.timestamp);
    // Accelerometer, gyroscope, linear acceleration and uncalibrated magnetometer.
    int type = sensorEvent.sensor.getType();
    if (type == 1) {
      throw null;
    }
    if (type == 4) {
      throw null;
    }
    if (type == 10) {
      throw null;
    }
    if (type == 14) {
      throw null;
    }
  }

  public final void onScalarReading(long j, float f) {
    throw null;
  }

  public final void onSpeedReading(long j, float f) {
    throw null;
  }

  public final void onVectorReading(long j, float[] fArr) {
    throw null;
  }

  /**
   * While lastTimestamp is negative and a recorder was given, records event time minus Clock
   * elapsed-realtime, converted from nanoseconds to milliseconds: 5,002,000,000 against
   * 5,000,000,000 records 2.
   */
  private final void onTimestamp(long j) {
    if (this.lastTimestamp < 0) {
      MetricsRecorder metricsRecorder = this.locationSink;
      if (metricsRecorder != null) {
        ((DistributionMetric) metricsRecorder.getCounter(ProviderKeys.SENSOR_TIMESTAMP_OFFSET_MS)).record((j - this.clock.elapsedRealtimeNanos()) / 1000000L);
      }
    }
    long j2 = this.lastTimestamp;
    // 30000000000 ns is 30 seconds, so this holds for the first timestamp or for one at least 30 s
    // after the last.
    if (j2 < 0 || j >= j2 + 30000000000L) {
      throw null;
    }
  }

  private final void dispatchHardBrake(HardBrakeEvent hardBrakeEvent) {
    this.callback.onHardBrake(hardBrakeEvent);
    throw null;
  }

  /**
   * unregisterListener with only the listener removes it from every sensor it was registered for.
   */
  public final void stop() {
    this.sensorManager.unregisterListener(this);
    throw null;
  }

  /**
   * The recorder is stored first, so onTimestamp can use it even when this returns false. With no
   * threshold settings, false is returned when any of the accelerometer, magnetometer, gyroscope,
   * pressure or temperature sensors is null.
   */
  public final boolean start(MetricsRecorder metricsRecorder, ThresholdSettings thresholdSettings) {
    this.locationSink = metricsRecorder;
    if (thresholdSettings != null) {
      throw null;
    }
    Sensor sensor = this.accelSensor;
    if (sensor != null && this.magSensor != null && this.gyroSensor != null && this.pressureSensor != null && this.tempSensor != null) {
      new Handler();
      throw null;
    }
    return false;
  }
}
