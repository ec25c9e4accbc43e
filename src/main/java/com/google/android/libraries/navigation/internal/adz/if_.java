/*
 * Defines a final value type with a public int and an ar_2 reference, with a shared default
 * instance passed to ap_2 in the static block. The method a dispatches numbered requests to small
 * actions: read or set a cached byte, return a constant array, create a new instance or a_2
 * object, return the default, or create the ct_2 parser once and reuse it afterwards.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class if_
    extends ap_2<if_, if_.a_2>
    implements cl_2 {

  /**
   * Null until case 6 first runs. Volatile so the parser is visible to threads that read it
   * without locking.
   */
  private static volatile ct_2<if_> d;

  public static final if_ a = new if_();

  public int b;

  public ar_2 c;

  /**
   * The starting value 2 cannot come from case 1, which stores only 0 or 1, so it means no state
   * has been recorded yet.
   */
  private byte e = 2;

  static {
    // Registers a, which must already be assigned. That is why this block follows the field.
    ap_2.a(if_.class, a);
  }

  private if_() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Numbering starts at 1. Request 3 becomes case 2 and returns the array-based result from
    // ap_2.a.
    switch (method - 1) {
      case 0:
        {
          // memoized initialization state
          return e;
        }
      case 1:
        {
          // Stores 1 when an argument is given and 0 when it is null. The next request 1 returns
          // that stored value.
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
          // Creates a separate object, so its fields start at their Java defaults and do not alias
          // those of a.
          return new if_();
        }
      case 4:
        {
          return new if_.a_2();
        }
      case 5:
        {
          return a;
        }
      case 6:
        {
          // Double-checked locking: the cheap volatile read handles the common case, and the
          // synchronized re-check handles the first concurrent callers.
          ct_2<if_> parser = d;
          if (parser == null) {
            synchronized (if_.class) {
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
      ap_2.b_2<if_, if_.a_2>
      implements cl_2 {
    a_2() {
      // Every a_2 starts from the default instance a.
      super(if_.a);
    }
  }
}
