/*
 * Defines a message type holding five int fields, all zero in the default instance. That instance
 * is created and registered with ap_2 when the class initializes, and builder a_2 starts from it.
 * a(int, Object) returns new instances, builders, the default, a single lazily created parser or a
 * table built from the default.
 */
package com.google.android.libraries.navigation.internal.abe;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class be_2
    extends com.google.android.libraries.navigation.internal.agt.ap_2<be_2, be_2.a_2>
    implements cl_2 {
  private be_2() {}

  public static final be_2 a;
  static {
    be_2 defaultInstance = new be_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.agt.ap_2.a(
      be_2.class, defaultInstance);
  }

  public static final class a_2 extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<
        be_2, be_2.a_2>
      implements
      cl_2 {
    a_2() {
      super(be_2.a);
    }
  }

  // Generated-message operations, selected by index.
  @java.lang.Override
  protected final java.lang.Object a(
      int method,
      java.lang.Object arg) {
    // Only selectors 1 to 7 are handled; selector 3, for example, reaches case 2 and gets the
    // table, while selector 8 throws.
    switch (method - 1) {
      case 3: {
        return new be_2();
      }
      case 4: {
        return new be_2.a_2();
      }
      case 5: {
        return a;
      }
      case 6: {
        // A copy of the volatile g is checked twice, outside and inside the class lock, so at most
        // one parser is stored.
        ct_2 parser = g;
        if (parser == null) {
          synchronized (be_2.class) {
            parser = g;
            if (parser == null) {
              g =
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
              "",
              "",
              "",
            });
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile ct_2<be_2> g;

  public int b;
  public int c;
  public int d;
  public int e;
  public int f;
}
