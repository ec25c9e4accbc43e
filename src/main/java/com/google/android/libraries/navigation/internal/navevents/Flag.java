/*
 * Defines the Flag message, an int flags field and a boolean enabled field, with its Builder. Its
 * a(int, Object) dispatch maps codes 1 to 7 onto cases 0 to 6, its default instance is set up in
 * the static block at the end, and its parser is built once under a lock on Flag.class.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Flag extends ap_2<Flag, Flag.Builder> implements cl_2 {
  public int flags;
  public boolean enabled;

  private Flag() {}
  public static final Flag defaultInstance;
  private static volatile ct_2<Flag> parser;

  // Message runtime dispatch: init flag, field info, new instance, builder, default instance, parser.
  @Override
  protected final Object a(int i, Object obj) {
    // For example, a(6, null) reaches case 5 and returns defaultInstance.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
      {
        // Two entries, matching the two fields flags and enabled.
        Object[] objArr = {"", ""};
        return a(defaultInstance, "", objArr);
      }
      case 3:
        return new Flag();
      case 4:
        return new Flag.Builder();
      case 5:
        return defaultInstance;
      case 6:
        ct_2<Flag> parser = Flag.parser;
        if (parser == null) {
          synchronized (Flag.class) {
            parser = Flag.parser;
            if (parser == null) {
              parser = new ap_2.a_2<>(defaultInstance);
              Flag.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  public static final class Builder extends ap_2.b_2<Flag, Builder> implements cl_2 {
    Builder() {
      super(Flag.defaultInstance);
    }
  }

  static {
    Flag flag = new Flag();

    a(Flag.class, flag);
    defaultInstance = flag;
  }
}
