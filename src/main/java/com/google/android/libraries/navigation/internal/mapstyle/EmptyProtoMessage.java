/*
 * Carries no fields. Its dispatcher answers every init check with 1, ignores the store request and
 * passes an empty array to the inherited a, while still supplying new instances, an
 * EmptyProtoBuilder, the shared default and a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyProtoMessage
      extends ap_2<EmptyProtoMessage, EmptyProtoMessage.EmptyProtoBuilder>
      implements cl_2 {

    public static final EmptyProtoMessage DEFAULT_INSTANCE = new EmptyProtoMessage();
    private static volatile ct_2<EmptyProtoMessage> PARSER;

    static {
      ap_2.a(EmptyProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int i, Object object) {
      ct_2<EmptyProtoMessage> parser;
      // Code i maps to case i - 1, so code 1 reads the constant 1 and code 7 yields the parser.
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = {};
          return a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new EmptyProtoMessage();
        case 4:
          return new EmptyProtoBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          parser = PARSER;
          // Checked again under the class lock, so two threads racing here keep one parser; the
          // volatile field makes the stored parser visible to later unlocked reads.
          if (parser == null) {
            synchronized (EmptyProtoMessage.class) {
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

    public static final class EmptyProtoBuilder
        extends ap_2.b_2<EmptyProtoMessage, EmptyProtoBuilder>
        implements cl_2 {

      EmptyProtoBuilder() {
        super(EmptyProtoMessage.DEFAULT_INSTANCE);
      }
    }

    private EmptyProtoMessage() {
    }

  }
