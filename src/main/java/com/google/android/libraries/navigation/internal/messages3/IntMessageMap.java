/*
 * A type on ap_2 holding two public fields: entries, typed ce_2 of Integer to NestedMessage, and
 * items, typed bk_2 of ItemMessage. Its method a dispatches by index to build instances and
 * builders, return DEFAULT_INSTANCE, or create the parser once. It can also assemble field info
 * that references ItemMessage.class and the entry defaults held in MapDefaults.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.en_2;

public final class IntMessageMap extends com.google.android.libraries.navigation.internal.agt.ap_2<
    IntMessageMap, IntMessageMap.Builder>
    implements com.google.android.libraries.navigation.internal.agt.cl_2 {

  private IntMessageMap() {
  }

  /**
   * Every new instance starts out referencing the same static ce_2.a, cast to the Integer and
   * NestedMessage type arguments.
   */
  public com.google.android.libraries.navigation.internal.agt.ce_2<Integer, NestedMessage> entries =
      (com.google.android.libraries.navigation.internal.agt.ce_2<Integer, NestedMessage>)
          com.google.android.libraries.navigation.internal.agt.ce_2.a;
  // RepeatedMessageField
  public com.google.android.libraries.navigation.internal.agt.bk_2<ItemMessage> items =
      (com.google.android.libraries.navigation.internal.agt.bk_2<ItemMessage>)
          (com.google.android.libraries.navigation.internal.agt.bk_2)
              com.google.android.libraries.navigation.internal.agt.cx_2.a;

  // Generated message dispatch: the index selects the requested operation.
  @Override
  protected final Object a(
      int methodIndex,
      Object om) {
    // Index 3 becomes case 2 and builds the field info; indices outside 1 to 7 throw
    // UnsupportedOperationException.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Reading MapDefaults.ENTRY_DEFAULT here is the only use of that holder in this class,
          // so it triggers the holder's initialization and the read of
          // NestedMessage.DEFAULT_INSTANCE.
          Object[] fieldInfo = new Object[]{
            "", ItemMessage.class, "",
            MapDefaults.ENTRY_DEFAULT
          };
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(
              DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        return new IntMessageMap();
      case 4:
        return new IntMessageMap.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          com.google.android.libraries.navigation.internal.agt.ct_2<IntMessageMap> parser = PARSER;
          if (parser == null) {
            synchronized (IntMessageMap.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<IntMessageMap>(DEFAULT_INSTANCE);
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

  public static final class Builder extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<IntMessageMap, Builder>
      implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final IntMessageMap DEFAULT_INSTANCE = new IntMessageMap();

  private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<IntMessageMap> PARSER;

  /**
   * Java initializes a nested class only on first use, so ENTRY_DEFAULT is not built by
   * IntMessageMap's own static initializers.
   */
  private static final class MapDefaults {
    /**
     * Pairs en_2.INT32 with the Integer default 0 and en_2.MESSAGE with
     * NestedMessage.DEFAULT_INSTANCE, matching the Integer and NestedMessage type arguments.
     */
    public static final com.google.android.libraries.navigation.internal.agt.cc_2<Integer, NestedMessage>
        ENTRY_DEFAULT = com.google.android.libraries.navigation.internal.agt.cc_2.a(
            en_2.INT32, Integer.valueOf(0),
            en_2.MESSAGE, com.google.android.libraries.navigation.internal.messages3.NestedMessage.DEFAULT_INSTANCE);
  }

  static {
    // Follows DEFAULT_INSTANCE so the instance passed here is already assigned.
    com.google.android.libraries.navigation.internal.agt.ap_2.a(IntMessageMap.class, DEFAULT_INSTANCE);
  }
}
