/*
 * Marker is a lite message with no fields, handled by the runtime through the numbered operations
 * of its dispatch method a. It returns a fixed initialized flag, an empty schema, new instances,
 * builders, the shared default instance and a parser built once on first request. The static block
 * creates and registers the default instance, and the parser is held in a volatile field so that
 * all threads see the same one.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Marker extends 
    GeneratedMessageLite<Marker, Marker.Builder>
    implements MessageLiteOrBuilder {
  private Marker() {
  }
  @Override
  protected final Object a(
      final int method,
      final Object arg0) {
    // Operations are numbered from one by the message runtime.
    switch (method - 1) {
      case 0: {
        // Returns 1 for every instance; with no fields there is nothing to check.
        return (byte) 1;
      }
      case 1: {
        // Nothing is stored and arg0 is ignored.
        return null;
      }
      case 2: {
        // An empty schema array because the message declares no fields.
        final Object[] objects = new Object[0];
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new Marker();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // If two threads both see null, the second read under the class lock keeps them from
        // assigning two different parsers.
        Parser<Marker> parser = PARSER;
        if (parser == null) {
          synchronized (Marker.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Marker>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Any number outside 1 to 7 reaches this throw.
    throw new UnsupportedOperationException();
  }
  public static final Marker DEFAULT_INSTANCE;
  static {
    final Marker marker = new Marker();
    DEFAULT_INSTANCE = marker;
    registerDefaultInstance(Marker.class, marker);
  }
  
  private static volatile Parser<Marker> PARSER;
  public static final class Builder extends
      GeneratedMessageLite.Builder<Marker, Marker.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      // Builders are constructed from the default instance.
      super(DEFAULT_INSTANCE);
    }
  }
}
