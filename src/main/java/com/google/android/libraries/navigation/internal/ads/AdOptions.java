/*
 * Uses the same dispatch shape as the other field-less messages here: method a maps a method
 * number to a state flag, a description, a new instance, a builder, the default instance or a
 * lazily built parser. Each Builder is seeded with DEFAULT_INSTANCE, which the static block builds
 * and registers with ap_2 before the field is assigned.
 */
package com.google.android.libraries.navigation.internal.ads;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class AdOptions extends
    ap_2<AdOptions, AdOptions.Builder> implements
    cl_2 {
  private AdOptions() {
  }
  @Override
  protected final Object a(
      int method, Object arg0) {
    // 1 initialized flag, 2 set flag, 3 message info, 4 new instance, 5 builder,
    // 6 default instance, 7 parser.
    switch (method) {
      case 1: {
        // A constant 1; the value passed to case 2 is ignored, so this never changes.
        return (byte) 1;
      }
      case 2: {
        return null;
      }
      case 3: {
        Object[] objects = new Object[] {
        };
        return a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 4: {
        return new AdOptions();
      }
      case 5: {
        return new Builder();
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      case 7: {
        ct_2<AdOptions> parser = PARSER;
        if (parser == null) {
          synchronized (AdOptions.class) {
            // The second read of PARSER inside the lock stops two first callers from each building
            // a parser; volatile makes the stored parser visible to other threads.
            if ((parser = PARSER) == null) {
              PARSER = parser =
                  new ap_2.a_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    // Unrecognised method numbers fail instead of returning null.
    throw new UnsupportedOperationException();
  }

  public static final class Builder extends
      ap_2.b_2<AdOptions, Builder> implements
      cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile ct_2<AdOptions> PARSER;

  public static final AdOptions DEFAULT_INSTANCE;
  static {
    AdOptions defaultInstance = new AdOptions();
    ap_2.a(
        AdOptions.class, defaultInstance);

    DEFAULT_INSTANCE = (AdOptions) defaultInstance;
  }
}
