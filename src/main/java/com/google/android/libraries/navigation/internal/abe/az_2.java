/*
 * Defines a small message type with one int field and one boolean field. A static default instance
 * is registered with ap_2 at class initialization, and the builder a_2 starts from it. a(int,
 * Object) returns new instances, builders, the default, a lazily built shared parser or a table
 * built from the default.
 */
package com.google.android.libraries.navigation.internal.abe;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class az_2
    extends com.google.android.libraries.navigation.internal.agt.ap_2<az_2, az_2.a_2>
    implements cl_2 {
  private az_2() {}

  public static final az_2 a;
  static {
    az_2 defaultInstance = new az_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.agt.ap_2.a(
      az_2.class, defaultInstance);
  }

  public static final class a_2 extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<
        az_2, az_2.a_2>
      implements
      cl_2 {
    a_2() {
      super(az_2.a);
    }
  }

  // Generated-message operations, selected by index.
  @java.lang.Override
  protected final java.lang.Object a(
      int method,
      java.lang.Object arg) {
    // The selector minus one picks the case: 4 gives a new instance, 5 a builder, 6 the default, 7
    // the parser, 1 the byte 1, 2 null and 3 the table, and anything else throws.
    switch (method - 1) {
      case 3: {
        return new az_2();
      }
      case 4: {
        return new az_2.a_2();
      }
      case 5: {
        return a;
      }
      case 6: {
        ct_2 parser = d;
        if (parser == null) {
          synchronized (az_2.class) {
            parser = d;
            if (parser == null) {
              d =
                  parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
            }
          }
        }
        return parser;
      }
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        return com.google.android.libraries.navigation.internal.agt.ap_2.a(
            a,
            "",
            new java.lang.Object[] {
              "",
              "",
            });
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile ct_2<az_2> d;

  public int b;
  public boolean c;
}
