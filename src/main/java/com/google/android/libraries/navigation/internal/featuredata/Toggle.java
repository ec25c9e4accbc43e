/*
 * Holds an int count and a boolean enabled, which start at 0 and false. The dispatch method a
 * returns a fixed byte for code 1, null for code 2 and the field description for code 3, and
 * otherwise a new instance, a Builder, DEFAULT_INSTANCE or the parser; FeatureDetails also lists
 * Toggle.class in its own field description.
 */
package com.google.android.libraries.navigation.internal.featuredata;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Toggle extends ap_2<Toggle, Toggle.Builder>
    implements cl_2 {
  public int count;
  public boolean enabled;

  @Override
  protected final Object a(int b, Object c) {
    switch (b - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {
          "", ""
        };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Toggle();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Re-reading PARSER under the class lock means only the first caller to get the lock
        // builds the parser.
        ct_2<Toggle> parser = PARSER;
        if (parser == null) {
          synchronized (Toggle.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }


  /**
   * The constructor is private, so within this class only case 3 of a and the static block create
   * instances.
   */
  private Toggle() {}

  public static final class Builder
      extends ap_2.b_2<Toggle, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<Toggle> PARSER;
  public static final Toggle DEFAULT_INSTANCE;
  static {
    Toggle toggle = new Toggle();
    DEFAULT_INSTANCE = toggle;
    ap_2.a(Toggle.class, toggle);
  }
}
