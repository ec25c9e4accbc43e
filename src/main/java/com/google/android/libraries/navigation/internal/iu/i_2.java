/*
 * Produces an X-Geo value holding a single entry read from config c under key bH. The entry is
 * discarded when it is older than the age limit stored under bJ. Only b() yields a result,
 * synchronously; a() always throws. c() turns the stored message into an el.an, and a(entry)
 * judges its age against clock b.
 */
package com.google.android.libraries.navigation.internal.iu;

import com.google.android.libraries.navigation.internal.collect.gm_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A {@link com.google.android.libraries.navigation.internal.im.e_2} that provides the X-Geo header from a
 * location cached in {@link com.google.android.libraries.navigation.internal.je.d_2}.
 */
public class i_2 implements com.google.android.libraries.navigation.internal.im.e_2<List<com.google.android.libraries.navigation.internal.el.am_2>> {
  private static final com.google.android.libraries.navigation.internal.aao.g_2 a =
      com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/iu/i");

  private final com.google.android.libraries.navigation.internal.ob.a_2 b;
  private final com.google.android.libraries.navigation.internal.je.d_2 c;

  public i_2(com.google.android.libraries.navigation.internal.ob.a_2 clock,
      com.google.android.libraries.navigation.internal.je.d_2 config) {
    this.b = clock;
    this.c = config;
  }

  private com.google.android.libraries.navigation.internal.el.am_2 c() {
    // A null message here means b() returns null and no header is produced.
    com.google.android.libraries.navigation.internal.ahc.b_2.d_2 asMessage =
        c.a(
            com.google.android.libraries.navigation.internal.je.s_2.bH,
            (ct_2<com.google.android.libraries.navigation.internal.ahc.b_2.d_2>)
                com.google.android.libraries.navigation.internal.ahc.b_2.d_2.a.a(ap_2.g_2.g, null),
            null);
    if (asMessage == null) {
      return null;
    }

    com.google.android.libraries.navigation.internal.el.an scheduled =
        new com.google.android.libraries.navigation.internal.el.an(asMessage);
    if (a(scheduled)) {
      return null;
    }

    return scheduled;
  }

  @Override
  public bb_2<com.google.android.libraries.navigation.internal.im.c_2<List<com.google.android.libraries.navigation.internal.el.am_2>>> a() {
    // Callers read through b() instead, which returns at once with a value or null.
    throw new UnsupportedOperationException(
        "Cached values are either immediately available or not at all. Use getNonBlocking().");
  }

  public com.google.android.libraries.navigation.internal.im.c_2<List<com.google.android.libraries.navigation.internal.el.am_2>> b() {
    synchronized (this) {
      com.google.android.libraries.navigation.internal.el.am_2 entry = c();
      if (entry == null) {
        return null;
      }

      return com.google.android.libraries.navigation.internal.im.c_2.a(
              "X-Geo", gm_2.a(new com.google.android.libraries.navigation.internal.el.am_2[] {entry}));
    }
  }

  /**
   * Returns true when the entry must be dropped. A negative bJ, including the default -1, turns
   * the age check off. When a limit is set, an entry whose A() is false is always dropped.
   * Otherwise, a limit of 5 gives a cutoff of 300000 ms, so an entry whose a lies 400000 ms behind
   * b.c() is dropped and one 200000 ms behind is kept.
   */
  private boolean a(com.google.android.libraries.navigation.internal.el.an entry) {
    long maxAgeMinutes = c.a(com.google.android.libraries.navigation.internal.je.s_2.bJ, -1L);
    if (maxAgeMinutes < 0) {
      return false;
    }

    if (!entry.A()) {
      return true;
    }

    return b.c() - entry.a >= TimeUnit.MINUTES.toMillis(maxAgeMinutes);
  }
}
