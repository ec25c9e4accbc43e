/*
 * Builds square layout constraints: each method puts two cb_2.a entries, LAYOUT_WIDTH and
 * LAYOUT_HEIGHT with the same size, into an array passed to l_2.a. The type parameter T is
 * inferred from the caller's target, so the result fits any cq_2 subtype without a cast.
 */
package com.google.android.libraries.navigation.internal.ap;

import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.oo.k_2;
import com.google.android.libraries.navigation.internal.oo.l_2;

@Deprecated
public final class c_2 {

  /** Constraints for a 24 by 24 layout size. */
  @Deprecated
  public static <T extends cq_2> l_2<T> a() {
    // A new array and result are built on every call, and nothing is cached.
    return l_2.a(new k_2[] {
        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH,
            com.google.android.libraries.navigation.internal.ot.b_2.a(24.0)),
        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT,
            com.google.android.libraries.navigation.internal.ot.b_2.a(24.0))});
  }

  /** Constraints for a 44 by 44 layout size. */
  @Deprecated
  public static <T extends cq_2> l_2<T> b() {
    return l_2.a(new k_2[] {
        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH,
            com.google.android.libraries.navigation.internal.ot.b_2.a(44.0)),
        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT,
            com.google.android.libraries.navigation.internal.ot.b_2.a(44.0))});
  }
}
