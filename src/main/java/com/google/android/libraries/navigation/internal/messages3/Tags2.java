/*
 * Wraps one String-to-String field named tags, together with a default instance, a lazily built
 * parser and a dispatch method a. The constructor fills tags with the shared ce_2.a object, and
 * the private StringMapHolder supplies key and value kinds with empty-string defaults. The
 * constructor is declared after the static block, but the static block still runs it when it
 * creates DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class Tags2 extends ap_2<Tags2, Tags2.Builder> implements cl_2 {
  @Override
  protected final Object a(
      int method,
      Object arg0) {
    switch (method - 1) {
      case 3: { // new mutable instance
        return new Tags2();
      }
      case 4: { // new builder
        return new Tags2.Builder();
      }
      case 2: { // message info
        final Object[] objects = new Object[] {
          "",
          StringMapHolder.DEFAULT_ENTRY,
        };
        final String info =
          "";
        return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // lazily created parser
        ct_2<Tags2> parser = PARSER;
        if (parser == null) {
          synchronized (Tags2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: { // memoized is-initialized
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  public static final class Builder extends
      ap_2.b_2<Tags2, Tags2.Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<Tags2> PARSER;
  public static final Tags2 DEFAULT_INSTANCE;
  /**
   * Public and non-final; after construction it holds ce_2.a until a caller replaces it.
   */
  public ce_2<String, String> tags;

  static {
    DEFAULT_INSTANCE = new Tags2();
    com.google.android.libraries.navigation.internal.agt.ap_2.a(Tags2.class, DEFAULT_INSTANCE);
  }
  private Tags2() {
    // The unchecked cast lets one shared object serve as the starting value for every instance.
    tags = (ce_2<String, String>) ce_2.a;
  }
  private static final class StringMapHolder {
    public static final cc_2<String, String> DEFAULT_ENTRY = cc_2.a(
      en_2.STRING, "", en_2.STRING, "");
  }
}
