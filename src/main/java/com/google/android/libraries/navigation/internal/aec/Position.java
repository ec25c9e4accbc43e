/*
 * Defines a message type holding two long fields, five double fields and an int bitField0_, all
 * public and zero on a new instance. Its dispatch method a uses the same operation numbering as
 * the other message types here and builds its parser lazily.
 */
package com.google.android.libraries.navigation.internal.aec;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Position extends ap_2<Position, Position.Builder> implements cl_2 {
  private static volatile ct_2<Position> PARSER;
  public static final Position DEFAULT_INSTANCE = new Position();
  public int bitField0_;
  public long time_;
  public long sequence_;
  public double latitude_;
  public double longitude_;
  public double altitude_;
  public double speed_;
  public double bearing_;

  static {
    // Must stay after the DEFAULT_INSTANCE field. Static initializers run top to bottom, so an
    // earlier placement would hand ap_2.a a null default.
    ap_2.a(Position.class, DEFAULT_INSTANCE);
  }

  // Message runtime hooks, selected by operation index.
  @Override
  protected final Object a(int operation, Object argument) {
    switch (operation - 1) {
      case 0: return Byte.valueOf((byte) 1);
      case 1: return null;
      case 2: {
        // Eight entries, the same count as the instance fields declared above.
        Object[] objects = new Object[] {"", "", "", "", "", "", "", ""};
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3: return new Position();
      case 4: return new Builder();
      case 5: return DEFAULT_INSTANCE;
      case 6: {
        ct_2 parser = PARSER;
        if (parser == null) {
          synchronized (Position.class) {
            parser = PARSER;
            if (parser == null) {
              // Built from DEFAULT_INSTANCE and stored in the volatile field only after
              // construction, so other threads see either null or a finished parser.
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

  private Position() {}

  public static final class Builder extends ap_2.b_2<Position, Builder> implements cl_2 {
    Builder() {
      super(Position.DEFAULT_INSTANCE);
    }
  }
}
