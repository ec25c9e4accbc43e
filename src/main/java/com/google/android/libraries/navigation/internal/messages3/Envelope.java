/*
 * Defines a message type whose single nested field payload_ is a Payload, alongside an int
 * bitField0_. A shared default is created and handed to ap_2.a when the class initializes. The
 * dispatch method a answers each operation number with a constant, a new instance or builder, the
 * default, or a parser built on first use.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Envelope extends ap_2<Envelope, Envelope.Builder> implements cl_2 {
  private static volatile ct_2<Envelope> PARSER;
  public static final Envelope DEFAULT_INSTANCE = new Envelope();
  public int bitField0_;
  /**
   * Null on every new instance, DEFAULT_INSTANCE included, until assigned.
   */
  public Payload payload_;

  static {
    ap_2.a(Envelope.class, DEFAULT_INSTANCE);
  }

  // Message runtime hooks, selected by operation index.
  @Override
  protected final Object a(int operation, Object argument) {
    switch (operation - 1) {
      case 0: return Byte.valueOf((byte) 1);
      case 1: return null;
      case 2: {
        Object[] objects = new Object[] {"", ""};
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3: return new Envelope();
      case 4: return new Builder();
      case 5: return DEFAULT_INSTANCE;
      case 6: {
        ct_2 parser = PARSER;
        if (parser == null) {
          synchronized (Envelope.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      // Reached by any operation below 1 or above 7, since the switch subtracts 1 before matching
      // cases 0 to 6.
      default: throw new UnsupportedOperationException();
    }
  }

  private Envelope() {}

  public static final class Builder extends ap_2.b_2<Envelope, Builder> implements cl_2 {
    Builder() {
      super(Envelope.DEFAULT_INSTANCE);
    }
  }
}
