/*
 * Defines a message type whose data sits in fields b through e, where c and d hold repeated
 * RouteStateProto and LocationSignalProto entries. A single default instance is registered with
 * ap_2 at class load. The runtime calls a with a method code to get the initialization status,
 * field layout info, new instances or builders, the default instance, or the shared parser.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class RoadSegmentsProto extends ap_2<RoadSegmentsProto, RoadSegmentsProto.Builder>
    implements cl_2 {
  private static volatile ct_2<RoadSegmentsProto> PARSER;
  public static final RoadSegmentsProto DEFAULT_INSTANCE;

  // Field names are resolved reflectively by the message runtime.
  public int b;
  public SegmentMetadataProto e;
  /**
   * Both lists start as the shared cx_2.a instance rather than a new list per message.
   */
  public bk_2<RouteStateProto> c = (bk_2<RouteStateProto>) (bk_2) cx_2.a;
  public bk_2<LocationSignalProto> d = (bk_2<LocationSignalProto>) (bk_2) cx_2.a;

  static {
    RoadSegmentsProto roadSegmentsProto = new RoadSegmentsProto();
    DEFAULT_INSTANCE = roadSegmentsProto;
    ap_2.a(RoadSegmentsProto.class, roadSegmentsProto);
  }

  private RoadSegmentsProto() {}

  @Override
  protected final Object a(int methodCode, Object arg) {
    // Codes are shifted down by one, so code 1 reaches case 0; unknown codes throw.
    switch (methodCode - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] info = {"", "", RouteStateProto.class, "", "", LocationSignalProto.class};
          return ap_2.a(
              DEFAULT_INSTANCE, "", info);
        }
      case 3:
        return new RoadSegmentsProto();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ct_2 parser = PARSER;
          if (parser == null) {
            // Double-checked locking on the class, with the volatile PARSER field, builds one
            // parser and then reuses it.
            synchronized (RoadSegmentsProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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

  public static final class Builder
      extends ap_2.b_2<RoadSegmentsProto, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
