/*
 * Defines a message type with no data fields, only its memoized init state. A single dispatch
 * method maps int codes to operations: reading and writing that state, building empty message
 * info, creating instances and builders, and returning the default instance and a lazily built
 * parser.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Marker extends GeneratedMessageLite<Marker, Marker.MarkerBuilder>
    implements MessageLiteOrBuilder {
  private static volatile Parser<Marker> PARSER;
  public static final Marker DEFAULT_INSTANCE;
  /**
   * Kept per instance; a new Marker from case 4 starts at 2 again, separate from the default
   * instance's value.
   */
  private byte memoizedIsInitialized = 2;

  public static final class MarkerBuilder extends GeneratedMessageLite.Builder<Marker, MarkerBuilder> implements MessageLiteOrBuilder {
    MarkerBuilder() {
      super(Marker.DEFAULT_INSTANCE);
    }
  }

  private Marker() {
  }

  // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    switch (methodToInvoke) {
      case 1:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        // Only null versus non-null matters; the argument is not otherwise read.
        this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
        return null;
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new Marker();
      case 5:
        return new MarkerBuilder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Marker.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // Static initialization completes before other threads can use the class, so DEFAULT_INSTANCE
    // is set before any other code reads it.
    Marker marker = new Marker();
    DEFAULT_INSTANCE = marker;
    GeneratedMessageLite.registerDefaultInstance(Marker.class, marker);
  }
}
