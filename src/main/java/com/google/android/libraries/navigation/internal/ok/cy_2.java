/*
 * Finds and invalidates view bindings by asking every registered am_2 environment to visit them.
 * The environments sit in a static set backed by a WeakHashMap, so registering one never keeps it
 * alive. Each lookup wraps a fresh list with op.e_2.a and passes that visitor to env.n().a for
 * each environment.
 */
package com.google.android.libraries.navigation.internal.ok;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/** Simple utility for looking up and invalidating bound views. */
public final class cy_2 {
  // Backed by a WeakHashMap so that registered environments can still be garbage collected.
  private static final Set<am_2> a =
      Collections.newSetFromMap(new WeakHashMap<am_2, Boolean>());
  /**
   * Queried by key in a(V) after the matching bindings are invalidated; a non-null result has its
   * a() run once.
   */
  private static final com.google.android.libraries.navigation.internal.op.k_2<cq_2, ai_2.b_2> b =
      new com.google.android.libraries.navigation.internal.op.k_2<>();

  @Deprecated
  public static <V extends cq_2> int a(V key) {
    com.google.android.libraries.navigation.internal.aak.av_2.a(key);
    // The ae resource from aab.c_2.a is closed when the method returns or throws.
    try (com.google.android.libraries.navigation.internal.zy.ae ignored =
        com.google.android.libraries.navigation.internal.aab.c_2.a("VPB.invalidate ", key)) {
      // Collect the bindings first and invalidate the matching ones afterwards.
      final List<cd_2> bindings = new ArrayList<>();
      a(key, com.google.android.libraries.navigation.internal.op.e_2.a(bindings));

      int numInvalidated = 0;
      for (cd_2 binding : bindings) {
        // Compares by reference, not equals. For example, if three bindings are collected and two
        // hold this exact key, those two are invalidated and 2 is returned.
        if (binding.h == key) {
          ++numInvalidated;
          binding.d();
        }
      }

      ai_2.b_2 callback =
          cy_2.b.a(key);
      if (callback != null) {
        callback.a();
      }

      return numInvalidated;
    }
  }

  /** Returns the bound view. */
  static View b(cq_2 item) {
    cd_2 binding = c(item);
    if (binding == null) {
      return null;
    } else {
      return binding.a;
    }
  }

  /**
   * Returns the first collected binding, or null when there are none; when by_2.a is true, a
   * second binding throws instead of being ignored.
   */
  private static <V extends cq_2> bm_2<V> c(V item) {
    Iterator<bm_2<V>> bindings = d(item).iterator();
    if (!bindings.hasNext()) {
      return null;
    }

    bm_2<V> result = bindings.next();
    if (by_2.a && bindings.hasNext()) {
      throw new IllegalStateException("Expected at most one bound view, found more than one.");
    }
    return result;
  }

  private static <V extends cq_2> List<bm_2<V>> d(
      V item) {
    final List<bm_2<V>> result = new ArrayList<>();
    a(item, com.google.android.libraries.navigation.internal.op.e_2.a(result));
    return result;
  }

  /** Looks up a bound view of the given type starting from the provided view. */
  @Deprecated
  public static <T extends View> T a(
      View viewStart2, bu_2 spec, Class<? extends T> clazz) {
    cd_2 result = cd_2.a(viewStart2, spec);
    if (result == null) {
      return null;
    }
    return result.a(clazz);
  }

  /**
   * Environments are visited in the WeakHashMap's unspecified iteration order.
   */
  private static <V extends cq_2>
      void a(
          V item,
          com.google.android.libraries.navigation.internal.aak.ae<? super bm_2<V>, ?> visitor) {
    for (am_2 env : a) {
      env.n().a(item, visitor);
    }
  }

  static void a() {
    for (am_2 env : a) {
      env.n().a();
    }
  }

  /**
   * Depth-first walk: a view with a binding found by cd_2.c gets f() and its children are skipped;
   * only ViewGroups without a binding are descended into.
   */
  static void a(View root) {
    cd_2 binding = cd_2.c(root);
    if (binding != null) {
      binding.f();
    } else if (root instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) root;
      int childCount = vg.getChildCount();
      for (int i = 0; i < childCount; i++) {
        a(vg.getChildAt(i));
      }
    }
  }

  /** Registers the provided environment so that its bindings are visited by the lookups. */
  static void a(am_2 env) {
    // Set.add returns false for an environment already present, and that false goes to av_2.b with
    // the message.
    com.google.android.libraries.navigation.internal.aak.av_2.b(
        a.add(env), "Environment was already registered.");
  }
}
