/*
 * Defines a field-less settings message whose method a dispatches on a method number. Unlike its
 * siblings, it keeps a per-instance state flag that case 2 writes and case 1 reads back. The other
 * cases return a description with an empty info array, a new instance, a Builder seeded with
 * DEFAULT_INSTANCE, or a parser built once under the class lock.
 */
package com.google.android.libraries.navigation.internal.adsettings;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class AdSettings extends
    ap_2<AdSettings, AdSettings.Builder> implements
    cl_2 {
  private AdSettings() {
  }
  /**
   * Starts at 2, a value case 2 never produces. Case 2 stores 0 for a null argument and 1
   * otherwise, and case 1 returns whatever is stored.
   */
  private byte memoizedIsInitialized = 2;
  @Override
  protected final Object a(
      int method, Object arg0) {
    // 1 initialized flag, 2 set flag, 3 message info, 4 new instance, 5 builder,
    // 6 default instance, 7 parser.
    switch (method) {
      case 1: {
        return memoizedIsInitialized;
      }
      case 2: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      case 3: {
        // An empty info array, because this message declares no fields.
        return a(DEFAULT_INSTANCE, "", new Object[0]);
      }
      case 4: {
        return new AdSettings();
      }
      case 5: {
        return new Builder();
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      case 7: {
        ct_2<AdSettings> parser = PARSER;
        if (parser == null) {
          synchronized (AdSettings.class) {
            if ((parser = PARSER) == null) {
              // The check under the lock keeps two first callers from each installing a parser.
              PARSER = parser =
                  new ap_2.a_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final class Builder extends
      ap_2.b_2<AdSettings, Builder> implements
      cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile ct_2<AdSettings> PARSER;

  public static final AdSettings DEFAULT_INSTANCE;
  static {
    AdSettings defaultInstance = new AdSettings();
    ap_2.a(
        AdSettings.class, defaultInstance);

    DEFAULT_INSTANCE = (AdSettings) defaultInstance;
  }
}
