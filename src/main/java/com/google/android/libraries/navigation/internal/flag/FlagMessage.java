/*
 * Defines a message type with no data fields of its own, built on the extendable message base,
 * whose single hook method answers every framework request by number. A shared default instance is
 * created and registered once when the class loads, and builders and the parser are all seeded
 * from it.
 */
package com.google.android.libraries.navigation.internal.flag;

import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class FlagMessage
    extends ProtoMessage.ExtendableMessage<FlagMessage, FlagMessage.Builder> {
  /**
   * Starts at 2, a value distinct from the 0 and 1 that the store request writes, so reading it
   * before any store returns 2.
   */
  private byte flag = 2;
  public static final FlagMessage DEFAULT_INSTANCE;
  private static volatile Parser2<FlagMessage> PARSER;

  public static final class Builder
      extends ProtoMessage.ExtendableBuilder<FlagMessage, FlagMessage.Builder> {
    Builder() {
      super(FlagMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests arrive one-based, so method 1 lands on case 0 and method 7 on case 6; anything
    // outside 1 through 7, such as 0 or 8, falls through to the exception.
    switch (method - 1) {
      case 0: // memoized initialization state
        return flag;
      case 1:
        flag = (byte) (arg == null ? 0 : 1);
        return null;
      case 3: // new mutable instance
        return new FlagMessage();
      case 4: // new builder
        return new FlagMessage.Builder();
      case 2: // message info
        {
          return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", null);
        }
      case 5: // default instance
        return DEFAULT_INSTANCE;
      case 6: // lazily created parser
        {
          Parser2<FlagMessage> parser = PARSER;
          if (parser == null) {
            synchronized (FlagMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }

  static {
    FlagMessage defaultInstance = new FlagMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(FlagMessage.class, defaultInstance);
  }

  private FlagMessage() {}
}
