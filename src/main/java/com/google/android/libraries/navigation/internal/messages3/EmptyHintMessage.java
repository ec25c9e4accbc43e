/*
 * A field-less type on ap_2 whose method a answers seven numbered requests. These range from
 * building fresh instances and builders to handing out DEFAULT_INSTANCE and a parser that is
 * created once and cached.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class EmptyHintMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<
    EmptyHintMessage, EmptyHintMessage.Builder>
    implements com.google.android.libraries.navigation.internal.agt.cl_2 {

  private EmptyHintMessage() {
  }

  // Generated message dispatch: the index selects the requested operation.
  @Override
  protected final Object a(
      int methodIndex,
      Object om) {
    // The switch works on methodIndex minus one, so index 3 reaches case 2 and builds the field
    // info. Anything below 1 or above 7 throws.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] fieldInfo = new Object[]{
          };
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(
              DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        return new EmptyHintMessage();
      case 4:
        return new EmptyHintMessage.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          com.google.android.libraries.navigation.internal.agt.ct_2<EmptyHintMessage> parser = PARSER;
          if (parser == null) {
            // Class-level lock: if two threads both saw null, the second to enter finds PARSER
            // already set and skips creating another.
            synchronized (EmptyHintMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<EmptyHintMessage>(DEFAULT_INSTANCE);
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
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<EmptyHintMessage, Builder>
      implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    /**
     * Package-private, so code outside this package cannot call it directly; the builder starts
     * from DEFAULT_INSTANCE.
     */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final EmptyHintMessage DEFAULT_INSTANCE = new EmptyHintMessage();

  private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<EmptyHintMessage> PARSER;

  static {
    com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyHintMessage.class, DEFAULT_INSTANCE);
  }
}
