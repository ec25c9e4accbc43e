/*
 * Defines PointMessage, holding a GeoPoint point and an int count, inside a holder class with no
 * members of its own; RouteMessage in this package uses it for its vehicle field. Requests go
 * through a(int, Object), which keeps a memoized init flag, and PointBuilder starts from the
 * shared DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.geo.GeoProtos;

/** Container class for protos */
public final class PointProtoHolder {

  public static final class PointMessage
      extends ap_2<PointMessage, PointMessage.PointBuilder>
      implements cl_2 {

    public static final PointMessage DEFAULT_INSTANCE = new PointMessage();
    private static volatile ct_2<PointMessage> PARSER;

    public GeoProtos.GeoPoint point;
    public int count;
    private byte memoizedIsInitialized = 2;

    static {
      ap_2.a(PointMessage.class, DEFAULT_INSTANCE);
    }

    private PointMessage() {}

    @Override
    protected final Object a(int i, Object object) {
      ct_2<PointMessage> parser;
      switch (i - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          // A null argument records 0 and any other object records 1; the value itself is never
          // inspected.
          memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
          return null;
        case 2:
          Object[] objects = {"", ""};
          return a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new PointMessage();
        case 4:
          return new PointBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        // The parser is made at most once per class; the other cases return at once, while this
        // one breaks and returns after the switch.
        case 6:
          parser = PARSER;
          if (parser == null) {
            synchronized (PointMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return parser;
    }

    public static final class PointBuilder
        extends ap_2.b_2<PointMessage, PointBuilder>
        implements cl_2 {

      PointBuilder() {
        super(PointMessage.DEFAULT_INSTANCE);
      }
    }
  }
}
