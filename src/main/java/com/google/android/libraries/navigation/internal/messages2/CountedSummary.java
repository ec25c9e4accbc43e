/*
 * Holds a ParkingSessionDetails reference and an int count in public fields, and the method a
 * answers the GeneratedMessageLite base's numbered requests. Static state is shared by every
 * instance: one default instance created at class load and one parser created on first request.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class CountedSummary extends GeneratedMessageLite<CountedSummary,CountedSummary.Builder> implements MessageLiteOrBuilder {

  private CountedSummary() {}
  public ParkingSessionDetails reference;
  public int count;

  public static final class Builder extends GeneratedMessageLite.Builder<CountedSummary, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override()
  protected final java.lang.Object a(int operation, java.lang.Object argument) {
    switch (operation - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 1:
        // A null argument sets the byte to 0, otherwise it becomes 1; for example, passing any
        // non-null object moves a fresh instance from 2 to 1.
        this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        return null;
      case 2:
        java.lang.Object[] objects = { "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CountedSummary();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<CountedSummary> parser = PARSER;
        if (parser == null) {
          synchronized (CountedSummary.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              // PARSER is assigned only after construction completes, inside the lock, so other
              // threads reading the volatile field get a fully built parser.
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        // Reached for operation 0 or any operation above 7.
        throw new UnsupportedOperationException();
    }
  }
  private static volatile Parser<CountedSummary> PARSER = null;

  public static final CountedSummary DEFAULT_INSTANCE;

  static {
    CountedSummary defaultInstance = new CountedSummary();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CountedSummary.class, DEFAULT_INSTANCE);
  }
private byte memoizedIsInitialized = 2;
}
