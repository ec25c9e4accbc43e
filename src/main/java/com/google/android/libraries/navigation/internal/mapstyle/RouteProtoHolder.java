/*
 * Defines RouteMessage, holding three GeoPoint fields, a Waypoint2, a StyleRules, a nested
 * PointMessage and an int count, inside a holder with no members of its own. Every runtime request
 * goes through a(int, Object), which memoizes the init result in a byte and lazily makes the
 * parser under double-checked locking. RouteBuilder starts from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.geo.GeoProtos;

/** Container class for protos */
public final class RouteProtoHolder {

  public static final class RouteMessage
      extends ap_2<RouteMessage, RouteMessage.RouteBuilder>
      implements cl_2 {

    public static final RouteMessage DEFAULT_INSTANCE = new RouteMessage();
    private static volatile ct_2<RouteMessage> PARSER;

    public GeoProtos.GeoPoint startPoint;
    public GeoProtos.GeoPoint endPoint;
    public GeoProtos.GeoPoint viaPoint;
    public RoutingOuterClass.Waypoint2 options;
    public StyleProtos.StyleRules preferences;
    public PointProtoHolder.PointMessage vehicle;
    public int count;
    private byte memoizedIsInitialized = 2;

    static {
      ap_2.a(RouteMessage.class, DEFAULT_INSTANCE);
    }

    private RouteMessage() {}

    @Override
    protected final Object a(int i, Object object) {
      ct_2<RouteMessage> parser;
      switch (i - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          // For example, passing any non-null object stores 1, after which case 0 returns 1
          // instead of the starting 2.
          memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
          return null;
        case 2:
          // Has seven entries, as many as the instance fields declared above; EmptyProtoMessage
          // passes an empty array and the two-field messages pass two.
          Object[] objects = {"", "", "", "", "", "", ""};
          return a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new RouteMessage();
        case 4:
          return new RouteBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          parser = PARSER;
          if (parser == null) {
            synchronized (RouteMessage.class) {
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

    public static final class RouteBuilder
        extends ap_2.b_2<RouteMessage, RouteBuilder>
        implements cl_2 {

      RouteBuilder() {
        super(RouteMessage.DEFAULT_INSTANCE);
      }
    }
  }
}
