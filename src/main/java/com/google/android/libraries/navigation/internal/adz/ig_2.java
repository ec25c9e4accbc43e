/*
 * Defines a final value type with one int and one ar_2 public field, tied to a shared default
 * instance that is registered with ap_2 at class load. The method a answers numbered requests from
 * the base class: it reads and stores a byte state, returns a fixed array, creates instances and
 * a_2 objects, returns the default, and lazily builds one ct_2 parser under the class lock.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ig_2
    extends ap_2<ig_2, ig_2.a_2>
    implements cl_2 {

  /**
   * Written once under the lock in case 6. Volatile so later unlocked reads see the finished
   * parser.
   */
  private static volatile ct_2<ig_2> d;

  public static final ig_2 a = new ig_2();

  public int b;

  public ar_2 c;

  /**
   * Starts at 2, a value case 1 never stores. Case 0 reports 2 until the first write.
   */
  private byte e = 2;

  static {
    // Comes after a is assigned. Static code runs in textual order, so moving it up would register
    // null.
    ap_2.a(ig_2.class, a);
  }

  private ig_2() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Converts request numbers 1 to 7 into cases 0 to 6. Any other number throws.
    switch (method - 1) {
      case 0:
        {
          // memoized initialization state
          return e;
        }
      case 1:
        {
          // A null argument stores 0 and anything else stores 1.
          e = (byte) (arg == null ? 0 : 1);
          return null;
        }
      case 2:
        {
          Object[] objects = new Object[]{"", ""};
          return ap_2.a(a, "", objects);
        }
      case 3:
        {
          // Gives the caller a new, independent object instead of the shared a.
          return new ig_2();
        }
      case 4:
        {
          return new ig_2.a_2();
        }
      case 5:
        {
          return a;
        }
      case 6:
        {
          // The parser is built only when d is still null after re-checking under the class lock,
          // so it is created at most once.
          ct_2<ig_2> parser = d;
          if (parser == null) {
            synchronized (ig_2.class) {
              parser = d;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                d = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends
      ap_2.b_2<ig_2, ig_2.a_2>
      implements cl_2 {
    a_2() {
      // Built from the shared default a.
      super(ig_2.a);
    }
  }
}
