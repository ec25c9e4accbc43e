/*
 * Specializes m_2 for a um.x_2 route. The constructor forwards its dependencies to the base class,
 * adds the context's resources and a fixed 6000L value, and passes nothing else of its own. a()
 * picks the value returned from the route's data, taking a sound-only branch in one case. b() runs
 * the base start and then replaces l with a value built from the route's r() and z() fields. G()
 * reports true unconditionally.
 */
package com.google.android.libraries.navigation.internal.vx;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.guidance2.ax_2;
import com.google.android.libraries.navigation.internal.messages6.dh_2;

import java.util.concurrent.Executor;

public class q_2 extends m_2<com.google.android.libraries.navigation.internal.um.x_2> {
  protected q_2(com.google.android.libraries.navigation.internal.um.x_2 apl, Context ac,
      com.google.android.libraries.navigation.internal.hl.b_2 eb,
      com.google.android.libraries.navigation.internal.hy.h n,
      com.google.android.libraries.navigation.internal.to.a_2 apq,
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      com.google.android.libraries.navigation.internal.lf.l_2 mc,
      com.google.android.libraries.navigation.internal.lf.h cp, bf_2 se, Executor ex,
      com.google.android.libraries.navigation.internal.vv.n_2 networkMonitor, boolean m,
      com.google.android.libraries.navigation.internal.r.b_2 apr) {
    // Resources are taken from ac here, so callers do not supply them separately. 6000L is a
    // constant shared by every instance of this class.
    super(apl, ac, eb, n, apq, ac.getResources(), clock, mc, cp, se, ex, networkMonitor, m, 6000L,
        apr);
  }

  @Override
  @SuppressLint("ClientParametersUsage")
  protected final com.google.android.libraries.navigation.internal.tr.a_2 a() {
    // Both conditions must hold for the early return: the f.a().H().g flag is set and the route's
    // a.n() equals CHIME_ONLY. If either fails, control falls through to the g.e() call.
    if (f.a().H().g
        && ((com.google.android.libraries.navigation.internal.um.x_2) this.c).a.n()
            == ax_2.i_2.a_2.CHIME_ONLY) {
      // This branch uses PREROLL_SOUND_ONLY with an empty string, so no route text from a.H() is
      // used in this case.
      return com.google.android.libraries.navigation.internal.tr.a_2.a(
          com.google.android.libraries.navigation.internal.tr.c_2.PREROLL_SOUND_ONLY, "",
          com.google.android.libraries.navigation.internal.fk.h.i);
    }
    // The route's a.H() value is cast to aft.e_2 and wrapped in a one-element list; -1 and null
    // are passed as fixed arguments.
    return g.e().a(com.google.android.libraries.navigation.internal.fk.h.i,
        eb_2.a((com.google.android.libraries.navigation.internal.aft.e_2) av_2.a(
            ((com.google.android.libraries.navigation.internal.um.x_2) this.c).a.H())),
        -1, null);
  }

  @Override
  public void b() {
    // super.b() runs first, so the l assigned below overwrites anything the base start may have
    // stored in l.
    super.b();
    com.google.android.libraries.navigation.internal.ln.s_2.b_2 builder =
        com.google.android.libraries.navigation.internal.ln.s_2.a();
    // l is built from the route's r() and z() values, tagged with DIRECTIONS and aht.j_2.k.
    builder.b = ((com.google.android.libraries.navigation.internal.um.x_2) this.c).a.r();
    com.google.android.libraries.navigation.internal.ln.s_2.b_2 builder2 =
        builder.a(((com.google.android.libraries.navigation.internal.um.x_2) this.c).a.z());
    builder2.e = dh_2.a_2.DIRECTIONS;
    builder2.d = com.google.android.libraries.navigation.internal.aht.j_2.k;
    this.l = builder2.a();
  }

  @Override
  public boolean G() {
    return true;
  }
}
