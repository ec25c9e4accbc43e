/*
 * Defines LocationMessage, holding a StyleSettings location and an int count, inside a holder
 * class with no members of its own. All runtime requests go through a(int, Object).
 * LocationBuilder is created from the shared DEFAULT_INSTANCE, and the static block registers that
 * instance with ap_2.a.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** Container class for protos */
public final class LocationProtoHolder {

  public static final class LocationMessage
      extends ap_2<LocationMessage, LocationMessage.LocationBuilder>
      implements cl_2 {

    public static final LocationMessage DEFAULT_INSTANCE = new LocationMessage();
    private static volatile ct_2<LocationMessage> PARSER;

    public StyleProtos.StyleSettings location;
    public int count;
    /**
     * Starts at 2; case 1 overwrites it with 0 for a null argument or 1 otherwise, and case 0
     * returns it.
     */
    private byte memoizedIsInitialized = 2;

    static {
      // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order,
      // so a non-null instance is passed.
      ap_2.a(LocationMessage.class, DEFAULT_INSTANCE);
    }

    private LocationMessage() {}

    @Override
    protected final Object a(int i, Object object) {
      ct_2<LocationMessage> parser;
      switch (i - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
          return null;
        case 2:
          // Two entries, matching the two instance fields declared above.
          Object[] objects = {"", ""};
          return a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new LocationMessage();
        case 4:
          return new LocationBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          parser = PARSER;
          if (parser == null) {
            synchronized (LocationMessage.class) {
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

    public static final class LocationBuilder
        extends ap_2.b_2<LocationMessage, LocationBuilder>
        implements cl_2 {

      LocationBuilder() {
        super(LocationMessage.DEFAULT_INSTANCE);
      }
    }
  }
}
