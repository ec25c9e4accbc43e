/*
 * Wraps one message class, DoubleMapMessage, whose one declared field, values, maps String keys to
 * Double values. Its single dispatch method a answers each numbered operation request. It can
 * report initialization, build new instances and builders, return the shared DEFAULT_INSTANCE,
 * supply a field-description array built from the nested MapDefaults entry, or lazily create one
 * parser. The static block creates DEFAULT_INSTANCE before any Builder is made, and every Builder
 * passes that instance to its superclass.
 */
package com.google.android.libraries.navigation.internal.mapfields;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

/** Holds a generated protocol buffer message. */
public final class DoubleMapOptions {
  public static final class DoubleMapMessage
      extends ap_2<DoubleMapMessage, DoubleMapMessage.Builder>
      implements cl_2 {
    public static final DoubleMapMessage DEFAULT_INSTANCE;

    static {
      // The constructor runs the instance initializer, so the default instance also starts with
      // values set to ce_2.a before the class and instance go to ap_2.a.
      DoubleMapMessage defaultInstance = new DoubleMapMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(DoubleMapMessage.class, defaultInstance);
    }

    private DoubleMapMessage() {}

    public ce_2<String, Double> values;
  
    {
      // Every new instance starts out pointing at the one static ce_2.a object, cast unchecked to
      // a String-to-Double map.
      values = (ce_2<String, Double>) ce_2.a;
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int op, Object arg) {
      // Operation numbers start at 1, so subtracting 1 maps op 1 to case 0 and op 7 to case 6,
      // while op 0 or anything above 7 reaches default and throws; for example, op 3 becomes case
      // 2 and returns the field description.
      switch (op - 1) {
        case 0:
          // Reports 1 whatever the contents are, and case 1 stores nothing for op 2.
          byte isInitialized = 1;
          return isInitialized;
        case 1:
          return null;
        case 2:
          Object[] objects =
              new Object[] {
                "",
                MapDefaults.DEFAULT_ENTRY,
              };
          java.lang.String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        case 3:
          return new DoubleMapMessage();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // The volatile PARSER is read once without the lock and checked again inside it, so two
          // threads that both pass the first null check still store only one parser.
          ct_2<DoubleMapMessage> parser = PARSER;
          if (parser == null) {
            synchronized (DoubleMapMessage.class) {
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
        extends ap_2.b_2<DoubleMapMessage, DoubleMapMessage.Builder>
        implements cl_2 {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    private static final class MapDefaults {
      public static final cc_2<java.lang.String, Double> DEFAULT_ENTRY;

      static {
        // Created when MapDefaults is first used, which is when case 2 reads DEFAULT_ENTRY, not
        // when DoubleMapMessage loads; the key default is the empty string and the value default
        // is 0.0.
        DEFAULT_ENTRY = cc_2.a(en_2.STRING, "", en_2.DOUBLE, 0.0d);
      }
    }
    private static volatile ct_2<DoubleMapMessage> PARSER; 
  }
}
