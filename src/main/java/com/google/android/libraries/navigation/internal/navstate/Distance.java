/*
 * Protobuf-lite message carrying two int fields, a minimum and a maximum, which start at 0 in
 * every new instance, the default one included. dispatch answers the runtime's requests for
 * schema, fresh instances, a builder, the default instance and a parser. The parser is created
 * from the default instance on first request and reused afterwards.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Distance extends GeneratedMessageLite<Distance, Distance.Builder>
    implements MessageLiteOrBuilder {

  private static volatile Parser<Distance> PARSER;
  public static final Distance DEFAULT_INSTANCE = new Distance();
  public int minValue_, maxValue_;

  static {
    GeneratedMessageLite.registerDefaultInstance(Distance.class, DEFAULT_INSTANCE);
  }

  // Operations requested by the protobuf runtime, numbered from 1.
  @Override
  protected final Object dispatch(int method, Object arg) {
    // Operation codes are shifted down by one: operation 3 lands on case 2 and returns the schema
    // built from the two objects below.
    switch (method - 1) {
      case 0:
        // Always reports initialized with 1, so the runtime never runs a field check for this
        // message.
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[2];
        objects[0] = "";
        objects[1] = "";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new Distance();
      case 4:
        return new Distance.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The volatile read avoids locking once the parser exists; the second read under the class
        // lock keeps concurrent first callers from creating two.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Distance.class) {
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

  /**
   * Private, so instances come only from the default field and from dispatch case 3.
   */
  private Distance() {}

  public static final class Builder
      extends GeneratedMessageLite.Builder<Distance, Distance.Builder>
      implements MessageLiteOrBuilder {

    Builder() {
      super(Distance.DEFAULT_INSTANCE);
    }
  }
}
