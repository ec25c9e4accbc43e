/*
 * Defines a message type holding two String lists, b and c, with a builder that appends many
 * strings at once. Both lists start as the shared static cx_2.a object. Before an append, a() or
 * b() replaces the matching field with the list ap_2.a returns whenever c() is false on it.
 * Builder a(Iterable) appends to c and b(Iterable) appends to b, and each first calls o() when the
 * held message's y() is false.
 */
package com.google.android.libraries.navigation.internal.abe;

import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class bf_2
    extends com.google.android.libraries.navigation.internal.agt.ap_2<bf_2, bf_2.a_2>
    implements cl_2 {
  private bf_2() {}

  public static final bf_2 a;
  static {
    bf_2 defaultInstance = new bf_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.agt.ap_2.a(
      bf_2.class, defaultInstance);
  }

  public static final class a_2 extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<
        bf_2, bf_2.a_2>
      implements
      cl_2 {
    a_2() {
      super(bf_2.a);
    }

    /**
     * The names cross over: this a appends to field c through message.a(), and b below appends to
     * field b. The cast reads this.b only after o(), so the strings go to whatever message this.b
     * holds then; the builder is returned for chaining.
     */
    public final bf_2.a_2 a(Iterable<String> iterable) {
      if (!this.b.y()) {
        o();
      }
      bf_2 message = (bf_2) this.b;
      message.a();
      com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.c);
      return this;
    }

    public final bf_2.a_2 b(Iterable<String> iterable) {
      if (!this.b.y()) {
        o();
      }
      bf_2 message = (bf_2) this.b;
      message.b();
      com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.b);
      return this;
    }
  }

  // Generated-message operations, selected by index.
  @java.lang.Override
  protected final java.lang.Object a(
      int method,
      java.lang.Object arg) {
    switch (method - 1) {
      case 3: {
        return new bf_2();
      }
      case 4: {
        return new bf_2.a_2();
      }
      case 5: {
        return a;
      }
      case 6: {
        ct_2 parser = d;
        if (parser == null) {
          synchronized (bf_2.class) {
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

  // Replaces b with a mutable copy before it is changed.
  final void b() {
    // Reads b once; when c() is true the same list is kept, so repeated calls before an append do
    // not replace it again.
    bk_2<String> list = this.b;
    if (!list.c()) {
      this.b = com.google.android.libraries.navigation.internal.agt.ap_2.a(list);
    }
  }

  // Replaces c with a mutable copy before it is changed.
  final void a() {
    bk_2<String> list = this.c;
    if (!list.c()) {
      this.c = com.google.android.libraries.navigation.internal.agt.ap_2.a(list);
    }
  }

  private static volatile ct_2<bf_2> d;

  /**
   * Each instance starts with the same static cx_2.a object in both fields, and the builder
   * methods call a() or b() before agt.a_2.a appends.
   */
  public bk_2<String> b = (bk_2<String>) (bk_2) cx_2.a;
  public bk_2<String> c = (bk_2<String>) (bk_2) cx_2.a;
}
