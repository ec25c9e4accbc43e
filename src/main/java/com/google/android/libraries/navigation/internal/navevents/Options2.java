/*
 * Defines a protobuf-lite message class with no instance fields, whose runtime hooks all go
 * through dispatch. Class loading creates and registers the shared default instance. After that
 * the runtime asks dispatch for schema info, fresh instances, builders, the default itself, or a
 * parser that is built once on first request and then reused.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Options2 extends GeneratedMessageLite<Options2, Options2.Builder>
    implements MessageLiteOrBuilder {
  private static volatile Parser<Options2> PARSER;
  /**
   * Must be assigned before the static block below runs; Java runs static initializers in textual
   * order, so registration never sees null.
   */
  public static final Options2 DEFAULT_INSTANCE = new Options2();

  static {
    GeneratedMessageLite.registerDefaultInstance(Options2.class, DEFAULT_INSTANCE);
  }

  // Operations requested by the protobuf runtime, numbered from 1.
  @Override
  protected final Object dispatch(int method, Object arg) {
    // Turns the 1-based operation code into a 0-based case: operation 7 becomes case 6 and returns
    // the parser, and any code outside 1 to 7 throws.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new Options2();
      case 4:
        return new Options2.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The first volatile read skips the lock once a parser exists; the second read under the
        // lock keeps two racing threads from publishing separate parsers.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Options2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private Options2() {}

  public static final class Builder
      extends GeneratedMessageLite.Builder<Options2, Options2.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
