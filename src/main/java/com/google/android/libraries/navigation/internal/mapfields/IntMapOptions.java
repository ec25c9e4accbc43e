/*
 * Defines IntMapMessage, whose declared field values maps String keys to Integer values that the
 * map entry types as en_2.ENUM. The dispatch method a serves numbered operations. Its
 * field-description case passes the entry template from MapDefaults together with the verifier
 * from Passability. The template's value default is the number of PASSABILITY_UNSPECIFIED. The
 * static block builds DEFAULT_INSTANCE first, and every Builder starts from it.
 */
package com.google.android.libraries.navigation.internal.mapfields;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import com.google.android.libraries.navigation.internal.passability.Passability;

/** Holds a generated protocol buffer message. */
public final class IntMapOptions {
  public static final class IntMapMessage
      extends ap_2<IntMapMessage, IntMapMessage.Builder>
      implements cl_2 {
    public static final IntMapMessage DEFAULT_INSTANCE;

    static {
      IntMapMessage defaultInstance = new IntMapMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(IntMapMessage.class, defaultInstance);
    }

    private IntMapMessage() {}

    public ce_2<String, Integer> values;
  
    {
      // Each instance, DEFAULT_INSTANCE included, begins with values set to the shared ce_2.a,
      // cast unchecked to a String-to-Integer map.
      values = (ce_2<String, Integer>) ce_2.a;
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int op, Object arg) {
      // Ops 1 to 7 map to cases 0 to 6; for example, op 7 becomes case 6 and returns the parser,
      // and any other op throws.
      switch (op - 1) {
        case 0:
          byte isInitialized = 1;
          return isInitialized;
        case 1:
          return null;
        case 2:
          // Unlike the Double and nested maps, a third entry carries Passability.getVerifier()
          // after the entry template.
          Object[] objects =
              new Object[] {
                "",
                MapDefaults.DEFAULT_ENTRY,
                Passability.getVerifier(),
              };
          java.lang.String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        case 3:
          return new IntMapMessage();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
        {
          ct_2<IntMapMessage> parser = PARSER;
          if (parser == null) {
            synchronized (IntMapMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
        extends ap_2.b_2<IntMapMessage, IntMapMessage.Builder>
        implements cl_2 {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    private static final class MapDefaults {
      public static final cc_2<java.lang.String, Integer> DEFAULT_ENTRY;

      static {
        // The value default is boxed from PASSABILITY_UNSPECIFIED.number rather than written as a
        // literal, so it tracks that constant; it is created lazily the first time case 2 reads
        // DEFAULT_ENTRY.
        DEFAULT_ENTRY =
            cc_2.a(
                en_2.STRING,
                "",
                en_2.ENUM,
                Integer.valueOf(Passability.PASSABILITY_UNSPECIFIED.number));
      }
    }
  
    private static volatile ct_2<IntMapMessage> PARSER;   
  }
}
