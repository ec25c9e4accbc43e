/*
 * Specializes n_2 for a um.w_2 prompt. It builds display text, an optional image and a list of
 * option labels from the prompt's metadata. A listener, t, is attached to s in b() and removed in
 * c(). While attached, each route update computes an index; only when that index differs from the
 * stored u are the labels rebuilt and ai_2.a.a called on this controller. I() fills the prompt
 * contents through a(prompt), which also sets l and passes a built l_2 value to c().
 */
package com.google.android.libraries.navigation.internal.vx;

import android.content.Context;
import android.text.Spannable;

import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.guidance2.ab_2;
import com.google.android.libraries.navigation.internal.bindings.ai_2;
import com.google.android.libraries.navigation.internal.ot.ad_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class r_2 extends n_2<com.google.android.libraries.navigation.internal.um.w_2> {
  /**
   * 30 seconds, so 30000 milliseconds, passed to the base constructor.
   */
  private static final long o = TimeUnit.SECONDS.toMillis(30L);
  private final r_2.a_2 t = new r_2.a_2();
  private final com.google.android.libraries.navigation.internal.rt.f p;
  private final com.google.android.libraries.navigation.internal.jy.c_2 q;
  /**
   * Last index used to build the option labels. It starts at 0, so the first build uses index 0
   * until the listener reports a different one.
   */
  private int u;
  private final ai_2 r;
  private final bf_2 v;
  private final com.google.android.libraries.navigation.internal.sp.f s;

  protected r_2(com.google.android.libraries.navigation.internal.hl.b_2 eb,
      com.google.android.libraries.navigation.internal.to.a_2 apq, Context ac,
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      com.google.android.libraries.navigation.internal.lf.l_2 mc,
      com.google.android.libraries.navigation.internal.lf.h cp, bf_2 av, Executor ex,
      com.google.android.libraries.navigation.internal.vv.n_2 networkMonitor,
      com.google.android.libraries.navigation.internal.rt.f fifeUrlLoader,
      com.google.android.libraries.navigation.internal.jy.c_2 distanceFormatter, boolean hasNotch,
      ai_2 viewProvider, com.google.android.libraries.navigation.internal.hy.h n,
      com.google.android.libraries.navigation.internal.um.w_2 prompt,
      com.google.android.libraries.navigation.internal.r.b_2 apr,
      com.google.android.libraries.navigation.internal.sp.f lm) {
    super(prompt, ac, eb, n, apq, ac.getResources(), clock, mc, cp, av, ex, networkMonitor,
        hasNotch, o, false, apr);
    this.p = fifeUrlLoader;
    this.q = distanceFormatter;
    this.u = 0;
    this.r = viewProvider;
    this.v = av;
    this.s = lm;
  }

  /**
   * Builds a template: a drawable icon at scale 1.0, a non-breaking space that keeps the icon and
   * text together, a styled span, then a "%s" placeholder for later formatting.
   */
  private final CharSequence J() {
    com.google.android.libraries.navigation.internal.jy.i_2 spannableBuilder =
        new com.google.android.libraries.navigation.internal.jy.i_2(this.h_3);
    Spannable icon = spannableBuilder.a(
        this.h_3.getDrawable(com.google.android.libraries.navigation.internal.kp.a_2.d), 1.0f);
    com.google.android.libraries.navigation.internal.jy.i_2.a_2 span =
        spannableBuilder.a(com.google.android.libraries.navigation.internal.kp.c_2.b);
    return spannableBuilder
        .a((Object) icon)
        .a((CharSequence) "\u00a0")
        .a(span)
        .a("%s");
  }

  /**
   * Starts loading the image at url through p. When the result arrives, it is applied and K() runs
   * so the bound view refreshes with the image.
   */
  private final ad_2 a(String url) {
    return com.google.android.libraries.navigation.internal.kq.a_2.a(
        com.google.android.libraries.navigation.internal.kq.a_2.a(url), this.p,
        result -> {
          a(com.google.android.libraries.navigation.internal.kq.a_2.a(result));
          K();
        });
  }

  static void access$16000(r_2 controller) {
    ai_2.a.a(controller);
  }

  @Override
  public synchronized void c() {
    // The listener is removed before the base stop runs, and in b() it is added after the base
    // start, so it is attached only between the two.
    this.s.a(this.t);
    super.c();
  }

  @Override
  public synchronized void b() {
    super.b();
    this.s.a(this.t, this.v);
  }

  private final void a(com.google.android.libraries.navigation.internal.um.w_2 prompt) {
    b(prompt);
    com.google.android.libraries.navigation.internal.uv.b_2 metadata = prompt.b;
    // Only when at_2.d is false for both r() and z() is l built from them. Otherwise a fixed
    // aht.j_2.L value is used.
    if (!at_2.d(metadata.r()) && !at_2.d(metadata.z())) {
      com.google.android.libraries.navigation.internal.ln.s_2.b_2 builder =
          com.google.android.libraries.navigation.internal.ln.s_2.a();
      builder.b = metadata.r();
      this.l = builder.a(metadata.z()).a();
    } else {
      this.l = com.google.android.libraries.navigation.internal.ln.s_2.a(
          com.google.android.libraries.navigation.internal.aht.j_2.L);
    }
    // The built value always carries aht.j_2.M in g, whichever branch set l above.
    l_2.c_2 builder2 = b(true);
    builder2.g = com.google.android.libraries.navigation.internal.ln.s_2.a(
        com.google.android.libraries.navigation.internal.aht.j_2.M);
    c(builder2.a());
  }

  private final void b(com.google.android.libraries.navigation.internal.um.w_2 prompt) {
    // When prompt.c is set, only the fixed resource text is shown. The return skips the image
    // load, q() and the option labels.
    if (prompt.c) {
      this.j = this.h_3.getText(com.google.android.libraries.navigation.internal.kp.c_2.f);
      return;
    }
    com.google.android.libraries.navigation.internal.uv.b_2 metadata = prompt.b;
    String url = metadata.u();
    if (url != null) {
      a(a(url));
    }
    this.j = metadata.q();
    // Labels are built from the stored index u, not from a fresh route reading.
    a(a(this.u));
  }

  private final CharSequence[] a(int index) {
    List<CharSequence> audioOptions = new ArrayList<>();
    String suffix = ((com.google.android.libraries.navigation.internal.um.w_2) this.c).b.t();
    ab_2 distanceSettings =
        ((com.google.android.libraries.navigation.internal.um.w_2) this.c).b.I();
    if (distanceSettings != null) {
      // Attribution is added only when both distanceSettings and the entry chosen for index are
      // non-null.
      ab_2 ab = com.google.android.libraries.navigation.internal.kq.a_2.a(distanceSettings, index);
      if (ab != null) {
        String attribution =
            com.google.android.libraries.navigation.internal.kq.a_2.a(this.h_3, this.q, ab);
        if (suffix == null) {
          suffix = attribution;
        } else {
          // Joins with two spaces, a bullet and two spaces; suffix "A" and attribution "B" give "A
          // •  B". A null suffix takes the attribution alone.
          suffix = suffix + "  \u2022  " + attribution;
        }
      }
    }
    if (suffix != null) {
      audioOptions.add(suffix);
    }
    // The icon template from J() is appended after the text label, so the text entry, when
    // present, stays first. With neither entry the result is an empty array.
    if (com.google.android.libraries.navigation.internal.kq.a_2.a(
        ((com.google.android.libraries.navigation.internal.um.w_2) this.c).b.J())) {
      audioOptions.add(J());
    }
    return audioOptions.toArray(new CharSequence[0]);
  }

  private final void K() {
    ai_2.a.a(this);
  }

  static int a(r_2 controller) {
    return controller.u;
  }

  static void a(r_2 controller, int u) {
    controller.u = u;
  }

  @Override
  protected final void I() {
    a(this.c);
  }

  private final class a_2 implements com.google.android.libraries.navigation.internal.sp.i_2 {
    @Override
    public final void a(com.google.android.libraries.navigation.internal.um.k_2 route,
        com.google.android.libraries.navigation.internal.el.n_2 update) {
      int newIndex = com.google.android.libraries.navigation.internal.kq.a_2.a(route.c());
      // An update that yields the stored index does nothing, so repeated updates for the same
      // position do not rebuild labels or refresh views.
      if (r_2.a(r_2.this) != newIndex) {
        r_2.a(r_2.this, newIndex);
        r_2 controller = r_2.this;
        controller.a(controller.a(newIndex));
        r_2.access$16000(r_2.this);
      }
    }

    a_2() {
    }
  }
}
