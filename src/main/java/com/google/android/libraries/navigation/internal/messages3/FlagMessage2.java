/*
 * A type on ap_2 carrying two public fields, the boolean enabled and the int value, which start at
 * false and 0. Its method a builds instances and builders, returns DEFAULT_INSTANCE, and creates
 * the parser once.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class FlagMessage2 extends com.google.android.libraries.navigation.internal.agt.ap_2<
    FlagMessage2, FlagMessage2.Builder>
    implements com.google.android.libraries.navigation.internal.agt.cl_2 {

  private FlagMessage2() {
  }

  // BooleanField
  public boolean enabled;
  // IntField
  public int value;

  // Generated message dispatch: the index selects the requested operation.
  @Override
  protected final Object a(
      int methodIndex,
      Object om) {
    // Indices 1 to 7 map to cases 0 to 6. For example, index 3 reaches case 2 and builds the
    // two-entry field info, and index 0 throws.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Two entries, the same count as the declared instance fields; a fresh array is built on
          // each call.
          Object[] fieldInfo = new Object[]{
            "", "",
          };
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(
              DEFAULT_INSTANCE, "", fieldInfo);
        }
      case 3:
        return new FlagMessage2();
      case 4:
        return new FlagMessage2.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          com.google.android.libraries.navigation.internal.agt.ct_2<FlagMessage2> parser = PARSER;
          if (parser == null) {
            // The second check under the lock keeps two racing threads from each creating a
            // parser.
            synchronized (FlagMessage2.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<FlagMessage2>(DEFAULT_INSTANCE);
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
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<FlagMessage2, Builder>
      implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final FlagMessage2 DEFAULT_INSTANCE = new FlagMessage2();

  private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<FlagMessage2> PARSER;

  static {
    // Placed after DEFAULT_INSTANCE so that, under top-to-bottom static initialization, the
    // instance it passes is non-null.
    com.google.android.libraries.navigation.internal.agt.ap_2.a(FlagMessage2.class, DEFAULT_INSTANCE);
  }
}
