/*
 * Defines a final value type with no instance fields, whose shared default instance is handed to
 * ap_2 when the class loads. Its method a answers numbered requests: it always reports state 1,
 * ignores attempts to record state, returns an empty array, creates new instances or an a_2
 * object, returns the default, and builds one ct_2 parser lazily under a class lock.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class id
    extends ap_2<id, id.a_2>
    implements cl_2 {

  /**
   * Lazily set in case 6. Volatile so that the lock-free first read sees a fully constructed
   * parser.
   */
  private static volatile ct_2<id> b;

  public static final id a = new id();

  static {
    // Placed after a is assigned, so that ap_2 receives the real instance and not null.
    ap_2.a(id.class, a);
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Shifts request numbers down by one: 1 to 7 map to cases 0 to 6, and other numbers throw.
    switch (method - 1) {
      case 0:
        {
          // no fields, so always initialized
          return (byte) 1;
        }
      case 1:
        {
          // There is no state to record, so the argument is ignored and nothing changes.
          return null;
        }
      case 2:
        {
          // An empty array, consistent with the class having no instance fields.
          Object[] objects = new Object[0];
          return ap_2.a(a, "", objects);
        }
      case 3:
        {
          // Each call creates a new object distinct from the default.
          return new id();
        }
      case 4:
        {
          return new id.a_2();
        }
      case 5:
        {
          return a;
        }
      case 6:
        {
          // Double-checked creation: the lock is taken only while b is still null, and the check
          // is repeated inside it.
          ct_2<id> parser = b;
          if (parser == null) {
            synchronized (id.class) {
              parser = b;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                b = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Private, so new instances come only from the static field a and from case 3.
   */
  private id() {
  }

  public static final class a_2 extends
      ap_2.b_2<id, id.a_2>
      implements cl_2 {
    a_2() {
      // Always built from the shared default a.
      super(id.a);
    }
  }
}
