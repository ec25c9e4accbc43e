/*
 * Defines a message whose state is a public ParkingSessionDetails reference and an int count. A
 * single method, a, dispatches on an operation number to create instances and builders, report and
 * record an initialization byte, and describe the message. It also returns the registered default
 * instance or a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class CountedStatus extends GeneratedMessageLite<CountedStatus,CountedStatus.Builder> implements MessageLiteOrBuilder {

  private CountedStatus() {}
  public ParkingSessionDetails reference;
  public int count;

  public static final class Builder extends GeneratedMessageLite.Builder<CountedStatus, Builder> implements MessageLiteOrBuilder {

    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override()
  protected final java.lang.Object a(int operation, java.lang.Object argument) {
    // Operation 6 maps to case 5 and returns the shared DEFAULT_INSTANCE rather than a new object,
    // whereas operation 4 maps to case 3 and builds a new one.
    switch (operation - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 1:
        this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        return null;
      case 2:
        java.lang.Object[] objects = { "", ""};
        // The two-entry array and the default instance are passed to newMessageInfo on every call;
        // nothing here caches the result.
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CountedStatus();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<CountedStatus> parser = PARSER;
        if (parser == null) {
          synchronized (CountedStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  private static volatile Parser<CountedStatus> PARSER = null;

  public static final CountedStatus DEFAULT_INSTANCE;

  static {
    CountedStatus defaultInstance = new CountedStatus();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CountedStatus.class, DEFAULT_INSTANCE);
  }
private byte memoizedIsInitialized = 2;
}
