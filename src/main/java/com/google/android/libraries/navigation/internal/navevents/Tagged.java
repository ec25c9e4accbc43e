/*
 * Defines the Tagged message: an int flags field, an int count and an ac_2 config reference, with
 * its Builder. Its a(int, Object) dispatch maps codes 1 to 7 onto cases 0 to 6 and throws for any
 * other code; the default instance comes from the static block at the end, and the parser is built
 * once under a lock on Tagged.class.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ac_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Tagged extends ap_2<Tagged, Tagged.Builder> implements cl_2 {
  public int flags;
  public int count;
  /**
   * Left null by the private constructor until it is set.
   */
  public ac_2 config;

  private Tagged() {}
  public static final Tagged defaultInstance;
  private static volatile ct_2<Tagged> parser;

  // Message runtime dispatch: init flag, field info, new instance, builder, default instance, parser.
  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
      {
        // Three entries, matching the three fields flags, count and config.
        Object[] objArr = {"", "", ""};
        return a(defaultInstance, "", objArr);
      }
      case 3:
        return new Tagged();
      case 4:
        return new Tagged.Builder();
      case 5:
        return defaultInstance;
      case 6:
        ct_2<Tagged> parser = Tagged.parser;
        if (parser == null) {
          synchronized (Tagged.class) {
            parser = Tagged.parser;
            if (parser == null) {
              parser = new ap_2.a_2<>(defaultInstance);
              Tagged.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  public static final class Builder extends ap_2.b_2<Tagged, Builder> implements cl_2 {
    Builder() {
      super(Tagged.defaultInstance);
    }
  }

  static {
    Tagged tagged = new Tagged();

    a(Tagged.class, tagged);
    defaultInstance = tagged;
  }
}
