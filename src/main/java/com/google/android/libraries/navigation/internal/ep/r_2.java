package com.google.android.libraries.navigation.internal.ep;

import android.hardware.GeomagneticField;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.actions.af_2;
import com.google.android.libraries.navigation.internal.messages6.bj_2;
import com.google.android.libraries.navigation.internal.eh.p_2;
import com.google.android.libraries.navigation.internal.eh.t_2;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public final class r_2 {

  private final com.google.android.libraries.navigation.internal.eh.s_2 h;
  /**
   * Listeners are held weakly, so one with no other strong reference can vanish without b(p_2).
   * Values are unused.
   */
  private final WeakHashMap<p_2, Object> i = new WeakHashMap<>();

  /** The bucket of the current heading. */
  public int b = -1;

  /** The current heading. */
  public float c = Float.NaN;

  /** The heading from which the current heading bucket was computed. */
  private float j = Float.NaN;

  public float d = -1.0f;

  public float e = -1000.0f;

  private float k = -1.0f;

  private float l = Float.MAX_VALUE;

  public Float f;

  /** Magnetic declination at the last known location. */
  private float n;

  /** Time of the last declination update. */
  private long m;

  public final com.google.android.libraries.navigation.internal.ob.a_2 a;

  private af_2.c_2 o;

  private af_2.d_2 p;

  /** Minimum time between two declination updates. */
  private static final long g = TimeUnit.MINUTES.toMillis(10);

  public r_2(
      com.google.android.libraries.navigation.internal.eh.s_2 locationSource,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    this.h = av_2.a(locationSource);
    this.a = av_2.a(clock);
  }

  private final void e() {
    long now = a.c();
    // Refreshes at most once per ten minutes; with m starting at 0, the first call refreshes once
    // the clock reads over ten minutes.
    if (now - m > g) {
      com.google.android.libraries.navigation.internal.el.n_2 loc = h.a();
      if (loc == null) {
        // m stays unchanged, so the next call tries again; until a location arrives, n stays 0.
        return;
      }
      m = now;
      // GeomagneticField takes latitude and longitude in degrees, altitude in meters and time in
      // milliseconds.
      GeomagneticField gmf =
          new GeomagneticField(
              (float) loc.b, (float) loc.c, (float) loc.e, now);
      n = gmf.getDeclination();
    }
  }

  /** Adds the current magnetic declination to the given bearing. */
  public final float a(float bearing) {
    e();
    return com.google.android.libraries.navigation.internal.jm.o_2.b(bearing + n);
  }

  public final void b() {
    // Listeners must not register or unregister from inside the callback, as changing the map
    // during iteration throws ConcurrentModificationException.
    for (p_2 listener : i.keySet()) {
      listener.a(b);
    }
  }

  public final void c() {
    for (p_2 listener : i.keySet()) {
      listener.a(
          d, e, f, o, p, k, l);
    }
  }

  public final com.google.android.libraries.navigation.internal.el.n_2 a() {
    return h.a();
  }

  public final void b(float heading) {
    // A new bucket is reported for the first heading, after a change of more than 10 degrees,
    // or whenever the heading falls into bucket 3 or above.
    if (Float.isNaN(j)
        || Math.abs(heading - j) > 10.0f
        || t_2.a((int) heading) >= 3) {
      b = t_2.a((int) heading);
      b();
      // j moves only on a report, so small steps add up: headings 0, 6, 11 report at 0 and 11. The
      // difference does not wrap, so 355 to 5 counts as 350.
      j = heading;
    }
    this.c = heading;
  }

  public final void a(p_2 listener) {
    i.put(listener, null);
  }

  public final void a(float min, float max) {
    k = min;
    l = max;
  }

  public final void a(af_2.c_2 mode, af_2.d_2 filterParams) {
    o = mode;
    this.p = filterParams;
  }

  public final boolean d() {
    return !Float.isNaN(c);
  }

  public static boolean a(bj_2 config) {
    return config.d;
  }

  public final void b(p_2 listener) {
    i.remove(listener);
  }
}
