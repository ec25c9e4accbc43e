/*
 * Defines a sensor configuration message with integer, float and boolean settings, two nested
 * message fields and a name. A default instance is created and registered when the class loads,
 * and builders start from it. The index-dispatched method a hands out schema info, new instances,
 * builders, the default instance and a parser that is created once on first request.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SensorConfig extends GeneratedMessageLite<SensorConfig, SensorConfig.Builder>
    implements MessageLiteOrBuilder {

  private static volatile Parser<SensorConfig> PARSER;
  public static final SensorConfig DEFAULT_INSTANCE;

  static {
    SensorConfig defaultInstance = new SensorConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SensorConfig.class, defaultInstance);
  }

  private SensorConfig() {}

  public static final class Builder
      extends GeneratedMessageLite.Builder<SensorConfig, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(SensorConfig.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int n, Object arg) {
    // Generated-message operations selected by index.
    switch (n - 1) {
      // The first case always answers initialized with the byte 1. The second ignores its
      // argument, so this message keeps no cached initialization state.
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
            });
      case 3:
        return new SensorConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        var p = PARSER;
        if (p == null) {
          synchronized (SensorConfig.class) {
            p = PARSER;
            if (p == null) {
              p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = p;
            }
          }
        }
        return p;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public int bitField0_;
  public int sampleRateHz;
  public int windowSize;
  public float thresholdScale;
  public float gyroNoise;
  public float accelNoise;
  public float magNoise;
  public float biasLimit;
  public boolean enabled;
  /**
   * Nested message fields have no initializer and so start as null, unlike name, which starts
   * non-null. Readers must handle null here.
   */
  public LaneInfo timing;
  public ViewportList calibration;
  public String name = "";
}
