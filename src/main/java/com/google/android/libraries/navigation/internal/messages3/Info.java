/*
 * Defines a message type that declares no fields, with the same structure as the other field-less
 * types here. It has one default instance created at class initialization, a builder seeded from
 * it, and a dispatch method a keyed by operation number.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Info extends ap_2<Info, Info.Builder> implements cl_2 {
  private static volatile ct_2<Info> PARSER;
  public static final Info DEFAULT_INSTANCE = new Info();

  static {
    ap_2.a(Info.class, DEFAULT_INSTANCE);
  }

  // Message runtime hooks, selected by operation index.
  @Override
  protected final Object a(int operation, Object argument) {
    switch (operation - 1) {
      case 0: return Byte.valueOf((byte) 1);
      case 1: return null;
      case 2: {
        Object[] objects = new Object[0];
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      // Operation 4 returns a distinct object on each call, while operation 6 always returns the
      // same DEFAULT_INSTANCE.
      case 3: return new Info();
      case 4: return new Builder();
      case 5: return DEFAULT_INSTANCE;
      case 6: {
        ct_2 parser = PARSER;
        if (parser == null) {
          synchronized (Info.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      default: throw new UnsupportedOperationException();
    }
  }

  private Info() {}

  public static final class Builder extends ap_2.b_2<Info, Builder> implements cl_2 {
    Builder() {
      // The builder starts from the shared default rather than from a fresh Info.
      super(Info.DEFAULT_INSTANCE);
    }
  }
}
