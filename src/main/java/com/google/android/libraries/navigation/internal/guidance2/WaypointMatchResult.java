/*
 * Holds one waypoint match result in public mutable fields, alongside two numbered enums and a
 * nested TemperatureInfo message that has its own enum. Each message type builds a shared
 * defaultInstance at class load and registers it through ap_2.a. Its a(int, Object) answers
 * numbered requests with a fresh instance, a builder, that shared instance, a lazily built parser,
 * or a field array carrying the enum verifiers. Each enum keeps its number private, exposes it
 * through a(), and maps numbers back through forNumber, which returns null for unknown numbers.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class WaypointMatchResult
    extends ap_2<WaypointMatchResult, WaypointMatchResult.Builder>
    implements cl_2 {
  private static volatile ct_2<WaypointMatchResult> parser;

  public static final WaypointMatchResult defaultInstance = new WaypointMatchResult();

  /**
   * Int fields start at 0 and label starts non-null, while anchor and temperatureInfo start null
   * on every instance, defaultInstance included.
   */
  public int matchCount;
  public int waypointIndex;
  public java.lang.String label = "";
  public int flags;
  public NavigationRequest anchor;
  public com.google.android.libraries.navigation.internal.guidance2.WaypointMatchResult.TemperatureInfo temperatureInfo;

  static {
    // Runs after defaultInstance is built, since static initializers run top to bottom, so a
    // non-null instance is registered.
    ap_2.a(WaypointMatchResult.class, defaultInstance);
  }

  private WaypointMatchResult() {}

  /** Answers the runtime's numbered requests for this message type. */
  @Override
  protected final Object a(int method, Object arg) {
    // Requests 1 through 7 reach cases 0 through 6 after the shift by one; request 0, 8 or any
    // other number throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        // Always answers 1 to request 1, and request 2 keeps nothing.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Fresh 8-entry array per call, with the WaypointStatus verifier at index 3, the
          // MatchStatus verifier at index 7 and strings elsewhere; ap_2.a receives it with
          // defaultInstance and its result is returned as is.
          Object[] objects = {"", "", "", WaypointStatus.getVerifier(), "", "", "", MatchStatus.getVerifier()};
          return ap_2.a(defaultInstance, "", objects);
        }
      case 3:
        return new WaypointMatchResult();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6:
        {
          // Double-checked: the volatile field is read once, and only a null result takes the
          // class lock and rechecks, so concurrent first calls create one parser.
          ct_2<WaypointMatchResult> parser = WaypointMatchResult.parser;
          if (parser == null) {
            synchronized (WaypointMatchResult.class) {
              if ((parser = WaypointMatchResult.parser) == null) {
                parser = WaypointMatchResult.parser =
                    new ap_2.a_2<WaypointMatchResult>(defaultInstance);
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Numbers 0 through 4 without gaps; forNumber returns null for 5 or any negative number.
   */
  public enum WaypointStatus
      implements aw_2 {
    WAYPOINT_FOUND(0),
    WAYPOINT_FOUND_WITH_REFINEMENTS(1),
    WAYPOINT_REFINEMENTS(2),
    WAYPOINT_NOT_FOUND(3),
    WAYPOINT_FROM_REQUEST(4);
    /**
     * Private here, unlike in PlaceQuery's enums, so code outside WaypointMatchResult reads it
     * only through a().
     */
    private final int number;
    @Override
    public final int a() {
      return number;
    }
    WaypointStatus(int number) { this.number = number; }
    @Override
    public final java.lang.String toString() {
      return "<" + WaypointStatus.class.getName() + "@" + java.lang.Integer.toHexString(
          java.lang.System.identityHashCode(this)) + " number=" + number  + " name=" + name()
          + ">";
    }
    public static WaypointStatus forNumber(int number) {
      switch (number) {
        case 0: return WAYPOINT_FOUND;
        case 1: return WAYPOINT_FOUND_WITH_REFINEMENTS;
        case 2: return WAYPOINT_REFINEMENTS;
        case 3: return WAYPOINT_NOT_FOUND;
        case 4: return WAYPOINT_FROM_REQUEST;
        default: return null;
      }
    }
    public static ay_2 getVerifier() { return WaypointStatusVerifier.INSTANCE; }
  }

  /**
   * Zero maps to UNKNOWN_CHARGING_STATION_MATCHING_STATUS, so MatchStatusVerifier accepts 0 as
   * well as 1 and 2.
   */
  public enum MatchStatus
      implements aw_2 {
    UNKNOWN_CHARGING_STATION_MATCHING_STATUS(0),
    MATCH_FOUND(1),
    MATCH_NOT_FOUND(2);
    private final int number;
    @Override
    public final int a() {
      return number;
    }
    MatchStatus(int number) { this.number = number; }
    @Override
    public final java.lang.String toString() {
      return "<" + MatchStatus.class.getName() + "@" + java.lang.Integer.toHexString(
          java.lang.System.identityHashCode(this)) + " number=" + number  + " name=" + name()
          + ">";
    }
    /**
     * Returns null rather than throwing for 3 or any other undefined number.
     */
    public static MatchStatus forNumber(int number) {
      switch (number) {
        case 0: return UNKNOWN_CHARGING_STATION_MATCHING_STATUS;
        case 1: return MATCH_FOUND;
        case 2: return MATCH_NOT_FOUND;
        default: return null;
      }
    }
    public static ay_2 getVerifier() { return MatchStatusVerifier.INSTANCE; }
  }

  /**
   * Nested message with five fields and one enum, TemperatureScale, whose verifier appears in this
   * class's field array.
   */
  public static final class TemperatureInfo
      extends ap_2<TemperatureInfo, TemperatureInfo.Builder>
      implements cl_2 {
    private static volatile ct_2<TemperatureInfo> parser;

    public static final TemperatureInfo defaultInstance = new TemperatureInfo();

    /**
     * Starts at 0.0f, with decimals and flags at 0 and both strings non-null.
     */
    public float temperature;
    public java.lang.String unitSymbol = "";
    public int decimals;
    public int flags;
    public java.lang.String displayName = "";

    static {
      ap_2.a(TemperatureInfo.class, defaultInstance);
    }

    private TemperatureInfo() {}

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // Six entries with the TemperatureScale verifier last, at index 5; the others are
            // strings.
            Object[] objects = {"", "", "", "", "", TemperatureScale.getVerifier()};
            return ap_2.a(defaultInstance, "", objects);
          }
        case 3:
          return new TemperatureInfo();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          {
            // Same double-checked creation as the outer class, but locking on
            // TemperatureInfo.class, so the two parsers never share a lock.
            ct_2<TemperatureInfo> parser = TemperatureInfo.parser;
            if (parser == null) {
              synchronized (TemperatureInfo.class) {
                if ((parser = TemperatureInfo.parser) == null) {
                  parser = TemperatureInfo.parser =
                      new ap_2.a_2<TemperatureInfo>(defaultInstance);
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Values 0 through 2; forNumber maps any other number, such as 3, to null.
     */
    public enum TemperatureScale
        implements aw_2 {
      UNKNOWN_SCALE(0),
      FAHRENHEIT(1),
      CELSIUS(2);
      private final int number;
      @Override
      public final int a() {
        return number;
      }
      TemperatureScale(int number) { this.number = number; }
      @Override
      public final java.lang.String toString() {
        return "<" + TemperatureScale.class.getName() + "@" + java.lang.Integer.toHexString(
            java.lang.System.identityHashCode(this)) + " number=" + number  + " name=" + name()
            + ">";
      }
      public static TemperatureScale forNumber(int number) {
        switch (number) {
          case 0: return UNKNOWN_SCALE;
          case 1: return FAHRENHEIT;
          case 2: return CELSIUS;
          default: return null;
        }
      }
      public static ay_2 getVerifier() { return TemperatureScaleVerifier.INSTANCE; }
    }

    /** Builder for {@link TemperatureInfo}. */
    public static final class Builder
        extends ap_2.b_2<TemperatureInfo, TemperatureInfo.Builder>
        implements cl_2 {
      /**
       * Package-private and seeded with TemperatureInfo.defaultInstance; request 5 of a returns a
       * new one.
       */
      Builder() {
        super(TemperatureInfo.defaultInstance);
      }
    }
  }

  /** Builder for {@link WaypointMatchResult}. */
  public static final class Builder
      extends ap_2.b_2<WaypointMatchResult, WaypointMatchResult.Builder>
      implements cl_2 {
    /**
     * Package-private and seeded with WaypointMatchResult.defaultInstance; request 5 of a returns
     * a new one each call.
     */
    Builder() {
      super(WaypointMatchResult.defaultInstance);
    }
  }
}
