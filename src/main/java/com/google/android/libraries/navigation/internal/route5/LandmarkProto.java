/*
 * Declares Landmark, a message type with four public fields (a position sample, an int type, an
 * options object and a name), and its Builder. The a method serves the same numbered operations as
 * the other message types here, and passes a four-entry object array to ap_2.a in case 2.
 */
package com.google.android.libraries.navigation.internal.route5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LandmarkProto {

  public static final class Landmark extends ap_2.c_2<Landmark, Landmark.Builder> {
    private Landmark() {
      // Setting name here means both new instances and DEFAULT_INSTANCE start with a non-null
      // name. By contrast, position and details start null and type starts at 0.
      name = "";
    }

    public static final class Builder extends ap_2.d_2<Landmark, Builder> {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    // Runtime hooks, chosen by the operation number passed in by the message runtime.
    @Override
    protected final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          // A null argument records 0 and anything else records 1. The initial 2 marks that
          // nothing has been recorded yet, and case 0 returns the current byte.
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          Object[] objects = new Object[] {"", "", "", ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new Landmark();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          ct_2<Landmark> parser = PARSER;
          if (parser == null) {
            synchronized (Landmark.class) {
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

    public com.google.android.libraries.navigation.internal.stats.Metrics.Sample position;

    public int type;

    public com.google.android.libraries.navigation.internal.guidance.Options2 details;

    public String name;

    public static final Landmark DEFAULT_INSTANCE = new Landmark();
    private static volatile ct_2<Landmark> PARSER;
    private byte memoizedIsInitialized = 2;

    static {
      ap_2.a(Landmark.class, DEFAULT_INSTANCE);
    }
  }
}
