/*
 * Defines a message type with an int defaulting to 2592000, an integer-valued collection, a
 * repeated TripItemList collection and a bit field, plus a builder and a dispatch method. The
 * static block creates the shared converter, then the default instance, then passes the class and
 * that instance to ap_2.a. The Builder and several dispatch cases rely on DEFAULT_INSTANCE already
 * being set. The dispatch method picks its result from a numeric request code and creates one
 * parser per class on first request.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bc_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.styling.MapType2;

/**
 * A message named CacheSettings.
 */
public final class CacheSettings extends
    ap_2<CacheSettings, CacheSettings.Builder>
    implements cl_2
{
  public int maxAgeSeconds = 2592000;
  public ba_2 values = as_2.a;
  /**
   * The shared cx_2.a value is cast through raw bk_2 so it can be assigned with the TripItemList
   * element type; the cast is unchecked.
   */
  public bk_2<TripItemList> entries = (bk_2<TripItemList>) (bk_2) cx_2.a;
  public int bitField0;

  /**
   * Maps an Integer to a MapType2 through IntegerToUnitConverter, which substitutes
   * MapType2.UNKNOWN for numbers with no match.
   */
  public static final bc_2<Integer, MapType2> UNIT_CONVERTER;
  public static final CacheSettings DEFAULT_INSTANCE;
  private static volatile ct_2<CacheSettings> parser;

  static {
    UNIT_CONVERTER = new IntegerToUnitConverter();
    CacheSettings cacheSettings = new CacheSettings();
    DEFAULT_INSTANCE = cacheSettings;
    ap_2.a(CacheSettings.class, DEFAULT_INSTANCE);
  }

  private CacheSettings() { }

  public static final class Builder extends
      ap_2.b_2<CacheSettings, CacheSettings.Builder>
      implements cl_2
  {
    Builder()
    {
      super(CacheSettings.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int i, Object arg)
  {
    // Request codes are shifted down by one, so code 1 selects case 0 and code 7 selects the
    // parser case; any code outside 1 to 7 throws.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = new Object[6];
          objects[0] = "";
          objects[1] = "";
          objects[2] = "";
          objects[3] = TripItemList.class;
          objects[4] = "";
          objects[5] = MapType2.b();

          return ap_2.a(DEFAULT_INSTANCE,
              "", objects);
        }
      case 3:
        return new CacheSettings();
      case 4:
        return new  CacheSettings.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile field is read once into a local, and only while it is null does the
          // thread lock the class and re-read it, so racing first calls share one parser.
          ct_2 result = parser;
          if (result == null) {
            synchronized (CacheSettings.class)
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

}
