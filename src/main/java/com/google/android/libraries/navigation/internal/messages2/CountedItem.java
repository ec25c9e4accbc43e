/*
 * Defines a message carrying a ParkingSessionDetails reference and an int count as public fields.
 * One dispatch method, a, is called by the GeneratedMessageLite base with an operation number to
 * get instances, builders, message info, the default instance or a cached parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class CountedItem extends GeneratedMessageLite<CountedItem,CountedItem.Builder> implements MessageLiteOrBuilder {

  private CountedItem() {}
  public ParkingSessionDetails reference;
  public int count;

  public static final class Builder extends GeneratedMessageLite.Builder<CountedItem, Builder> implements MessageLiteOrBuilder {
    /**
     * Builder construction starts from DEFAULT_INSTANCE, so it relies on the static block having
     * run.
     */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override()
  protected final java.lang.Object a(int operation, java.lang.Object argument) {
    switch (operation - 1) {
      case 0:
        // The byte is boxed to a Byte on return; a fresh instance reports 2 until case 1 has
        // stored 0 or 1.
        return this.memoizedIsInitialized;
      case 1:
        this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        return null;
      case 2:
        java.lang.Object[] objects = { "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CountedItem();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<CountedItem> parser = PARSER;
        // The volatile PARSER field makes a parser created under the lock visible to threads that
        // read it without locking.
        if (parser == null) {
          synchronized (CountedItem.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        // Operation 0, or any operation above 7, lands here.
        throw new UnsupportedOperationException();
    }
  }
  private static volatile Parser<CountedItem> PARSER = null;

  public static final CountedItem DEFAULT_INSTANCE;

  static {
    CountedItem defaultInstance = new CountedItem();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CountedItem.class, DEFAULT_INSTANCE);
  }
private byte memoizedIsInitialized = 2;
}
