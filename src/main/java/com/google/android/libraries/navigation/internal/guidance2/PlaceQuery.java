/*
 * Holds one place query in public mutable fields, alongside three numbered enums and two nested
 * message types. Each message type builds a shared defaultInstance at class load and registers it
 * through ap_2.a. Its a(int, Object) answers numbered requests with a fresh instance, a builder,
 * that shared instance, a lazily built parser, or a field array. Each enum maps constants to
 * numbers through a() and back through forNumber, and its verifier turns forNumber's null for an
 * unknown number into false.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.Distance;
import com.google.android.libraries.navigation.internal.messages4.LatLng2;

public final class PlaceQuery
    extends ap_2<PlaceQuery, PlaceQuery.Builder>
    implements cl_2 {
  private static volatile ct_2<PlaceQuery> parser;

  /**
   * Built during class initialization before the static block below, so that block registers a
   * non-null instance; request 6 returns it and each Builder is seeded from it.
   */
  public static final PlaceQuery defaultInstance = new PlaceQuery();

  /**
   * Object-typed fields without an initializer, here and for address, metadata, filters,
   * userLocation, timestamp and queryLocation, start null on every instance, defaultInstance
   * included.
   */
  public Distance latLng;
  public LatLng2 address;
  public boolean hasPrecision;
  public StopInfo metadata;
  public java.lang.String query = "";

  public java.lang.String language = "";
  public int count;
  public java.lang.String region = "";

  public int radius;

  public int flags;

  public boolean includeRefinements;

  public java.lang.String requestId = "";

  /**
   * The only int field with a non-zero start: every instance, defaultInstance included, begins
   * with 4, while count, radius, flags, offset and maxResults begin at 0.
   */
  public int resultLimit = 4;

  public com.google.android.libraries.navigation.internal.guidance2.PlaceQuery.PlaceFilters filters;

  public int offset;

  public int maxResults;

  public NoOpMessage userLocation;

  public java.lang.String name = "";

  public java.lang.String description = "";

  public QueryTimestamp timestamp;

  public QueryLocation queryLocation;

  static {
    // Registers defaultInstance, which is already built because static initializers run top to
    // bottom; placing this block above that field would register null.
    ap_2.a(PlaceQuery.class, defaultInstance);
  }

  private PlaceQuery() {}

  /** Answers the runtime's numbered requests for this message type. */
  @Override
  protected final Object a(int method, Object arg) {
    // Request numbers are shifted down by one, so requests 1 through 7 reach cases 0 through 6;
    // request 7 reaches case 6 and gets the parser, while 0 or 8 fall to default and throw
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        // Request 1 always answers 1, and request 2 ignores arg and keeps nothing, so neither
        // answer depends on earlier calls.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // A fresh 24-entry array per call: the EntityType, QueryType and ImprecisionType
          // verifiers sit at indexes 6, 8 and 20, the rest are strings, and ap_2.a receives it
          // with defaultInstance, its result returned as is.
          Object[] objects = {"", "", "", "", "", "", EntityType.getVerifier(), "", QueryType.getVerifier(), "",
              "", "", "", "", "", "", "", "", "", "", ImprecisionType.getVerifier(), "", "", ""};
          return ap_2.a(defaultInstance, "", objects);
        }
      case 3:
        // Request 4 makes a new instance per call, apart from defaultInstance, carrying the
        // declared starting values such as resultLimit 4.
        return new PlaceQuery();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6:
        {
          // The volatile field is read once into a local; only if it is null does the thread lock
          // the class and check again, so concurrent first calls create one parser and later calls
          // skip the lock.
          ct_2<PlaceQuery> parser = PlaceQuery.parser;
          if (parser == null) {
            synchronized (PlaceQuery.class) {
              if ((parser = PlaceQuery.parser) == null) {
                parser = PlaceQuery.parser =
                    new ap_2.a_2<PlaceQuery>(defaultInstance);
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
   * Numbers are not contiguous: 1, 5 and 6 have no constant, and number differs from ordinal(),
   * e.g. QUERY_TYPE_CHARGING_STATION is ordinal 4 but number 7.
   */
  public enum QueryType
      implements aw_2 {
    QUERY_TYPE_FEATURE(0),
    QUERY_TYPE_REVERSE_GEOCODE(2),
    QUERY_TYPE_LAT_LNG(3),
    QUERY_TYPE_USER_LOCATION(4),
    QUERY_TYPE_CHARGING_STATION(7);
    public final int number;
    @Override
    public final int a() {
      return number;
    }
    QueryType(int number) { this.number = number; }
    @Override
    public final java.lang.String toString() {
      return "<" + QueryType.class.getName() + "@" + java.lang.Integer.toHexString(
          java.lang.System.identityHashCode(this)) + " number=" + number  + " name=" + name()
          + ">";
    }
    /**
     * Returns null, not an exception, for any number without a constant, so callers must check;
     * QueryTypeVerifier turns that null into false.
     */
    public static QueryType forNumber(int number) {
      switch (number) {
        case 0: return QUERY_TYPE_FEATURE;
        case 2: return QUERY_TYPE_REVERSE_GEOCODE;
        case 3: return QUERY_TYPE_LAT_LNG;
        case 4: return QUERY_TYPE_USER_LOCATION;
        case 7: return QUERY_TYPE_CHARGING_STATION;
        default: return null;
      }
    }
    public static ay_2 getVerifier() { return QueryTypeVerifier.INSTANCE; }
  }

  /**
   * Only 0 and 1 are defined, so forNumber returns null for every other number.
   */
  public enum ImprecisionType
      implements aw_2 {
    UNKNOWN_IMPRECISION_TYPE(0),
    IMPRECISE_LODGING(1);
    public final int number;
    @Override
    public final int a() {
      return number;
    }
    ImprecisionType(int number) { this.number = number; }
    @Override
    public final java.lang.String toString() {
      return "<" + ImprecisionType.class.getName() + "@" + java.lang.Integer.toHexString(
          java.lang.System.identityHashCode(this)) + " number=" + number  + " name=" + name()
          + ">";
    }
    public static ImprecisionType forNumber(int number) {
      switch (number) {
        case 0: return UNKNOWN_IMPRECISION_TYPE;
        case 1: return IMPRECISE_LODGING;
        default: return null;
      }
    }
    public static ay_2 getVerifier() { return ImprecisionTypeVerifier.INSTANCE; }
  }

  /**
   * Numbers run 0 through 6 without gaps, so each equals its constant's ordinal(), though
   * forNumber maps them by explicit cases.
   */
  public enum EntityType
      implements aw_2 {
    ENTITY_TYPE_MY_LOCATION(0),
    ENTITY_TYPE_HOME(1),
    ENTITY_TYPE_WORK(2),
    ENTITY_TYPE_AD(3),
    ENTITY_TYPE_DEFAULT(4),
    ENTITY_TYPE_NICKNAME(5),
    ENTITY_TYPE_CONTACT(6);
    public final int number;
    @Override
    public final int a() {
      return number;
    }
    EntityType(int number) { this.number = number; }
    @Override
    public final java.lang.String toString() {
      return "<" + EntityType.class.getName() + "@" + java.lang.Integer.toHexString(
          java.lang.System.identityHashCode(this)) + " number=" + number  + " name=" + name()
          + ">";
    }
    public static EntityType forNumber(int number) {
      switch (number) {
        case 0: return ENTITY_TYPE_MY_LOCATION;
        case 1: return ENTITY_TYPE_HOME;
        case 2: return ENTITY_TYPE_WORK;
        case 3: return ENTITY_TYPE_AD;
        case 4: return ENTITY_TYPE_DEFAULT;
        case 5: return ENTITY_TYPE_NICKNAME;
        case 6: return ENTITY_TYPE_CONTACT;
        default: return null;
      }
    }
    public static ay_2 getVerifier() { return EntityTypeVerifier.INSTANCE; }
  }

  /**
   * Nested message with five primitive fields and no enum fields, served through the same numbered
   * requests as PlaceQuery.
   */
  public static final class PlaceFilters
      extends ap_2<PlaceFilters, PlaceFilters.Builder>
      implements cl_2 {
    private static volatile ct_2<PlaceFilters> parser;

    public static final PlaceFilters defaultInstance = new PlaceFilters();

    public int flags;
    public boolean avoidHighways;
    public boolean avoidTolls;
    public boolean avoidFerries;
    public boolean includeHidden;

    static {
      ap_2.a(PlaceFilters.class, defaultInstance);
    }

    private PlaceFilters() {}

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // Five entries, matching the five fields declared in this class, and no verifiers.
            Object[] objects = {"", "", "", "", ""};
            return ap_2.a(defaultInstance, "", objects);
          }
        case 3:
          return new PlaceFilters();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          {
            ct_2<PlaceFilters> parser = PlaceFilters.parser;
            if (parser == null) {
              synchronized (PlaceFilters.class) {
                if ((parser = PlaceFilters.parser) == null) {
                  parser = PlaceFilters.parser =
                      new ap_2.a_2<PlaceFilters>(defaultInstance);
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /** Builder for {@link PlaceFilters}. */
    public static final class Builder
        extends ap_2.b_2<PlaceFilters, PlaceFilters.Builder>
        implements cl_2 {
      Builder() {
        super(PlaceFilters.defaultInstance);
      }
    }
  }

  /** Message without fields. */
  public static final class QueryLocation
      extends ap_2<QueryLocation, QueryLocation.Builder>
      implements cl_2 {
    private static volatile ct_2<QueryLocation> parser;

    public static final QueryLocation defaultInstance = new QueryLocation();

    static {
      ap_2.a(QueryLocation.class, defaultInstance);
    }

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // An empty array, in step with this class declaring no fields beyond parser and
            // defaultInstance.
            Object[] objects = new Object[0];
            return ap_2.a(defaultInstance, "", objects);
          }
        case 3:
          return new QueryLocation();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          {
            ct_2<QueryLocation> parser = QueryLocation.parser;
            if (parser == null) {
              synchronized (QueryLocation.class) {
                if ((parser = QueryLocation.parser) == null) {
                  parser = QueryLocation.parser =
                      new ap_2.a_2<QueryLocation>(defaultInstance);
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private QueryLocation() {}

    /** Builder for {@link QueryLocation}. */
    public static final class Builder
        extends ap_2.b_2<QueryLocation, QueryLocation.Builder>
        implements cl_2 {
      Builder() {
        super(QueryLocation.defaultInstance);
      }
    }
  }

  /** Builder for {@link PlaceQuery}. */
  public static final class Builder
      extends ap_2.b_2<PlaceQuery, PlaceQuery.Builder>
      implements cl_2 {
    /**
     * Package-private and seeded with PlaceQuery.defaultInstance; request 5 of a returns a new one
     * each call.
     */
    Builder() {
      super(PlaceQuery.defaultInstance);
    }
  }
}
