/*
 * Defines NamedProtoMessage, a fieldless message nested in a holder with no members of its own.
 * Its dispatcher returns a fixed init state of 1, does nothing on the store request and passes an
 * empty array to the inherited a. Otherwise it supplies a fresh message, a NamedProtoBuilder
 * seeded with DEFAULT_INSTANCE, that default, or a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** Container class for protos */
public final class NamedProtoHolder {

  public static final class NamedProtoMessage
      extends ap_2<NamedProtoMessage, NamedProtoMessage.NamedProtoBuilder>
      implements cl_2 {

    public static final NamedProtoMessage DEFAULT_INSTANCE = new NamedProtoMessage();
    private static volatile ct_2<NamedProtoMessage> PARSER;

    static {
      ap_2.a(NamedProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int i, Object object) {
      ct_2<NamedProtoMessage> parser;
      // For example i = 4 reaches case 3 and returns a new, empty message; codes beyond 7 throw
      // UnsupportedOperationException.
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = {};
          return a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new NamedProtoMessage();
        case 4:
          return new NamedProtoBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          parser = PARSER;
          if (parser == null) {
            synchronized (NamedProtoMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return parser;
    }

    /**
     * Private, so outside code gets instances only through the dispatcher or DEFAULT_INSTANCE.
     */
    private NamedProtoMessage() {}

    public static final class NamedProtoBuilder
        extends ap_2.b_2<NamedProtoMessage, NamedProtoBuilder>
        implements cl_2 {

      NamedProtoBuilder() {
        super(NamedProtoMessage.DEFAULT_INSTANCE);
      }
    }
  }
}
