/*
 * Declares Marker, a message type with no fields, and its Builder, whose constructor passes
 * DEFAULT_INSTANCE to its superclass. The a method answers numbered operations: it reads or
 * records an initialization flag, passes the default instance and an empty object array to ap_2.a,
 * creates instances or builders, returns the default instance, and builds the parser once.
 */
package com.google.android.libraries.navigation.internal.marker3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class MarkerProto {

  public static final class Marker extends ap_2<Marker, Marker.Builder>
          implements cl_2 {
    private Marker() {
    }

    public static final class Builder extends ap_2.b_2<Marker, Builder>
            implements cl_2 {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    // Runtime hooks, chosen by the operation number passed in by the message runtime.
    @Override
    protected final Object a(int method, Object arg0) {
      // Subtracting one maps operations 1 through 7 onto cases 0 through 6, so 0, 8 or any other
      // number reaches the throw.
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          Object[] objects = new Object[] {};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new Marker();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          ct_2<Marker> parser = PARSER;
          if (parser == null) {
            synchronized (Marker.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    public static final Marker DEFAULT_INSTANCE = new Marker();
    private static volatile ct_2<Marker> PARSER;

    private byte memoizedIsInitialized = 2;

    static {
      // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when it is
      // passed here.
      ap_2.a(Marker.class, DEFAULT_INSTANCE);
    }
  }
}
