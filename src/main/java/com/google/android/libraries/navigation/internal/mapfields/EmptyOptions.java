/*
 * Defines EmptyMessage, a message class with no declared fields whose behavior comes wholly from
 * its one dispatch method a. Callers pick an operation by number from 1 to 7. Depending on the
 * number, they get back an initialized flag, a field description, a fresh instance or builder, the
 * shared default instance, or a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.mapfields;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** Holds a generated protocol buffer message. */
public final class EmptyOptions {
  public static final class EmptyMessage
      extends ap_2<EmptyMessage, EmptyMessage.Builder>
      implements cl_2 {
    public static final EmptyMessage DEFAULT_INSTANCE;

    static {
      EmptyMessage defaultInstance = new EmptyMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(EmptyMessage.class, defaultInstance);
    }

    private EmptyMessage() {}

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int op, Object arg) {
      // Op 1 maps to case 0 and op 7 to case 6; any other op throws UnsupportedOperationException.
      switch (op - 1) {
        case 0:
          // A constant 1, since no flag is cached, so op 2 in the next case has nothing to record.
          byte isInitialized = 1;
          return isInitialized;
        case 1:
          return null;
        case 2:
          // An empty array, in line with the message declaring no fields; it goes to ap_2.a with
          // the empty info string.
          Object[] objects = new Object[] {};
          java.lang.String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        case 3:
          return new EmptyMessage();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Only the first caller that still finds PARSER null under the class lock creates the
          // parser, and later calls return the same object from the volatile field.
          ct_2<EmptyMessage> parser = PARSER;
          if (parser == null) {
            synchronized (EmptyMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
        extends ap_2.b_2<EmptyMessage, EmptyMessage.Builder>
        implements cl_2 {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    private static volatile ct_2<EmptyMessage> PARSER;  
  }
}
