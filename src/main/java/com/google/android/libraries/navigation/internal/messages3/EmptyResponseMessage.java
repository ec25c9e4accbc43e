/*
 * A field-less type on ap_2. Its method a turns a request index into a new instance, a new
 * builder, the shared DEFAULT_INSTANCE, or the lazily made parser held in the volatile PARSER.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class EmptyResponseMessage extends com.google.android.libraries.navigation.internal.agt.ap_2<
    EmptyResponseMessage, EmptyResponseMessage.Builder>
    implements com.google.android.libraries.navigation.internal.agt.cl_2 {

  private EmptyResponseMessage() {
  }

  // Generated message dispatch: the index selects the requested operation.
  @Override
  protected final Object a(
      int methodIndex,
      Object om) {
    // For example, index 2 becomes case 1 and returns null, and index 7 becomes case 6 and returns
    // the parser. Index 8 is out of range and throws UnsupportedOperationException.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] fieldInfo = new Object[]{
          };
          // Hands the base type the shared default and the empty field array built just above.
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(
              DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        return new EmptyResponseMessage();
      case 4:
        return new EmptyResponseMessage.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          com.google.android.libraries.navigation.internal.agt.ct_2<EmptyResponseMessage> parser = PARSER;
          // Once PARSER is set, the lock is skipped entirely, so later calls cost one volatile
          // read.
          if (parser == null) {
            synchronized (EmptyResponseMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<EmptyResponseMessage>(DEFAULT_INSTANCE);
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
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<EmptyResponseMessage, Builder>
      implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    /**
     * Package-private; the new builder is seeded with the shared DEFAULT_INSTANCE.
     */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final EmptyResponseMessage DEFAULT_INSTANCE = new EmptyResponseMessage();

  private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<EmptyResponseMessage> PARSER;

  static {
    com.google.android.libraries.navigation.internal.agt.ap_2.a(EmptyResponseMessage.class, DEFAULT_INSTANCE);
  }
}
