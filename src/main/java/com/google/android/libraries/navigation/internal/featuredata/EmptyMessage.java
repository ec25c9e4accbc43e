/*
 * Defines a message type with no fields. Its dispatch method a describes it with an empty object
 * array and otherwise answers the same codes as the other types here, returning a fixed byte,
 * null, a new instance, a new Builder, the shared DEFAULT_INSTANCE or a parser built once on
 * demand.
 */
package com.google.android.libraries.navigation.internal.featuredata;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyMessage extends ap_2<EmptyMessage, EmptyMessage.Builder>
    implements cl_2 {
  @Override
  protected final Object a(int b, Object c) {
    switch (b - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // There are no fields, so the array passed along with DEFAULT_INSTANCE has length zero.
        Object[] objects = new Object[0];
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new EmptyMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<EmptyMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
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
  private EmptyMessage() {}

  public static final class Builder extends ap_2.b_2<EmptyMessage, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<EmptyMessage> PARSER;
  public static final EmptyMessage DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned before it is registered. Builder's constructor reads it, which
    // means creating a Builder first forces this static block to finish.
    EmptyMessage emptyMessage = new EmptyMessage();
    DEFAULT_INSTANCE = emptyMessage;
    ap_2.a(EmptyMessage.class, emptyMessage);
  }
}
