/*
 * Defines a protobuf-lite message holding an AppInfo2 in `details` and an int version;
 * ReportEnvelope stores it in its appInfo field. dynamicMethod serves the protobuf runtime: memo
 * access, schema, new instances, builders, the default instance and a lazily created parser,
 * chosen by a code one above the case label.
 */
package com.google.android.libraries.navigation.internal.reporting;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class DeviceInfo2 extends GeneratedMessageLite<DeviceInfo2, DeviceInfo2.DeviceInfoBuilder> implements MessageLiteOrBuilder {
  public static final DeviceInfo2 defaultInstance = new DeviceInfo2();
  public AppInfo2 details;
  private static volatile Parser<DeviceInfo2> parser;
  public int version;
  private byte memoizedIsInitialized = 2;

  static {
    GeneratedMessageLite.registerDefaultInstance(DeviceInfo2.class, defaultInstance);
  }

  private DeviceInfo2()  {
      // empty
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // The byte is autoboxed to a Byte here, matching the explicit Byte.valueOf used by the
        // sibling messages.
        return this.memoizedIsInitialized;
      case 1:
        this.memoizedIsInitialized = (byte) ((arg == null) ? 0 : 1);
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[] { "", "" });
      case 3:
        return new DeviceInfo2();
      case 4:
        return new DeviceInfoBuilder();
      case 5:
        return defaultInstance;
      case 6:
        // Reading the volatile field once into a local keeps the fast path to a single volatile
        // read, and the value returned is exactly the one that was checked.
        Parser<DeviceInfo2> _parser = parser;
        if (_parser == null) {
          synchronized (DeviceInfo2.class) {
            _parser = parser;
            if (_parser == null) {
              // Assigns the field and the local together so the thread that creates the parser
              // returns the same object it published.
              parser = _parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
            }
          }
        }
        return _parser;
    } 
    throw new UnsupportedOperationException();
  }

  public static final class DeviceInfoBuilder extends GeneratedMessageLite.Builder<DeviceInfo2, DeviceInfoBuilder> implements MessageLiteOrBuilder {
    DeviceInfoBuilder() {
      super(DeviceInfo2.defaultInstance);
    }
  }
}
