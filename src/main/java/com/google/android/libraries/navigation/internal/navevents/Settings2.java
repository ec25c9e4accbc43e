/*
 * Defines the Settings2 message: an int flags field and two booleans, enabled and visible, with
 * its Builder. Its a(int, Object) dispatch maps codes 1 to 7 onto cases 0 to 6 and throws for any
 * other code; the default instance comes from the static block at the end, and the parser is
 * created once through double-checked locking on Settings2.class.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Settings2 extends ap_2<Settings2, Settings2.Builder> implements cl_2 {
  public int flags;
  public boolean enabled;
  public boolean visible;

  private Settings2() {}
  public static final Settings2 defaultInstance;
  private static volatile ct_2<Settings2> parser;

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
        // Three entries, matching the three fields flags, enabled and visible.
        Object[] objArr = {"", "", ""};
        return a(defaultInstance, "", objArr);
      }
      case 3:
        return new Settings2();
      case 4:
        return new Settings2.Builder();
      case 5:
        return defaultInstance;
      case 6:
        ct_2<Settings2> parser = Settings2.parser;
        if (parser == null) {
          synchronized (Settings2.class) {
            parser = Settings2.parser;
            if (parser == null) {
              parser = new ap_2.a_2<>(defaultInstance);
              Settings2.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  public static final class Builder extends ap_2.b_2<Settings2, Builder> implements cl_2 {
    Builder() {
      super(Settings2.defaultInstance);
    }
  }

  static {
    // Passed to a(Settings2.class, ...) before it is stored in the final defaultInstance.
    Settings2 settings2 = new Settings2();

    a(Settings2.class, settings2);
    defaultInstance = settings2;
  }
}
