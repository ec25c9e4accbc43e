/*
 * Defines a message of an int and two strings. Its a method answers numbered requests with schema
 * arguments, new instances, builders, the shared default instance and a parser created once under
 * a class lock. DEFAULT_INSTANCE is built in its field initializer before the static block
 * registers it.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** Contains two Strings forming a pair */
public final class StringPair extends ap_2<StringPair, StringPair.Builder>
    implements cl_2 {
  private static volatile ct_2<StringPair> PARSER;

  public static final StringPair DEFAULT_INSTANCE = new StringPair();

  public int flags;

  /**
   * Both strings are non-null in each new instance, DEFAULT_INSTANCE included, because the field
   * initializers run as part of the constructor.
   */
  public String first = "";

  public String second = "";

  public static final class Builder
      extends ap_2.b_2<StringPair, Builder>
      implements cl_2 {
    Builder() {
      super(StringPair.DEFAULT_INSTANCE);
    }
  }

  private StringPair() {}

  // Answers the runtime by request index: initialization state, schema, new objects, default
  // instance and parser.
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    switch (methodToInvoke - 1) {
      case 0:
        // Always 1, since no initialization byte is kept; case 1 accordingly ignores obj.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Three entries, as many as the fields flags, first and second.
        return a(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", "", ""});
      case 3:
        return new StringPair();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<StringPair> parser = PARSER;
        if (parser == null) {
          synchronized (StringPair.class) {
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

  static {
    a(StringPair.class, DEFAULT_INSTANCE);
  }
}
