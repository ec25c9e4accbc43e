/*
 * A type with no fields on top of ap_2. Its dispatch method a creates instances and builders,
 * returns the shared DEFAULT_INSTANCE, and builds PARSER once on first request before reusing it.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class EmptyConfigMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<
    EmptyConfigMessage, EmptyConfigMessage.Builder>
    implements com.google.android.libraries.navigation.internal.agt.cl_2 {

  private EmptyConfigMessage() {
  }

  // Generated message dispatch: the index selects the requested operation.
  @Override
  protected final Object a(
      int methodIndex,
      Object om) {
    // Valid indices run from 1 to 7 because one is subtracted first. Index 4 lands on case 3 and
    // allocates a new instance, while index 9 lands on default and throws.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Allocated anew on every call, and empty because the class declares no fields.
          Object[] fieldInfo = new Object[]{
          };
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(
              DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        return new EmptyConfigMessage();
      case 4:
        return new EmptyConfigMessage.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Copying the volatile field into a local costs a single volatile read once the parser
          // exists.
          com.google.android.libraries.navigation.internal.agt.ct_2<EmptyConfigMessage> parser = PARSER;
          if (parser == null) {
            synchronized (EmptyConfigMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<EmptyConfigMessage>(DEFAULT_INSTANCE);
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
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<EmptyConfigMessage, Builder>
      implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * Assigned during class initialization; the Builder constructor and cases 2, 5 and 6 all depend
   * on it being set.
   */
  public static final EmptyConfigMessage DEFAULT_INSTANCE = new EmptyConfigMessage();

  private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<EmptyConfigMessage> PARSER;

  static {
    com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyConfigMessage.class, DEFAULT_INSTANCE);
  }
}
