/*
 * Defines value types whose fields are mostly maps. The outer bu_2 holds one nested a_2 and one
 * Integer-to-Integer map. a_2 holds six maps, four keyed by Integer and two by Long. Each map
 * field starts at the shared ce_2.a object. Each map also has a small holder class whose cc_2,
 * built from en_2 key and value kinds with zero defaults, goes into the array that case 2 of
 * a(int, Object) hands to ap_2.a. Both types keep a static default a, a private constructor and a
 * ct_2 created lazily.
 */
package com.google.android.libraries.navigation.internal.abd;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class bu_2
    extends ap_2<bu_2, bu_2.b_2>
    implements cl_2 {

  private static volatile ct_2<bu_2> e;
  public static final bu_2 a = new bu_2();
  public int b;
  public bu_2.a_2 c;
  /**
   * Starts as ce_2.a through an unchecked cast, so every new bu_2 shares that same object until
   * the field is replaced.
   */
  public ce_2<java.lang.Integer, java.lang.Integer> d = (ce_2<java.lang.Integer, java.lang.Integer>) ce_2.a;

  static {
    ap_2.a(bu_2.class, a);
  }

  private bu_2() {
  }

  public static final class a_2
        extends ap_2<bu_2.a_2, bu_2.a_2.b_2>
        implements cl_2 {

    private static volatile ct_2<bu_2.a_2> i;
    public static final bu_2.a_2 a = new bu_2.a_2();
    public int b;
    public ce_2<java.lang.Integer, java.lang.Integer> c;
    public ce_2<java.lang.Integer, java.lang.Integer> d;
    public ce_2<java.lang.Integer, java.lang.Integer> e;
    public ce_2<java.lang.Long, java.lang.Integer> f_2;
    public ce_2<java.lang.Long, java.lang.Integer> g;
    public ce_2<java.lang.Integer, java.lang.Integer> h;

    static {
      ap_2.a(bu_2.a_2.class, a);
    }

    /**
     * Assigns the same ce_2.a to all six maps through one raw-typed local, so no separate cast is
     * needed per field, including the two Long-keyed ones.
     */
    private a_2() {
      ce_2 emptyMap = ce_2.a;
      c = emptyMap;
      d = emptyMap;
      e = emptyMap;
      f_2 = emptyMap;
      g = emptyMap;
      h = emptyMap;
    }

    public static final class b_2 extends
          ap_2.b_2<bu_2.a_2, bu_2.a_2.b_2> implements
          cl_2 {
      b_2() {
        super(bu_2.a_2.a);
      }
    }

    /**
     * Each holder's cc_2 is built only when its holder class is first touched. Only case 2 below
     * refers to these holders, so creating or reading an a_2 does not build them.
     */
    private static final class a_3 {
      public static final cc_2<java.lang.Integer, java.lang.Integer> a;

      static {
        en_2 type = en_2.INT32;
        java.lang.Integer zero = 0;
        // Key and value are both INT32, with 0 as the default key and the default value. a_3, c_2
        // and e_2 are built identically and come first in case 2's array, in the same order as
        // fields c, d and e.
        a = cc_2.a(type, zero, type, zero);
      }
    }

    private static final class c_2 {
      public static final cc_2<java.lang.Integer, java.lang.Integer> a;

      static {
        en_2 type = en_2.INT32;
        java.lang.Integer zero = 0;
        a = cc_2.a(type, zero, type, zero);
      }
    }

    private static final class e_2 {
      public static final cc_2<java.lang.Integer, java.lang.Integer> a;

      static {
        en_2 type = en_2.INT32;
        java.lang.Integer zero = 0;
        a = cc_2.a(type, zero, type, zero);
      }
    }

    private static final class d_2 {
      /**
       * INT64 keys with a Long 0 default and UINT32 values with an Integer 0 default. d_2 and f
       * share this shape and come fourth and fifth in case 2, in line with the two Long-keyed
       * fields f_2 and g.
       */
      public static final cc_2<java.lang.Long, java.lang.Integer> a =
              cc_2.a(
                      en_2.INT64, java.lang.Long.valueOf(0L),
                      en_2.UINT32, java.lang.Integer.valueOf(0));
    }

    private static final class f {
      public static final cc_2<java.lang.Long, java.lang.Integer> a =
              cc_2.a(
                      en_2.INT64, java.lang.Long.valueOf(0L),
                      en_2.UINT32, java.lang.Integer.valueOf(0));
    }

    private static final class g_2 {
      public static final cc_2<java.lang.Integer, java.lang.Integer> a;

      static {
        en_2 type = en_2.INT32;
        java.lang.Integer zero = 0;
        // Differs from a_3 only in the value kind: the keys are INT32 but the values are UINT32,
        // for the last map, h.
        a = cc_2.a(type, zero, en_2.UINT32, zero);
      }
    }

    @Override
    protected final java.lang.Object a(
        int what, java.lang.Object arg1) {
      switch (what - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          // Each cc_2 follows a string entry, in the order the six map fields are declared. The
          // array is rebuilt on every what = 3 call, but the holder constants it reads are built
          // only once.
          Object[] objects = new java.lang.Object[]{
                  "",
                  "", bu_2.a_2.a_3.a,
                  "", bu_2.a_2.c_2.a,
                  "", bu_2.a_2.e_2.a,
                  "", bu_2.a_2.d_2.a,
                  "", bu_2.a_2.f.a,
                  "", bu_2.a_2.g_2.a,
          };
          return ap_2.a(
              a, "", objects);
        }
        case 3: {
          return new bu_2.a_2();
        }
        case 4: {
          return new bu_2.a_2.b_2();
        }
        case 5:
          return a;
        case 6: {
          // Same double-checked creation as the outer type, with the result stored in i.
          ct_2 tmp = bu_2.a_2.i;
          if (tmp == null) {
            synchronized (bu_2.a_2.class) {
              tmp = bu_2.a_2.i;
              if (tmp == null) {
                tmp =
                    new ap_2.a_2<>(
                        a);
                bu_2.a_2.i = tmp;
              }
            }
          }
          return tmp;
        }
        default:
          throw new java.lang.UnsupportedOperationException();
      }
    }
  }

  public static final class b_2 extends
        ap_2.b_2<bu_2, bu_2.b_2> implements
        cl_2 {
    b_2() {
      super(bu_2.a);
    }
  }

  /**
   * Holder for the outer map d, built like a_3, with INT32 keys and values and 0 defaults.
   */
  private static final class c_2 {
    public static final cc_2<java.lang.Integer, java.lang.Integer> a;

    static {
      en_2 type = en_2.INT32;
      java.lang.Integer zero = 0;
      a = cc_2.a(type, zero, type, zero);
    }
  }

  @Override
  protected final java.lang.Object a(
      int what, java.lang.Object arg1) {
    // As in a_2: what = 3 builds the array, what = 5 returns a new builder b_2 and what = 6
    // returns the default a.
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // Only one cc_2 appears here, for d. No holder or class literal appears for the nested
        // field c.
        Object[] objects = new java.lang.Object[]{
            "",
            "",
            "", bu_2.c_2.a,
        };
        return ap_2.a(
            a, "", objects);
      }
      case 3: {
        return new bu_2();
      }
      case 4: {
        return new bu_2.b_2();
      }
      case 5:
        return a;
      case 6: {
        ct_2 tmp = bu_2.e;
        if (tmp == null) {
          synchronized (bu_2.class) {
            tmp = bu_2.e;
            if (tmp == null) {
              tmp =
                  new ap_2.a_2<>(
                      a);
              bu_2.e = tmp;
            }
          }
        }
        return tmp;
      }
      default:
        throw new java.lang.UnsupportedOperationException();
    }
  }
}
