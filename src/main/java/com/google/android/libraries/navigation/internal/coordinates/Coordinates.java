/*
 * Coordinates is a lite message with two double fields and one int field. The runtime calls its
 * one dispatch method, a, with an operation number to get the initialized flag, the field schema,
 * new instances, builders, the shared default instance and a parser that is built on first use.
 * The static block creates and registers the default instance while the class initializes, so it
 * exists before any of those calls can return it.
 */
package com.google.android.libraries.navigation.internal.coordinates;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Coordinates extends 
    GeneratedMessageLite<Coordinates, Coordinates.Builder>
    implements MessageLiteOrBuilder {
  private Coordinates() {
    // All three fields start at zero, which is also the state DEFAULT_INSTANCE is created with.
    this.latitude = 0D;
    this.longitude = 0D;
    this.count = 0;
  }
  public double latitude;
  public double longitude;
  public int count;
  @Override
  protected final Object a(
      final int method,
      final Object arg0) {
    // Operations are numbered from one by the message runtime.
    switch (method - 1) {
      case 0: {
        // Returns 1 for every instance without reading any field value.
        return (byte) 1;
      }
      case 1: {
        // Nothing is stored here; arg0 is ignored.
        return null;
      }
      case 2: {
        // Three schema entries, one for each of the three declared fields.
        final Object[] objects = new Object[] {
          "",
          "",
          ""
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new Coordinates();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking: once PARSER is set, the volatile read skips the lock, and the
        // second read inside the lock stops two threads that both saw null from each building a
        // parser.
        Parser<Coordinates> parser = PARSER;
        if (parser == null) {
          synchronized (Coordinates.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Coordinates>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Any operation number outside 1 to 7 ends up here.
    throw new UnsupportedOperationException();
  }
  public static final Coordinates DEFAULT_INSTANCE;
  static {
    final Coordinates coordinates = new Coordinates();
    DEFAULT_INSTANCE = coordinates;
    registerDefaultInstance(Coordinates.class, coordinates);
  }
  
  private static volatile Parser<Coordinates> PARSER;
  public static final class Builder extends
      GeneratedMessageLite.Builder<Coordinates, Coordinates.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      // Every builder is constructed from the shared DEFAULT_INSTANCE.
      super(DEFAULT_INSTANCE);
    }
  }
}
