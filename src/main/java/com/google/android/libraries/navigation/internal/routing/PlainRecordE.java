/*
 * A record type with no fields whose a(int, Object) answers the same seven numbered requests as
 * the indexed records. It always reports 1 as its memoized state, drops store requests, and
 * describes itself with an empty array. DEFAULT_INSTANCE and PARSER are declared last, yet the
 * static block assigns them when the class loads.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class PlainRecordE extends ap_2<PlainRecordE, PlainRecordE.Builder> implements cl_2 {
  
  
  
  @Override
  protected final Object a(int method, Object arg) {
    // Generated-message operations, numbered from 1.
    switch (method - 1) {
      case 0: // memoized initialization state
        // This is a fixed value, so the store request below can drop its argument and nothing
        // reported here changes.
        return (byte) 1;
      case 1: // store memoized initialization state
        return null;
      case 2: // message info
        final Object[] objects = new Object[] {
        };
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      case 3: // new instance
        return new PlainRecordE();
      case 4: // new builder
        return new Builder();
      case 5: // default instance
        return DEFAULT_INSTANCE;
      case 6: // lazily created parser
        ct_2<PlainRecordE> parser = PARSER;
        if (parser == null) {
          synchronized (PlainRecordE.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<PlainRecordE>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }
  
  public static final class Builder extends ap_2.b_2<PlainRecordE, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  
  private PlainRecordE() {}
  
  static {
    DEFAULT_INSTANCE = new PlainRecordE();
    // The class name is required on this read because the static fields are declared later; Java
    // refuses a simple-name read there, though the simple-name assignment just above compiles.
    ap_2.a(PlainRecordE.class, PlainRecordE.DEFAULT_INSTANCE);
  }
  
  public static final PlainRecordE DEFAULT_INSTANCE;
  private static volatile ct_2<PlainRecordE> PARSER;
}
