/*
 * Holds a tile and a whole-number zoom as the current context and answers per-feature style
 * questions by resolving each feature's style through the owner cl_2 for that context. a(ep_2,
 * int) must set the context before any query, since every query reads it.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.legend.bm_2;
import com.google.android.libraries.navigation.internal.legend.bx_2;
import com.google.android.libraries.navigation.internal.labels.ep_2;
import com.google.android.libraries.navigation.internal.spatialindex.ah_2;

final class cq_2 {

  private ep_2 a;

  private final cl_2 c;

  private int b;

  cq_2(cl_2 owner, int zoom) {
    c = owner;
    b = 0;
  }

  /**
   * Returns style.n.j() when style.x() holds for the resolved style, and the shared bx_2.a
   * otherwise.
   */
  final bx_2 a(bm_2 feature) {
    av_2.a(a);
    ah_2 style = cl_2.b(c).a(feature, a, b);
    return style.x() ? style.n.j() : bx_2.a;
  }

  final boolean b(bm_2 feature) {
    av_2.a(a);
    return cl_2.b(c).a(feature, a, b).m();
  }

  final boolean c(bm_2 feature) {
    av_2.a(a);
    return cl_2.b(c).a(feature, a, b).w();
  }

  final boolean d(bm_2 feature) {
    av_2.a(a);
    // True only when the resolved style's m() is false and the feature's c collection holds at
    // least one entry.
    return !cl_2.b(c).a(feature, a, b).m() && !feature.c.isEmpty();
  }

  final void a(ep_2 tile, int zoom) {
    a = tile;
    b = zoom;
  }

}
