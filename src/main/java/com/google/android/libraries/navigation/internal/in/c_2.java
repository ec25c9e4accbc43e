/*
 * Fixed table of eleven agq message classes. a() lists the class literals, b(Class) accepts a
 * class whose getName() equals one of eleven fixed strings, and a(Class) maps such a name to the
 * result of one matching io.a_2 static method. The three methods do not read one another's results
 * or any field, so the class holds no state and every call builds its answer again. A new entry
 * has to be added by hand to each of the three lists, because nothing derives one list from
 * another.
 */
package com.google.android.libraries.navigation.internal.in;

import com.google.android.libraries.navigation.internal.agq.o_2;
import com.google.android.libraries.navigation.internal.agq.q_2;
import com.google.android.libraries.navigation.internal.agq.s_2;
import com.google.android.libraries.navigation.internal.agq.u_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.ain.ci_2;

import java.util.HashSet;
import java.util.Set;

public final class c_2 extends com.google.android.libraries.navigation.internal.iq.d_2 {
  /**
   * Package-private; b_2.a() creates instances through this constructor.
   */
  c_2() {
  }

  @Override // com.google.android.libraries.navigation.internal.iq.d_2
  public final Set<Class<? extends cj_2>> a() {
    // A new HashSet is built on every call, so a caller that adds or removes entries changes only
    // its own set, and later calls still return all eleven classes.
    HashSet hashSet = new HashSet();
    // The literals go into a raw HashSet, which does not keep insertion order in the returned set.
    hashSet.add(com.google.android.libraries.navigation.internal.agq.a_2.class);
    hashSet.add(com.google.android.libraries.navigation.internal.agq.c_2.class);
    hashSet.add(com.google.android.libraries.navigation.internal.agq.e_2.class);
    hashSet.add(com.google.android.libraries.navigation.internal.agq.g_2.class);
    hashSet.add(com.google.android.libraries.navigation.internal.agq.i_2.class);
    hashSet.add(com.google.android.libraries.navigation.internal.agq.k_2.class);
    hashSet.add(com.google.android.libraries.navigation.internal.agq.m_2.class);
    hashSet.add(o_2.class);
    hashSet.add(q_2.class);
    hashSet.add(s_2.class);
    hashSet.add(u_2.class);
    return hashSet;
  }

  // Classes are matched by name.
  @Override // com.google.android.libraries.navigation.internal.iq.d_2
  public final boolean b(Class<? extends cj_2> messageClass) {
    // Checks run in order and return on the first equal name. The last comparison's result is
    // returned directly, so any name outside the eleven gives false. A null messageClass throws
    // NullPointerException on this first getName() call.
    if ("com.google.android.libraries.navigation.internal.agq.a".equals(messageClass.getName())) {
      return true;
    }
    if ("com.google.android.libraries.navigation.internal.agq.c".equals(messageClass.getName())) {
      return true;
    }
    if ("com.google.android.libraries.navigation.internal.agq.e".equals(messageClass.getName())) {
      return true;
    }
    if ("com.google.android.libraries.navigation.internal.agq.g".equals(messageClass.getName())) {
      return true;
    }
    if ("com.google.android.libraries.navigation.internal.agq.i".equals(messageClass.getName())) {
      return true;
    }
    if ("com.google.android.libraries.navigation.internal.agq.k".equals(messageClass.getName())) {
      return true;
    }
    if ("com.google.android.libraries.navigation.internal.agq.m".equals(messageClass.getName())) {
      return true;
    }
    if ("com.google.android.libraries.navigation.internal.agq.o".equals(messageClass.getName())) {
      return true;
    }
    if ("com.google.android.libraries.navigation.internal.agq.q".equals(messageClass.getName())) {
      return true;
    }
    if ("com.google.android.libraries.navigation.internal.agq.s".equals(messageClass.getName())) {
      return true;
    }
    return "com.google.android.libraries.navigation.internal.agq.u".equals(messageClass.getName());
  }

  @Override // com.google.android.libraries.navigation.internal.iq.d_2
  public final Set<ci_2<? extends cj_2, ? extends cj_2>> a(Class<? extends cj_2> modelClass) {
    // The checks are separate ifs, not else-ifs, but the eleven names are distinct, so at most one
    // io.a_2 method is called and the set holds at most one element. An unlisted class gets an
    // empty set, not null.
    HashSet hashSet = new HashSet();
    if ("com.google.android.libraries.navigation.internal.agq.a".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.a());
    }
    if ("com.google.android.libraries.navigation.internal.agq.c".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.b());
    }
    // For example, a class named ...agq.e fails the first two checks, passes this one and gets
    // only io.a_2.c()'s result; every later check fails.
    if ("com.google.android.libraries.navigation.internal.agq.e".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.c());
    }
    if ("com.google.android.libraries.navigation.internal.agq.g".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.d());
    }
    if ("com.google.android.libraries.navigation.internal.agq.i".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.e());
    }
    if ("com.google.android.libraries.navigation.internal.agq.k".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.f());
    }
    if ("com.google.android.libraries.navigation.internal.agq.m".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.g());
    }
    if ("com.google.android.libraries.navigation.internal.agq.o".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.h());
    }
    if ("com.google.android.libraries.navigation.internal.agq.q".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.i());
    }
    if ("com.google.android.libraries.navigation.internal.agq.s".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.j());
    }
    if ("com.google.android.libraries.navigation.internal.agq.u".equals(modelClass.getName())) {
      hashSet.add(com.google.android.libraries.navigation.internal.io.a_2.k());
    }
    return hashSet;
  }
}
