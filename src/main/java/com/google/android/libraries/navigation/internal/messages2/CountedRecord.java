/*
 * Declares a message with two public fields, a ParkingSessionDetails reference and an int count.
 * The GeneratedMessageLite base reaches everything else through the numbered switch in a. The
 * static block creates and registers the one default instance that builders and the parser start
 * from.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class CountedRecord extends GeneratedMessageLite<CountedRecord,CountedRecord.Builder> implements MessageLiteOrBuilder {

  private CountedRecord() {}
  public ParkingSessionDetails reference;
  public int count;

  public static final class Builder extends GeneratedMessageLite.Builder<CountedRecord, Builder> implements MessageLiteOrBuilder {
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
        // The argument's contents are not read; only whether it is null decides between 0 and 1.
        this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        return null;
      case 2:
        java.lang.Object[] objects = { "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CountedRecord();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      // The first call builds the parser under the class lock; later calls return the stored one
      // without locking.
      case 6:
        Parser<CountedRecord> parser = PARSER;
        if (parser == null) {
          synchronized (CountedRecord.class) {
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
  /**
   * Declared volatile so the double-checked read in case 6 sees a fully built parser.
   */
  private static volatile Parser<CountedRecord> PARSER = null;

  public static final CountedRecord DEFAULT_INSTANCE;

  static {
    CountedRecord defaultInstance = new CountedRecord();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CountedRecord.class, DEFAULT_INSTANCE);
  }
/**
 * Set per instance; 2 is a value that case 1 never writes.
 */
private byte memoizedIsInitialized = 2;
}
