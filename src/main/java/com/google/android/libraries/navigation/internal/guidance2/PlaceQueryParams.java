/*
 * Holds a flags int and an options message in public fields, with a shared defaultInstance
 * registered at class load and a(int, Object) answering numbered requests. Unlike its sibling
 * types it keeps a byte that request 2 writes and request 1 reads back, so the answer to request 1
 * depends on earlier calls.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class PlaceQueryParams
    extends ap_2<PlaceQueryParams, PlaceQueryParams.Builder>
    implements cl_2 {
  private static volatile ct_2<PlaceQueryParams> parser;

  public static final PlaceQueryParams defaultInstance = new PlaceQueryParams();

  public int flags;

  public NavigationUpdate options;

  /**
   * Starts at 2, which request 2 never writes since it stores only 0 or 1, so 2 means no request 2
   * has reached this instance.
   */
  private byte memoizedIsInitialized = (byte) 2;

  static {
    ap_2.a(PlaceQueryParams.class, defaultInstance);
  }

  private PlaceQueryParams() {}

  /** Answers the runtime's numbered requests for this message type. */
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        // A null arg stores 0 and any other stores 1; e.g. a(2, null) then a(1, null) returns 0.
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2:
        {
          Object[] objects = {"", ""};
          return ap_2.a(defaultInstance, "", objects);
        }
      case 3:
        return new PlaceQueryParams();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6:
        {
          ct_2<PlaceQueryParams> parser = PlaceQueryParams.parser;
          if (parser == null) {
            synchronized (PlaceQueryParams.class) {
              if ((parser = PlaceQueryParams.parser) == null) {
                parser = PlaceQueryParams.parser =
                    new ap_2.a_2<PlaceQueryParams>(defaultInstance);
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /** Builder for {@link PlaceQueryParams}. */
  public static final class Builder
      extends ap_2.b_2<PlaceQueryParams, PlaceQueryParams.Builder>
      implements cl_2 {
    Builder() {
      super(PlaceQueryParams.defaultInstance);
    }
  }
}
