/*
 * Declares a family of nested message types. Each is a final subclass of ap_2 with a nested
 * builder (a_2, or a_3 for ah_2.a_2), a static default instance a that a static block passes to
 * ap_2.a, and a volatile parser cache. Every message answers the indexed method a(int, Object),
 * whose cases 0 to 6 return initialization state, a schema array built by ap_2.a, a new instance,
 * a new builder, the default instance or a lazily built parser. Messages with list fields expose
 * a() or b(), which swaps a list for ap_2.a(list) when list.c() is false, and builder methods call
 * these before writing. Each enum maps numbers to constants and returns null for unknown numbers,
 * and m_2 holds many of the other messages as fields.
 */
package com.google.android.libraries.navigation.internal.ajf;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bb_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.by_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

/**
 * Declares no fields or methods of its own; it only groups the nested types below, which refer to
 * each other by simple name.
 */
public final class ah_2 {

  /**
   * Message with no data fields, only the byte c that the dispatch method reads and writes; its
   * schema array is empty.
   */
  public static final class o_2 extends ap_2<o_2, o_2.a_2> implements cl_2 {
    /**
     * Parser cache, filled once by case 6. It is volatile so a thread that reads it non-null
     * outside the lock sees a fully built parser.
     */
    private static volatile ct_2<o_2> b;
    /**
     * Shared default instance, built at class initialization. Case 5 returns it, case 6 wraps it
     * in the parser, and the builder constructor passes it to its superclass.
     */
    public static final o_2 a = new o_2();
    /**
     * Starts at 2. Case 1 only ever stores 0 or 1, so a reader of case 0 that gets 2 knows case 1
     * has not run on this instance.
     */
    private byte c = 2;

    static {
      // Runs after the field a above is assigned because static initializers run in source order.
      // Moving this block above that declaration would pass null to ap_2.a.
      ap_2.a(o_2.class, a);
    }

    /**
     * Private, so instances come only from the static field a and from case 3 of the dispatch
     * method.
     */
    private o_2() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      // The byte that case 1 stores when it is given a non-null argument.
      int initializedValue = 1;
      // Shifts the index so methodToInvoke 1 to 7 selects cases 0 to 6. For example, 7 reaches the
      // parser case, while 0 or 8 fall to default and throw.
      switch (methodToInvoke - 1) {
        case 0:
          {
            // Returns 2 until case 1 has run, and 0 or 1 after that.
            return c;
          }
        case 1:
          {
            // Only nullness counts: a null argument stores 0, and any other object, even
            // Boolean.FALSE, stores 1.
            c = (byte) (argument == null ? 0 : initializedValue);
            return null;
          }
        case 2:
          {
            // Zero entries, matching a message that declares no data fields.
            Object[] objects = new Object[0];
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            // Builds a new instance on each call, distinct from the shared default a.
            return new o_2();
          }
        case 4:
          {
            // Each call returns a new builder, and its constructor hands it the default instance
            // a.
            return new o_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            // Reads the volatile field once into a local, so the common path after creation costs
            // one volatile read.
            ct_2 parserInstance = b;
            if (parserInstance == null) {
              // Two threads can both see null above. The lock plus the second read lets only the
              // first create a parser, and the second then finds it stored.
              synchronized (o_2.class) {
                parserInstance = b;
                if (parserInstance == null) {
                  // The parser is built around the default instance a, the same object case 5
                  // returns.
                  parserInstance = new ap_2.a_2<>(a);
                  b = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          // Reached for any index outside 1 to 7.
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Builder with no setters of its own. Its constructor only passes the default o_2 instance to
     * the superclass.
     */
    public static final class a_2 extends ap_2.b_2<o_2, o_2.a_2> implements cl_2 {
      a_2() {
        super(o_2.a);
      }
    }
  }

  /**
   * Message holding two bb_2 lists, three ba_2 lists and a bk_2 of strings. Its builder writes
   * only to list b, through the message's a() method.
   */
  public static final class e_2 extends ap_2<ah_2.e_2, ah_2.e_2.a_2> implements cl_2 {
    /**
     * Parser cache, filled once under the class lock in case 6.
     */
    private static volatile ct_2<ah_2.e_2> h;
    public static final ah_2.e_2 a = new ah_2.e_2();
    public bb_2 b;
    /**
     * The chained assignment makes b and c start as the same object, by_2.a. This field
     * initializer runs before the constructor body.
     */
    public bb_2 c = b = by_2.a;
    /**
     * These three are declared as ba_2, but the constructor gives them the as_2.a value.
     */
    public ba_2 d;
    public ba_2 e;
    public ba_2 f;
    public bk_2<String> g;

    static {
      ap_2.a(ah_2.e_2.class, a);
    }

    private e_2() {
      // A single local, so the fields d, e and f start as the same object.
      as_2 emptyList = as_2.a;
      d = emptyList;
      e = emptyList;
      f = emptyList;
      // Goes through the raw type bk_2 so that the one static value cx_2.a can be assigned to a
      // field typed bk_2<String>; the cast is unchecked.
      g = (bk_2<String>) (bk_2) cx_2.a;
    }

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            // Unlike o_2 and k_2, this message has no per-instance byte. Case 0 returns 1 for
            // every instance and case 1 stores nothing.
            return (byte) 1;
          }
        case 1:
          {
            // The argument is ignored because there is no state to record.
            return null;
          }
        case 2:
          {
            // Six entries, all strings, with no class or enum-verifier entry, unlike l_2 or h.
            Object[] objects = {"", "", "", "", "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new ah_2.e_2();
          }
        case 4:
          {
            return new ah_2.e_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = h;
            if (parserInstance == null) {
              synchronized (ah_2.e_2.class) {
                parserInstance = h;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  h = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Replaces b with ap_2.a(b) only when b.c() returns false; otherwise it leaves b as is. b
     * starts as the same by_2.a object as c, so this runs before each write through b.
     */
    final void a() {
      bb_2 list = b;
      if (!list.c()) {
        b = ap_2.a(list);
      }
    }

    public static final class a_2 extends ap_2.b_2<ah_2.e_2, ah_2.e_2.a_2> implements cl_2 {
      a_2() {
        super(ah_2.e_2.a);
      }

      /**
       * Appends the value to list b, never to c. The b.y() check and the o() call come before the
       * cast, so the message object is read from b after that step.
       */
      public final ah_2.e_2.a_2 a(long value) {
        if (!b.y()) {
          o();
        }
        ah_2.e_2 message = (ah_2.e_2) b;
        // Must come before the write: a() is what swaps list b away from the by_2.a object it
        // starts with, when b.c() is false.
        message.a();
        message.b.a(value);
        // Returns the same builder so calls can be chained.
        return this;
      }
    }
  }

  /**
   * Message with an int b, a long c and an int d. Its schema array carries the verifier returned
   * by b_2.b().
   */
  public static final class l_2 extends ap_2<l_2, l_2.a_2> implements cl_2 {
    private static volatile ct_2<l_2> e;
    public static final l_2 a = new l_2();
    public int b;
    public long c;
    public int d;

    static {
      ap_2.a(l_2.class, a);
    }

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
        case 2:
          {
            // The last entry is an object from b_2.b(), not a string, so the schema builder
            // receives the enum's number check alongside the strings.
            Object[] objects = {"", "", "", l_2.b_2.b()};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new l_2();
          }
        case 4:
          {
            return new l_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = e;
            if (parserInstance == null) {
              synchronized (l_2.class) {
                parserInstance = e;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  e = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private l_2() {}

    /**
     * Enum whose numbers do not follow declaration order:
     * SAMPLING_STRATEGY_FIXED_EVENT_PROBABILITY is 5 and
     * SAMPLING_STRATEGY_DYNAMIC_EVENT_PROBABILITY is 4. Lookups must therefore go through a(int),
     * not ordinal().
     */
    public enum b_2 implements aw_2 {
      UNKNOWN(0),
      SAMPLING_STRATEGY_FLOOR(1),
      SAMPLING_STRATEGY_ALWAYS_ON(2),
      SAMPLING_STRATEGY_PROCESS_LEVEL_PROBABILITY(3),
      SAMPLING_STRATEGY_FIXED_EVENT_PROBABILITY(5),
      SAMPLING_STRATEGY_DYNAMIC_EVENT_PROBABILITY(4);

      /**
       * The number set by the constructor; ordinal() differs from it for the last two constants.
       */
      public final int g;

      b_2(int number) {
        g = number;
      }

      @Override
      public final int a() {
        return g;
      }

      @Override
      public final String toString() {
        // Joins the class name, the identity hash in hex, the number and name(). Because of the
        // identity hash the text varies between runs, so code that needs the constant's name
        // should call name().
        return "" + l_2.b_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + g + " name=" + name() + "";
      }

      /**
       * Tests the numbers 0 to 5 in nested order. For example, a(4) returns
       * SAMPLING_STRATEGY_DYNAMIC_EVENT_PROBABILITY and a(5) returns
       * SAMPLING_STRATEGY_FIXED_EVENT_PROBABILITY, while a(6) or a(-1) return null, which callers
       * must handle.
       */
      public static l_2.b_2 a(int number) {
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              if (number != 3) {
                if (number != 4) {
                  if (number != 5) {
                    return null;
                  }
                  return SAMPLING_STRATEGY_FIXED_EVENT_PROBABILITY;
                }
                return SAMPLING_STRATEGY_DYNAMIC_EVENT_PROBABILITY;
              }
              return SAMPLING_STRATEGY_PROCESS_LEVEL_PROBABILITY;
            }
            return SAMPLING_STRATEGY_ALWAYS_ON;
          }
          return SAMPLING_STRATEGY_FLOOR;
        }
        return UNKNOWN;
      }

      /**
       * Returns the shared value an.a, which case 2 of l_2 puts into its schema array.
       */
      public static ay_2 b() {
        return an.a;
      }
    }

    /**
     * Builder with no setters of its own. Its constructor passes the default l_2 instance to the
     * superclass.
     */
    public static final class a_2 extends ap_2.b_2<l_2, l_2.a_2> implements cl_2 {
      a_2() {
        super(l_2.a);
      }
    }
  }

  /**
   * Message with an int and two longs and no list fields, so it needs no swap method and its
   * builder declares no setters.
   */
  public static final class f extends ap_2<ah_2.f, ah_2.f.a_2> implements cl_2 {
    private static volatile ct_2<ah_2.f> e;
    public static final ah_2.f a = new ah_2.f();
    public int b;
    public long c;
    public long d;

    static {
      ap_2.a(ah_2.f.class, a);
    }

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
        case 2:
          {
            // Three entries, all strings, with no class or verifier entry.
            Object[] objects = {"", "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new ah_2.f();
          }
        case 4:
          {
            return new ah_2.f.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = e;
            if (parserInstance == null) {
              synchronized (ah_2.f.class) {
                parserInstance = e;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  e = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private f() {}

    public static final class a_2 extends ap_2.b_2<ah_2.f, ah_2.f.a_2> implements cl_2 {
      a_2() {
        super(ah_2.f.a);
      }
    }
  }

  /**
   * Message with four int fields. It is the element type of the list j in h, and h's builder adds
   * g_2 values built from this builder.
   */
  public static final class g_2 extends ap_2<ah_2.g_2, ah_2.g_2.a_2> implements cl_2 {
    private static volatile ct_2<ah_2.g_2> f;
    public static final ah_2.g_2 a = new ah_2.g_2();
    public int b;
    public int c;
    public int d;
    public int e;

    static {
      ap_2.a(ah_2.g_2.class, a);
    }

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
        case 2:
          {
            // Four string entries, with no class or verifier entry.
            Object[] objects = {"", "", "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new ah_2.g_2();
          }
        case 4:
          {
            return new ah_2.g_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = f;
            if (parserInstance == null) {
              synchronized (ah_2.g_2.class) {
                parserInstance = f;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  f = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private g_2() {}

    public static final class a_2 extends ap_2.b_2<ah_2.g_2, ah_2.g_2.a_2> implements cl_2 {
      a_2() {
        super(ah_2.g_2.a);
      }
    }
  }

  /**
   * Message holding two ba_2 lists, b and c. Each has its own swap method, and each builder setter
   * uses one of them.
   */
  public static final class j_2 extends ap_2<j_2, j_2.a_2> implements cl_2 {
    private static volatile ct_2<j_2> d;
    public static final j_2 a = new j_2();
    public ba_2 b;
    /**
     * Both fields start as the same as_2.a object, so each one is checked and replaced on its own
     * by b() or a() before it is written.
     */
    public ba_2 c = b = as_2.a;

    static {
      ap_2.a(j_2.class, a);
    }

    private j_2() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
        case 2:
          {
            Object[] objects = {"", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new j_2();
          }
        case 4:
          {
            return new j_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = d;
            if (parserInstance == null) {
              synchronized (j_2.class) {
                parserInstance = d;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  d = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Swaps list b for ap_2.a(b) when b.c() returns false. The builder's b(int) calls it.
     */
    final void b() {
      ba_2 list = b;
      if (!list.c()) {
        b = ap_2.a(list);
      }
    }

    /**
     * Swaps list c, not a list named a, for ap_2.a(c) when c.c() returns false. The builder's
     * a(int) calls it before writing to c.
     */
    final void a() {
      ba_2 list = c;
      if (!list.c()) {
        c = ap_2.a(list);
      }
    }

    public static final class a_2 extends ap_2.b_2<j_2, j_2.a_2> implements cl_2 {
      a_2() {
        super(j_2.a);
      }

      /**
       * Writes to list c. The names pair up crosswise: builder a(int) uses message a() and field
       * c, while builder b(int) uses message b() and field b.
       */
      public final j_2.a_2 a(int value) {
        if (!b.y()) {
          o();
        }
        j_2 message = (j_2) b;
        message.a();
        // Runs only after message.a() has had the chance to replace c, so the write never goes
        // through the starting as_2.a object unchecked.
        message.c.d(value);
        return this;
      }

      /**
       * Writes to list b after message.b() has checked it. Swapping this pair with the one in
       * a(int) would check one list and write to the other.
       */
      public final j_2.a_2 b(int value) {
        if (!b.y()) {
          o();
        }
        j_2 message = (j_2) b;
        message.b();
        message.b.d(value);
        return this;
      }
    }
  }

  /**
   * Message with eleven int fields, a j_2 reference n and a list j of g_2 messages. Its builder
   * appends to j from a g_2 builder.
   */
  public static final class h extends ap_2<ah_2.h, ah_2.h.a_2> implements cl_2 {
    private static volatile ct_2<ah_2.h> o;
    public static final ah_2.h a = new ah_2.h();
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h_3;
    public int i;
    public int k;
    public int l;
    public int m;
    public j_2 n;
    /**
     * Starts as the static cx_2.a that other list fields in this file also start with, so a() runs
     * before any element is added.
     */
    public bk_2<ah_2.g_2> j = (bk_2<ah_2.g_2>) (bk_2) cx_2.a;

    static {
      ap_2.a(ah_2.h.class, a);
    }

    private h() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
        case 2:
          {
            // The one class entry, ah_2.g_2.class, is the element type of list j. The other
            // thirteen entries are strings.
            Object[] objects = {"", "", "", "", "", "", ah_2.g_2.class, "", "", "", "", "", "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new ah_2.h();
          }
        case 4:
          {
            return new ah_2.h.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = o;
            if (parserInstance == null) {
              synchronized (ah_2.h.class) {
                parserInstance = o;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  o = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Swaps list j for ap_2.a(j) when j.c() returns false; the builder calls it before adding.
     */
    final void a() {
      bk_2<ah_2.g_2> list = j;
      if (!list.c()) {
        j = ap_2.a(list);
      }
    }

    public static final class a_2 extends ap_2.b_2<ah_2.h, ah_2.h.a_2> implements cl_2 {
      a_2() {
        super(ah_2.h.a);
      }

      /**
       * Takes a g_2 builder rather than a g_2 message and appends the message that builder.m()
       * returns to list j.
       */
      public final ah_2.h.a_2 a(ah_2.g_2.a_2 builder) {
        if (!b.y()) {
          o();
        }
        ah_2.h message = (ah_2.h) b;
        // The double cast goes through ap_2 because the static type of builder.m() is not g_2 in
        // this code.
        ah_2.g_2 element = (ah_2.g_2) (ap_2) builder.m();
        // getClass() throws NullPointerException when element is null. That happens before
        // message.a() and add, so a null result leaves list j untouched.
        element.getClass();
        message.a();
        // Appends to whatever list message.a() has left in j.
        message.j.add(element);
        return this;
      }
    }
  }

  /**
   * Message with an int b, eight long fields and a list k of nested i_2.b_2 messages. Its builder
   * passes an iterable of those messages together with list k to agt.a_2.a.
   */
  public static final class i_2 extends ap_2<i_2, i_2.a_2> implements cl_2 {
    private static volatile ct_2<i_2> l;
    public static final i_2 a = new i_2();
    public int b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public bk_2<i_2.b_2> k = (bk_2<i_2.b_2>) (bk_2) cx_2.a;

    static {
      ap_2.a(i_2.class, a);
    }

    private i_2() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
        case 2:
          {
            // The last entry, i_2.b_2.class, is the element type of list k; the ten entries before
            // it are strings.
            Object[] objects = {"", "", "", "", "", "", "", "", "", "", i_2.b_2.class};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new i_2();
          }
        case 4:
          {
            return new i_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = l;
            if (parserInstance == null) {
              synchronized (i_2.class) {
                parserInstance = l;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  l = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Swaps list k for ap_2.a(k) when k.c() returns false; the builder calls it before handing k
     * on.
     */
    final void a() {
      bk_2<i_2.b_2> list = k;
      if (!list.c()) {
        k = ap_2.a(list);
      }
    }

    /**
     * Nested message with ints b and e, a long d and a String c. Its schema array carries the
     * number verifier of its enum b_3.
     */
    public static final class b_2 extends ap_2<i_2.b_2, i_2.b_2.a_2> implements cl_2 {
      private static volatile ct_2<i_2.b_2> f;
      public static final i_2.b_2 a = new i_2.b_2();
      public int b;
      public long d;
      public int e;
      public String c = "";

      static {
        ap_2.a(i_2.b_2.class, a);
      }

      private b_2() {}

      // Message operation selected by index: initialization state, schema info, instances and parser.
      @Override
      protected final Object a(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
          case 0:
            {
              return (byte) 1;
            }
          case 1:
            {
              return null;
            }
          case 2:
            {
              // The last entry comes from b_3.b(), which resolves to this class's own nested enum,
              // not to another b_3 in the file.
              Object[] objects = {"", "", "", "", b_3.b()};
              return ap_2.a(a, "", objects);
            }
          case 3:
            {
              return new i_2.b_2();
            }
          case 4:
            {
              return new i_2.b_2.a_2();
            }
          case 5:
            {
              return a;
            }
          case 6:
            {
              ct_2 parserInstance = f;
              if (parserInstance == null) {
                synchronized (i_2.b_2.class) {
                  parserInstance = f;
                  if (parserInstance == null) {
                    parserInstance = new ap_2.a_2<>(a);
                    f = parserInstance;
                  }
                }
              }
              return parserInstance;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      /**
       * Enum numbered 0 to 2 in declaration order, so its numbers equal its ordinals.
       */
      public enum b_3 implements aw_2 {
        UNKNOWN(0),
        CREDENTIAL_ENCRYPTED(1),
        DEVICE_ENCRYPTED(2);

        public final int c;

        b_3(int number) {
          c = number;
        }

        @Override
        public final int a() {
          return c;
        }

        @Override
        public final String toString() {
          return "" + b_3.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
              + " number=" + c + " name=" + name() + "";
        }

        /**
         * Maps 0, 1 and 2 to their constants and any other number to null; for example, a(3)
         * returns null.
         */
        public static b_3 a(int number) {
          if (number != 0) {
            if (number != 1) {
              if (number != 2) {
                return null;
              }
              return DEVICE_ENCRYPTED;
            }
            return CREDENTIAL_ENCRYPTED;
          }
          return UNKNOWN;
        }

        /**
         * Returns the single verifier held by the nested class a_2 below.
         */
        public static ay_2 b() {
          return a_2.a;
        }

        /**
         * Number verifier built on the lookup: a(number) is true exactly when b_3.a(number) is
         * non-null. For example, a(2) is true and a(3) is false.
         */
        private static final class a_2 implements ay_2 {
          public static final ay_2 a = new a_2();

          @Override
          public final boolean a(int number) {
            return b_3.a(number) != null;
          }
        }
      }

      public static final class a_2 extends ap_2.b_2<i_2.b_2, i_2.b_2.a_2> implements cl_2 {
        a_2() {
          super(i_2.b_2.a);
        }
      }
    }

    public static final class a_2 extends ap_2.b_2<i_2, i_2.a_2> implements cl_2 {
      a_2() {
        super(i_2.a);
      }

      /**
       * Calls message.a() first so list k has been checked and, when k.c() is false, replaced
       * before agt.a_2.a receives it with the iterable.
       */
      public final i_2.a_2 a(Iterable<? extends i_2.b_2> iterable) {
        if (!b.y()) {
          o();
        }
        i_2 message = (i_2) b;
        message.a();
        com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.k);
        return this;
      }
    }
  }

  /**
   * Message with a stored byte g, ints b, c and d, and a nested k_2.b_2 field e. Its schema array
   * carries the verifier from c_2.b().
   */
  public static final class k_2 extends ap_2<k_2, k_2.a_2> implements cl_2 {
    private static volatile ct_2<k_2> f;
    public static final k_2 a = new k_2();
    public int b;
    public int c;
    public k_2.b_2 e;
    /**
     * Starts at 2. Case 1 stores only 0 or 1, so reading 2 means case 1 has not run on this
     * instance.
     */
    private byte g = 2;
    /**
     * Starts at 1, not 0, so a new instance or the default a reads 1 until d is set.
     */
    public int d = 1;

    static {
      ap_2.a(k_2.class, a);
    }

    private k_2() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      int initializedValue = 1;
      switch (methodToInvoke - 1) {
        case 0:
          {
            return g;
          }
        case 1:
          {
            g = (byte) (argument == null ? 0 : initializedValue);
            return null;
          }
        case 2:
          {
            // The third entry is the verifier from c_2.b(), which resolves to this class's nested
            // enum k_2.c_2.
            Object[] objects = {"", "", k_2.c_2.b(), "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new k_2();
          }
        case 4:
          {
            return new k_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = f;
            if (parserInstance == null) {
              synchronized (k_2.class) {
                parserInstance = f;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  f = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Nested message with an int b, a d_2 field c and its own stored byte e, which is handled by
     * cases 0 and 1 as in o_2.
     */
    public static final class b_2 extends ap_2<k_2.b_2, k_2.b_2.a_2> implements cl_2 {
      private static volatile ct_2<k_2.b_2> d;
      public static final k_2.b_2 a = new k_2.b_2();
      public int b;
      public ah_2.d_2 c;
      /**
       * 2 marks that case 1 has not yet stored 0 or 1 for this instance.
       */
      private byte e = 2;

      static {
        ap_2.a(k_2.b_2.class, a);
      }

      private b_2() {}

      // Message operation selected by index: initialization state, schema info, instances and parser.
      @Override
      protected final Object a(int methodToInvoke, Object argument) {
        int initializedValue = 1;
        switch (methodToInvoke - 1) {
          case 0:
            {
              return e;
            }
          case 1:
            {
              // A null argument stores 0 and any other argument stores 1, whatever its value.
              e = (byte) (argument == null ? 0 : initializedValue);
              return null;
            }
          case 2:
            {
              Object[] objects = {"", ""};
              return ap_2.a(a, "", objects);
            }
          case 3:
            {
              return new k_2.b_2();
            }
          case 4:
            {
              return new k_2.b_2.a_2();
            }
          case 5:
            {
              return a;
            }
          case 6:
            {
              ct_2 parserInstance = d;
              if (parserInstance == null) {
                synchronized (k_2.b_2.class) {
                  parserInstance = d;
                  if (parserInstance == null) {
                    parserInstance = new ap_2.a_2<>(a);
                    d = parserInstance;
                  }
                }
              }
              return parserInstance;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class a_2 extends ap_2.b_2<k_2.b_2, k_2.b_2.a_2> implements cl_2 {
        a_2() {
          super(k_2.b_2.a);
        }
      }
    }

    /**
     * Enum numbered 0 to 6 in declaration order.
     */
    public enum c_2 implements aw_2 {
      UNKNOWN(0),
      /**
       * The annotation does not affect lookup: a(1) still returns this constant, and a() still
       * returns 1.
       */
      @Deprecated PRIMES_INITIALIZED(1),
      PRIMES_CRASH_MONITORING_INITIALIZED(2),
      PRIMES_FIRST_ACTIVITY_LAUNCHED(3),
      PRIMES_CUSTOM_LAUNCHED(4),
      PRIMES_CRASH_LOOP_MONITOR_INITIALIZED(5),
      PRIMES_CRASH_LOOP_MONITOR_RECOVERED(6);

      public final int f;

      c_2(int number) {
        f = number;
      }

      @Override
      public final int a() {
        return f;
      }

      @Override
      public final String toString() {
        return "" + k_2.c_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + f + " name=" + name() + "";
      }

      /**
       * Switch over the numbers 0 to 6; any other number, such as 7 or -1, returns null.
       */
      public static k_2.c_2 a(int number) {
        switch (number) {
          case 0:
            return UNKNOWN;
          case 1:
            return PRIMES_INITIALIZED;
          case 2:
            return PRIMES_CRASH_MONITORING_INITIALIZED;
          case 3:
            return PRIMES_FIRST_ACTIVITY_LAUNCHED;
          case 4:
            return PRIMES_CUSTOM_LAUNCHED;
          case 5:
            return PRIMES_CRASH_LOOP_MONITOR_INITIALIZED;
          case 6:
            return PRIMES_CRASH_LOOP_MONITOR_RECOVERED;
          default:
            return null;
        }
      }

      public static ay_2 b() {
        // Returns the shared value am_2.a, which case 2 of k_2 puts into the schema array.
        return am_2.a;
      }
    }

    public static final class a_2 extends ap_2.b_2<k_2, k_2.a_2> implements cl_2 {
      a_2() {
        super(k_2.a);
      }
    }
  }

  /**
   * Message with a stored byte k and fields of several types, including the nested b_2 in i. Its
   * schema array carries the verifier of the nested enum c_2.
   */
  public static final class d_2 extends ap_2<ah_2.d_2, ah_2.d_2.a_2> implements cl_2 {
    private static volatile ct_2<ah_2.d_2> j;
    public static final ah_2.d_2 a = new ah_2.d_2();
    public int b;
    public boolean c;
    public af_2.b_2 d;
    public int f;
    public com.google.android.libraries.navigation.internal.abf.j_2.c_2 g;
    public com.google.android.libraries.navigation.internal.ahg.a_2 h;
    public ah_2.d_2.b_2 i;
    /**
     * Starts at 2. Case 1 overwrites it with 0 or 1 depending only on whether the argument is
     * null.
     */
    private byte k = 2;
    public String e = "";

    static {
      ap_2.a(ah_2.d_2.class, a);
    }

    private d_2() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      int initializedValue = 1;
      switch (methodToInvoke - 1) {
        case 0:
          {
            return k;
          }
        case 1:
          {
            k = (byte) (argument == null ? 0 : initializedValue);
            return null;
          }
        case 2:
          {
            // The sixth entry is the verifier from c_2.b(), which here resolves to d_2.c_2, not
            // k_2.c_2 or ah_2.c_2.
            Object[] objects = {"", "", "", "", "", ah_2.d_2.c_2.b(), "", "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new ah_2.d_2();
          }
        case 4:
          {
            return new ah_2.d_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = j;
            if (parserInstance == null) {
              synchronized (ah_2.d_2.class) {
                parserInstance = j;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  j = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Nested message with three int fields. Its schema array carries the verifier of its own enum
     * b_3.
     */
    public static final class b_2 extends ap_2<ah_2.d_2.b_2, ah_2.d_2.b_2.a_2> implements cl_2 {
      private static volatile ct_2<ah_2.d_2.b_2> e;
      public static final ah_2.d_2.b_2 a = new ah_2.d_2.b_2();
      public int b;
      public int c;
      public int d;

      static {
        ap_2.a(ah_2.d_2.b_2.class, a);
      }

      // Message operation selected by index: initialization state, schema info, instances and parser.
      @Override
      protected final Object a(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
          case 0:
            {
              return (byte) 1;
            }
          case 1:
            {
              return null;
            }
          case 2:
            {
              // Inside this class, b_3 resolves to d_2.b_2.b_3, the nearest enclosing declaration,
              // so this entry is the verifier for the loop-state numbers.
              Object[] objects = {"", "", b_3.b(), ""};
              return ap_2.a(a, "", objects);
            }
          case 3:
            {
              return new ah_2.d_2.b_2();
            }
          case 4:
            {
              return new ah_2.d_2.b_2.a_2();
            }
          case 5:
            {
              return a;
            }
          case 6:
            {
              ct_2 parserInstance = e;
              if (parserInstance == null) {
                synchronized (ah_2.d_2.b_2.class) {
                  parserInstance = e;
                  if (parserInstance == null) {
                    parserInstance = new ap_2.a_2<>(a);
                    e = parserInstance;
                  }
                }
              }
              return parserInstance;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      private b_2() {}

      /**
       * Enum numbered 0 to 6 in declaration order.
       */
      public enum b_3 implements aw_2 {
        LOOP_STATE_UNSPECIFIED(0),
        NO_LOOP(1),
        NO_LOOP_TIMEOUT(2),
        LOOP_COUNTED(3),
        LOOP_DETECTED(4),
        LOOP_OVERFLOW(5),
        LOOP_STATE_ERROR(6);

        public final int h;

        b_3(int number) {
          h = number;
        }

        @Override
        public final int a() {
          return h;
        }

        @Override
        public final String toString() {
          return "" + b_3.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
              + " number=" + h + " name=" + name() + "";
        }

        /**
         * Switch over 0 to 6. For example, a(4) returns LOOP_DETECTED and a(7) returns null.
         */
        public static b_3 a(int number) {
          switch (number) {
            case 0:
              return LOOP_STATE_UNSPECIFIED;
            case 1:
              return NO_LOOP;
            case 2:
              return NO_LOOP_TIMEOUT;
            case 3:
              return LOOP_COUNTED;
            case 4:
              return LOOP_DETECTED;
            case 5:
              return LOOP_OVERFLOW;
            case 6:
              return LOOP_STATE_ERROR;
            default:
              return null;
          }
        }

        public static ay_2 b() {
          // Returns the shared value ak_2.a, which this class's schema array receives through
          // b_3.b().
          return ak_2.a;
        }
      }

      public static final class a_2 extends ap_2.b_2<ah_2.d_2.b_2, ah_2.d_2.b_2.a_2> implements cl_2 {
        a_2() {
          super(ah_2.d_2.b_2.a);
        }
      }
    }

    /**
     * Enum numbered 0 to 5 in declaration order; d_2 uses its verifier in its schema array.
     */
    public enum c_2 implements aw_2 {
      UNKNOWN(0),
      NULL_POINTER_EXCEPTION(1),
      OUT_OF_MEMORY_ERROR(2),
      OTHER_RUNTIME_EXCEPTION(3),
      OTHER_ERROR(4),
      NATIVE_CRASH(5);

      public final int b;

      c_2(int number) {
        b = number;
      }

      @Override
      public final int a() {
        return b;
      }

      @Override
      public final String toString() {
        return "" + ah_2.d_2.c_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + b + " name=" + name() + "";
      }

      /**
       * Tests 0 to 5 in nested order. For example, a(5) returns NATIVE_CRASH and a(6) returns
       * null.
       */
      public static ah_2.d_2.c_2 a(int number) {
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              if (number != 3) {
                if (number != 4) {
                  if (number != 5) {
                    return null;
                  }
                  return NATIVE_CRASH;
                }
                return OTHER_ERROR;
              }
              return OTHER_RUNTIME_EXCEPTION;
            }
            return OUT_OF_MEMORY_ERROR;
          }
          return NULL_POINTER_EXCEPTION;
        }
        return UNKNOWN;
      }

      public static ay_2 b() {
        return al_2.a;
      }
    }

    public static final class a_2 extends ap_2.b_2<ah_2.d_2, ah_2.d_2.a_2> implements cl_2 {
      a_2() {
        super(ah_2.d_2.a);
      }
    }
  }

  /**
   * Message with an int b, an abf.j_2.a_2 field c and a stored byte e that cases 0 and 1 handle.
   */
  public static final class c_2 extends ap_2<ah_2.c_2, ah_2.c_2.a_2> implements cl_2 {
    private static volatile ct_2<ah_2.c_2> d;
    public static final ah_2.c_2 a = new ah_2.c_2();
    public int b;
    public com.google.android.libraries.navigation.internal.abf.j_2.a_2 c;
    private byte e = 2;

    static {
      ap_2.a(ah_2.c_2.class, a);
    }

    private c_2() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      int initializedValue = 1;
      switch (methodToInvoke - 1) {
        case 0:
          {
            return e;
          }
        case 1:
          {
            // Records 1 for any non-null argument and 0 for null; the returned null carries no
            // result.
            e = (byte) (argument == null ? 0 : initializedValue);
            return null;
          }
        case 2:
          {
            Object[] objects = {"", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new ah_2.c_2();
          }
        case 4:
          {
            return new ah_2.c_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = d;
            if (parserInstance == null) {
              synchronized (ah_2.c_2.class) {
                parserInstance = d;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  d = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class a_2 extends ap_2.b_2<ah_2.c_2, ah_2.c_2.a_2> implements cl_2 {
      a_2() {
        super(ah_2.c_2.a);
      }
    }
  }

  /**
   * Message with ints b and e, a long f and three String fields. Its schema array carries the
   * verifier of its nested enum b_3.
   */
  public static final class b_2 extends ap_2<ah_2.b_2, ah_2.b_2.a_2> implements cl_2 {
    private static volatile ct_2<ah_2.b_2> h;
    public static final ah_2.b_2 a = new ah_2.b_2();
    public int b;
    public int e;
    public long f;
    public String c = "";
    public String d = "";
    public String g = "";

    static {
      ap_2.a(ah_2.b_2.class, a);
    }

    private b_2() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
        case 2:
          {
            // The fifth entry, from b_3.b(), resolves to ah_2.b_2.b_3, the enum declared just
            // below, not to the b_3 enums nested elsewhere.
            Object[] objects = {"", "", "", "", b_3.b(), "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new ah_2.b_2();
          }
        case 4:
          {
            return new ah_2.b_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = h;
            if (parserInstance == null) {
              synchronized (ah_2.b_2.class) {
                parserInstance = h;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  h = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Enum numbered 0 to 4 in declaration order.
     */
    public enum b_3 implements aw_2 {
      UNKNOWN_HARDWARE_VARIANT(0),
      PHONE_OR_TABLET(1),
      WATCH(2),
      LEANBACK(3),
      AUTOMOTIVE(4);

      public final int e;

      b_3(int number) {
        e = number;
      }

      @Override
      public final int a() {
        return e;
      }

      @Override
      public final String toString() {
        return "" + b_3.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number="
            + e + " name=" + name() + "";
      }

      /**
       * Maps 0 to 4 to their constants. For example, a(4) returns AUTOMOTIVE and a(5) returns
       * null.
       */
      public static b_3 a(int number) {
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              if (number != 3) {
                if (number != 4) {
                  return null;
                }
                return AUTOMOTIVE;
              }
              return LEANBACK;
            }
            return WATCH;
          }
          return PHONE_OR_TABLET;
        }
        return UNKNOWN_HARDWARE_VARIANT;
      }

      public static ay_2 b() {
        // Returns the shared value aj_2.a, which this class's schema array receives through
        // b_3.b().
        return aj_2.a;
      }
    }

    public static final class a_2 extends ap_2.b_2<ah_2.b_2, ah_2.b_2.a_2> implements cl_2 {
      a_2() {
        super(ah_2.b_2.a);
      }
    }
  }

  /**
   * Message with an int b, a long c and an int d. Its schema array carries the verifier returned
   * by ac_2.b().
   */
  public static final class n_2 extends ap_2<n_2, n_2.a_2> implements cl_2 {
    private static volatile ct_2<n_2> e;
    public static final n_2 a = new n_2();
    public int b;
    public long c;
    public int d;

    static {
      ap_2.a(n_2.class, a);
    }

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
        case 2:
          {
            // The last entry is a verifier object from ac_2.b(), not a string.
            Object[] objects = {"", "", "", ac_2.b()};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new n_2();
          }
        case 4:
          {
            return new n_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = e;
            if (parserInstance == null) {
              synchronized (n_2.class) {
                parserInstance = e;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  e = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private n_2() {}

    public static final class a_2 extends ap_2.b_2<n_2, n_2.a_2> implements cl_2 {
      a_2() {
        super(n_2.a);
      }
    }
  }

  /**
   * Message with an int b and a String c. Its builder is named a_3 because this class already has
   * the simple name a_2.
   */
  public static final class a_2 extends ap_2<ah_2.a_2, ah_2.a_2.a_3> implements cl_2 {
    private static volatile ct_2<ah_2.a_2> d;
    public static final ah_2.a_2 a = new ah_2.a_2();
    public int b;
    public String c = "";

    static {
      ap_2.a(ah_2.a_2.class, a);
    }

    private a_2() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      switch (methodToInvoke - 1) {
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
        case 2:
          {
            Object[] objects = {"", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new ah_2.a_2();
          }
        case 4:
          {
            // Builds the builder a_3; inside this class the name a_2 refers to the message itself,
            // not to a builder.
            return new a_3();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = d;
            if (parserInstance == null) {
              synchronized (ah_2.a_2.class) {
                parserInstance = d;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  d = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Java forbids a nested class with the same simple name as an enclosing class, hence a_3
     * rather than a_2.
     */
    public static final class a_3 extends ap_2.b_2<ah_2.a_2, a_3> implements cl_2 {
      a_3() {
        super(ah_2.a_2.a);
      }
    }
  }

  /**
   * Message that holds many of the other messages in this file as fields, plus types from other
   * classes of the package, and a list t of the package-level m_2 type.
   */
  public static final class m_2 extends ap_2<m_2, m_2.a_2> implements cl_2 {
    private static volatile ct_2<m_2> z;
    public static final m_2 a = new m_2();
    public int b;
    /**
     * Fully qualified because, inside ah_2, the simple name n_2 refers to ah_2.n_2, which is the
     * type of field f below.
     */
    public com.google.android.libraries.navigation.internal.ajf.n_2.d_2 e;
    public n_2 f;
    public p_2.d_2 g;
    public ah_2.d_2 h;
    public i_2 i;
    /**
     * Qualified for the same reason: g_2 alone would refer to ah_2.g_2.
     */
    public com.google.android.libraries.navigation.internal.ajf.g_2.b_2 j;
    public ah_2.h k;
    public aa_2.b_2 l;
    public o_2 m;
    /**
     * Qualified because i_2 alone refers to ah_2.i_2, the type of field i above.
     */
    public com.google.android.libraries.navigation.internal.ajf.i_2.a_2 n;
    public aa_2.a_2 o;
    public com.google.android.libraries.navigation.internal.ajf.d_2 p;
    public ah_2.c_2 q;
    public l_2 r;
    public ah_2.e_2 s;
    public ah_2.b_2 u;
    public k_2 v;
    public ah_2.f w;
    public com.google.android.libraries.navigation.internal.ajf.l_2.a_2 x;
    public ah_2.a_2 y;
    /**
     * Starts at 2. Case 1 replaces it with 0 for a null argument or 1 otherwise, and case 0
     * returns it.
     */
    private byte A = 2;
    public String c = "";
    public String d = "";
    /**
     * Element type is the package-level m_2, written out in full because inside this class the
     * simple name m_2 means ah_2.m_2 itself.
     */
    public bk_2<com.google.android.libraries.navigation.internal.ajf.m_2> t =
        (bk_2<com.google.android.libraries.navigation.internal.ajf.m_2>) (bk_2) cx_2.a;

    static {
      ap_2.a(m_2.class, a);
    }

    private m_2() {}

    // Message operation selected by index: initialization state, schema info, instances and parser.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
      int initializedValue = 1;
      switch (methodToInvoke - 1) {
        case 0:
          {
            return A;
          }
        case 1:
          {
            A = (byte) (argument == null ? 0 : initializedValue);
            return null;
          }
        case 2:
          {
            // Twenty-five entries; the only non-string entry is the package-level m_2 class, the
            // element type of list t.
            Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "",
                com.google.android.libraries.navigation.internal.ajf.m_2.class, ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          {
            return new m_2();
          }
        case 4:
          {
            return new m_2.a_2();
          }
        case 5:
          {
            return a;
          }
        case 6:
          {
            ct_2 parserInstance = z;
            if (parserInstance == null) {
              synchronized (m_2.class) {
                parserInstance = z;
                if (parserInstance == null) {
                  parserInstance = new ap_2.a_2<>(a);
                  z = parserInstance;
                }
              }
            }
            return parserInstance;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Swaps list t for ap_2.a(t) when t.c() returns false; the builder calls it before handing t
     * on.
     */
    final void a() {
      bk_2<com.google.android.libraries.navigation.internal.ajf.m_2> list = t;
      if (!list.c()) {
        t = ap_2.a(list);
      }
    }

    public static final class a_2 extends ap_2.b_2<m_2, m_2.a_2> implements cl_2 {
      a_2() {
        super(m_2.a);
      }

      /**
       * Calls message.a() before passing the iterable and list t to agt.a_2.a, so t has been
       * checked and possibly replaced first.
       */
      public final m_2.a_2 a(Iterable<? extends com.google.android.libraries.navigation.internal.ajf.m_2> iterable) {
        if (!b.y()) {
          o();
        }
        m_2 message = (m_2) b;
        message.a();
        com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.t);
        return this;
      }
    }
  }
}
