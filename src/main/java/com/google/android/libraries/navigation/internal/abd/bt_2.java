/*
 * Models a three-level tree of value types built on ap_2. c_2 holds a b_2 in c and a list of b_2
 * in d. Each b_2 holds a String and a list of a_2, and a_2 is a leaf with two ints and three
 * strings. Each type keeps one static default instance a, hides its constructor and answers
 * numbered requests through a(int, Object). To append a child, a builder first builds it with m(),
 * then makes the parent's list changeable through the parent's a(), and only then adds it.
 */
package com.google.android.libraries.navigation.internal.abd;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class bt_2 {

  /**
   * New c_2 objects are created only inside this class, as the default a and in case 3 of a(int,
   * Object), because the constructor is private.
   */
  public static final class c_2 extends ap_2<bt_2.c_2, bt_2.c_2.a_2> implements cl_2 {
    private static volatile ct_2<bt_2.c_2> e;
    public static final bt_2.c_2 a = new bt_2.c_2();
    public int b;
    public bt_2.b_2 c;
    /**
     * Every new instance starts out pointing at the same shared cx_2.a object, cast to this
     * element type. For that reason adds go through a(), which swaps in the result of ap_2.a
     * whenever c() reports false.
     */
    public bk_2<bt_2.b_2> d = (bk_2<bt_2.b_2>) (bk_2) cx_2.a;

    static {
      // Runs once when the class initializes. Because a is declared above, it is already built
      // when it is handed to ap_2.a.
      ap_2.a(bt_2.c_2.class, a);
    }

    private c_2() {
    }

    public static final class a_2 extends ap_2.b_2<bt_2.c_2, bt_2.c_2.a_2> implements cl_2 {
      a_2() {
        super(bt_2.c_2.a);
      }

      /**
       * Appends one built b_2 to the instance's d list and returns this builder so that calls can
       * be chained. If value.m() returns null, getClass() throws a NullPointerException before the
       * list is touched.
       */
      public final bt_2.c_2.a_2 a(bt_2.b_2.a_2 value) {
        // This check, and the o() call it may make, come before b is cast and read, so the
        // instance used below is whatever b holds after o().
        if (!b.y()) {
          o();
        }

        bt_2.c_2 instance = (bt_2.c_2) b;
        bt_2.b_2 builtValue = (bt_2.b_2) value.m();
        builtValue.getClass();
        // Must come before add: while d still fails c(), it is replaced by the copy from ap_2.a,
        // and the add then lands in that copy.
        instance.a();
        instance.d.add(builtValue);
        return this;
      }
    }

    @Override
    protected final Object a(int what, Object arg) {
      // Request codes are one-based. what = 1 reaches case 0 and returns the byte 1, and what = 7
      // reaches case 6 and returns the shared parser. 0, or anything above 7, throws
      // UnsupportedOperationException.
      switch (what - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          // Passes the class literal b_2 along with the strings. The array is rebuilt on every
          // call with what = 3.
          Object[] objects = { "", "", "", bt_2.b_2.class };
          return ap_2.a(a, "", objects);
        }
        case 3:
          return new bt_2.c_2();
        case 4:
          return new bt_2.c_2.a_2();
        case 5:
          return a;
        case 6: {
          // Creates the parser lazily with a double check. The volatile field is read once without
          // locking, read again under the class lock, and only then filled, so racing threads
          // share one ap_2.a_2 and later calls skip the lock.
          ct_2 parser = bt_2.c_2.e;
          if (parser == null) {
            synchronized (bt_2.c_2.class) {
              parser = bt_2.c_2.e;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                bt_2.c_2.e = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    // Replaces the list with a mutable copy if it is not mutable yet.
    final void a() {
      bk_2<bt_2.b_2> list = this.d;
      if (!list.c()) {
        this.d = ap_2.a(list);
      }
    }
  }

  /**
   * Middle level of the tree, laid out like c_2. A String c takes the place of the nested value
   * and starts empty, and d is a list of a_2 leaves.
   */
  public static final class b_2 extends ap_2<bt_2.b_2, bt_2.b_2.a_2> implements cl_2 {
    private static volatile ct_2<bt_2.b_2> e;
    public static final bt_2.b_2 a = new bt_2.b_2();
    public int b;
    public String c = "";
    public bk_2<bt_2.a_2> d = (bk_2<bt_2.a_2>) (bk_2) cx_2.a;

    static {
      ap_2.a(bt_2.b_2.class, a);
    }

    private b_2() {
    }

    public static final class a_2 extends ap_2.b_2<bt_2.b_2, bt_2.b_2.a_2> implements cl_2 {
      a_2() {
        super(bt_2.b_2.a);
      }

      /**
       * Same steps as c_2's builder, one level down: check b and maybe call o(), build the a_2
       * with m(), check for null, make d changeable through a(), add, then return this.
       */
      public final bt_2.b_2.a_2 a(bt_2.a_2.a_3 value) {
        if (!b.y()) {
          o();
        }

        bt_2.b_2 instance = (bt_2.b_2) b;
        bt_2.a_2 builtValue = (bt_2.a_2) value.m();
        builtValue.getClass();
        instance.a();
        instance.d.add(builtValue);
        return this;
      }
    }

    @Override
    protected final Object a(int what, Object arg) {
      // The cases mirror c_2. Only case 2's array differs: it names a_2 as the class it passes.
      switch (what - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          Object[] objects = { "", "", "", bt_2.a_2.class };
          return ap_2.a(a, "", objects);
        }
        case 3:
          return new bt_2.b_2();
        case 4:
          return new bt_2.b_2.a_2();
        case 5:
          return a;
        case 6: {
          ct_2 parser = bt_2.b_2.e;
          if (parser == null) {
            synchronized (bt_2.b_2.class) {
              parser = bt_2.b_2.e;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                bt_2.b_2.e = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    // Replaces the list with a mutable copy if it is not mutable yet.
    final void a() {
      bk_2<bt_2.a_2> list = this.d;
      if (!list.c()) {
        this.d = ap_2.a(list);
      }
    }
  }

  /**
   * Leaf type with no list. Its builder a_3 has no setters and only passes the default instance up
   * to ap_2.b_2.
   */
  public static final class a_2 extends ap_2<bt_2.a_2, bt_2.a_2.a_3> implements cl_2 {
    private static volatile ct_2<bt_2.a_2> g;
    public static final bt_2.a_2 a = new bt_2.a_2();
    public int b;
    /**
     * Both ints default to 0 and the three strings to the empty string, so every new instance
     * starts from these values.
     */
    public int f;
    public String c = "";
    public String d = "";
    public String e = "";

    static {
      ap_2.a(bt_2.a_2.class, a);
    }

    private a_2() {
    }

    public static final class a_3 extends ap_2.b_2<bt_2.a_2, bt_2.a_2.a_3> implements cl_2 {
      a_3() {
        super(bt_2.a_2.a);
      }
    }

    @Override
    protected final Object a(int what, Object arg) {
      switch (what - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          // Unlike its parents' arrays, this one holds no class literal, and this type declares no
          // list field.
          Object[] objects = { "", "", "", "", "" };
          return ap_2.a(a, "", objects);
        }
        case 3:
          return new bt_2.a_2();
        case 4:
          return new bt_2.a_2.a_3();
        case 5:
          return a;
        case 6: {
          // The parser is stored in g, because e is already used by a String field in this type.
          ct_2 parser = bt_2.a_2.g;
          if (parser == null) {
            synchronized (bt_2.a_2.class) {
              parser = bt_2.a_2.g;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                bt_2.a_2.g = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
  }
}
