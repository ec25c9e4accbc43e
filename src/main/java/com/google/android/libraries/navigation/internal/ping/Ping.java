/*
 * Ping is a lite message with no fields, answered by the runtime's numbered operations through its
 * dispatch method a. The results are a fixed initialized flag, an empty schema, new instances,
 * builders, the shared default instance and a parser created once when first requested. The
 * default instance is made and registered in the static block before any of these operations run,
 * and later calls share it.
 */
package com.google.android.libraries.navigation.internal.ping;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Ping extends 
    GeneratedMessageLite<Ping, Ping.Builder>
    implements MessageLiteOrBuilder {
  private Ping() {
  }
  @Override
  protected final Object a(
      final int method,
      final Object arg0) {
    // Operations are numbered from one by the message runtime.
    switch (method - 1) {
      case 0: {
        // Returns byte 1 for every instance.
        return (byte) 1;
      }
      case 1: {
        // The argument is unused; no state changes.
        return null;
      }
      case 2: {
        // No fields are declared, so the schema has no entries.
        final Object[] objects = new Object[0];
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new Ping();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking on the volatile PARSER: one parser is built on first use and
        // shared after that.
        Parser<Ping> parser = PARSER;
        if (parser == null) {
          synchronized (Ping.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Ping>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Rejects any operation number outside 1 to 7.
    throw new UnsupportedOperationException();
  }
  public static final Ping DEFAULT_INSTANCE;
  static {
    final Ping ping = new Ping();
    DEFAULT_INSTANCE = ping;
    registerDefaultInstance(Ping.class, ping);
  }
  
  private static volatile Parser<Ping> PARSER;
  public static final class Builder extends
      GeneratedMessageLite.Builder<Ping, Ping.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      // A builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }
}
