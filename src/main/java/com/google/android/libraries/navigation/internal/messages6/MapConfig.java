/*
 * Defines the MapConfig message and, nested inside it, the Detail and Record messages and the
 * LocationSource2 enum. MapConfig carries a name, four ints, five boolean flags, a timestamp, an
 * active flag that starts true, a timeout that starts at 30, two strings, and repeated lists of
 * Record and Detail. Each of the three message classes builds its default instance in a static
 * block, passes it to ap_2.a, and seeds its Builder from it. Each one's a method answers numeric
 * request codes and lazily creates a per-class parser. LocationSource2 supplies the verifier that
 * MapConfig places in its object array.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

/**
 * A message named MapConfig.
 */
public final class MapConfig extends
    ap_2<MapConfig, MapConfig.Builder>
    implements cl_2
{
  public String name = "";
  public int mode;
  public int level;
  public int count;
  public int limit;
  public boolean enabledFlag;
  public boolean verboseFlag;
  public boolean debugFlag;
  public boolean forceFlag;
  public boolean legacyFlag;
  public long timestamp;
  /**
   * Unlike the other booleans, active starts true, so a new MapConfig and the default instance
   * both hold true here.
   */
  public boolean active = true;
  public int timeoutSeconds = 30;
  /**
   * Both lists start as the shared cx_2.a value, cast through raw bk_2 to their element types;
   * these casts are unchecked.
   */
  public bk_2<MapConfig.Record> details = (bk_2<MapConfig.Record>) (bk_2) cx_2.a;
  public bk_2<MapConfig.Detail> detailsView = (bk_2<MapConfig.Detail>) (bk_2) cx_2.a;
  public String label = "";
  public String tag = "";
  public int bitField0;


  public static final MapConfig DEFAULT_INSTANCE;
  private static volatile ct_2<MapConfig> parser;


  /**
   * Nested message holding one string value and a bit field; its object array has two entries.
   */
  public static final class Detail extends
      ap_2<MapConfig.Detail, MapConfig.Detail.Builder>
      implements cl_2
  {
    public String value = "";
    public int bitField0;


    public static final MapConfig.Detail DEFAULT_INSTANCE;
    private static volatile ct_2<MapConfig.Detail> parser;

    public static final class Builder extends
        ap_2.b_2<MapConfig.Detail,
            MapConfig.Detail.Builder>
        implements cl_2
    {
      Builder()
      {
        super(MapConfig.Detail.DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int i, Object arg)
    {
      // Case numbers are the request code minus one; codes 1 to 7 are handled and every other code
      // throws UnsupportedOperationException.
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects = new Object[2];
            objects[0] = "";
            objects[1] = "";

            return ap_2.a(DEFAULT_INSTANCE,
                "", objects);
          }
        case 3:
          return new MapConfig.Detail();
        case 4:
          return new  MapConfig.Detail.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // Reads the volatile parser once, then locks Detail.class and re-checks it, so
            // concurrent first calls create only one parser.
            ct_2 result = parser;
            if (result == null) {
              synchronized (MapConfig.Detail.class)
                  {
                result = parser;
                if (result == null) {
                  result = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  parser = result;
                }
              }
            }
            return result;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static
    {
      // Runs during Detail's class initialization, so a Builder, which passes DEFAULT_INSTANCE to
      // its superclass, receives the constructed instance once that has finished.
      MapConfig.Detail detail = new MapConfig.Detail();
      DEFAULT_INSTANCE = detail;
      ap_2.a(MapConfig.Detail.class, DEFAULT_INSTANCE);
    }

    private Detail()
    {
    }
  }


  public static final class Builder extends
      ap_2.b_2<MapConfig, MapConfig.Builder>
      implements cl_2
  {
    Builder()
    {
      super(MapConfig.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int i, Object arg)
  {
    // Case 0 always returns byte 1, and case 1 ignores its argument and returns null, so this
    // message stores no memo value.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // The array has 21 slots; its non-string entries are the LocationSource2 verifier at
          // index 3, Record.class at index 8 and Detail.class at index 10.
          Object[] objects = new Object[21];
          objects[0] = "";
          objects[1] = "";
          objects[2] = "";
          objects[3] = LocationSource2.getVerifier();
          objects[4] = "";
          objects[5] = "";
          objects[6] = "";
          objects[7] = "";
          objects[8] = MapConfig.Record.class;
          objects[9] = "";
          objects[10] = MapConfig.Detail.class;
          objects[11] = "";
          objects[12] = "";
          objects[13] = "";
          objects[14] = "";
          objects[15] = "";
          objects[16] = "";
          objects[17] = "";
          objects[18] = "";
          objects[19] = "";
          objects[20] = "";

          return ap_2.a(DEFAULT_INSTANCE,
              "", objects);
        }
      case 3:
        return new MapConfig();
      case 4:
        return new  MapConfig.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked creation: the MapConfig.class lock is taken only while parser is null,
          // and the re-read inside it keeps one shared parser.
          ct_2 result = parser;
          if (result == null) {
            synchronized (MapConfig.class)
                {
              result = parser;
              if (result == null) {
                result = new ap_2.a_2<>(DEFAULT_INSTANCE);
                parser = result;
              }
            }
          }
          return result;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * The default instance is assigned before ap_2.a is called, so the argument passed there is the
   * constructed object rather than null.
   */
  static
  {
    MapConfig mapConfig = new MapConfig();
    DEFAULT_INSTANCE = mapConfig;
    ap_2.a(MapConfig.class, DEFAULT_INSTANCE);
  }

  private MapConfig()
  {
  }


  /**
   * Provides access to the Enum MapConfig.LocationSource2.
   */
  public enum LocationSource2 implements aw_2
  {
    /**
     * Each constant's number is what a() returns and what forNumber maps back to that constant, so
     * the two must change together.
     */
    LOCAL(0),
    NETWORK(1),
    HYBRID(2);

    private final int value;

    LocationSource2(int value)
    {
      this.value = value;
    }

    /** @return The numeric value of the enum. */
    @Override
    public final int a()
    {
      int i = this.value;
      return i;
    }

    @Override
    public final String toString()
    {
      // Builds text from the enum class name, the constant's identity hash in hex, its number and
      // its name; for HYBRID it contains "number=2 name=HYBRID", while the hash part differs per
      // object.
      StringBuilder builder = new StringBuilder();
      builder.append("");
      builder.append(MapConfig.LocationSource2.class.getName());
      builder.append("");
      builder.append(Integer.toHexString(System.identityHashCode(LocationSource2.this)));
      builder.append(" number=");
      builder.append(this.value);
      builder.append(" name=");
      builder.append(name());
      builder.append("");
      return builder.toString();
    }

    /**
     * Reverse of a(): 0, 1 and 2 map to their constants, and any other int, negatives included,
     * yields null instead of throwing.
     */
    public static LocationSource2 forNumber(int value)
    {
      switch (value) {
        case 0:
          return LOCAL;
        case 1:
          return NETWORK;
        case 2:
          return HYBRID;
        default:
          return null;
      }
    }

    /**
     * Returns the single shared LocationSourceVerifier instance instead of creating one per call.
     */
    public static ay_2 getVerifier()
    {
      return LocationSourceVerifier.INSTANCE;
    }

  }

  /**
   * Nested message with key and text strings and a bit field; its object array has three entries.
   */
  public static final class Record extends
      ap_2<MapConfig.Record, MapConfig.Record.Builder>
      implements cl_2
  {
    public String key = "";
    public String text = "";
    public int bitField0;


    public static final MapConfig.Record DEFAULT_INSTANCE;
    private static volatile ct_2<MapConfig.Record> parser;

    public static final class Builder extends
        ap_2.b_2<MapConfig.Record,
            MapConfig.Record.Builder>
        implements cl_2
    {
      Builder()
      {
        super(MapConfig.Record.DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int i, Object arg)
    {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects = new Object[3];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";

            return ap_2.a(DEFAULT_INSTANCE,
                "", objects);
          }
        case 3:
          return new MapConfig.Record();
        case 4:
          return new  MapConfig.Record.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // Same double-checked pattern, locking Record.class only while parser is still null.
            ct_2 result = parser;
            if (result == null) {
              synchronized (MapConfig.Record.class)
                  {
                result = parser;
                if (result == null) {
                  result = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  parser = result;
                }
              }
            }
            return result;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static
    {
      // Assigns DEFAULT_INSTANCE before passing it to ap_2.a, and Record.Builder later builds from
      // this same instance.
      MapConfig.Record mapConfig_Record = new MapConfig.Record();
      DEFAULT_INSTANCE = mapConfig_Record;
      ap_2.a(MapConfig.Record.class, DEFAULT_INSTANCE);
    }

    private Record()
    {
    }
  }

}
