/*
 * Measures map startup latency and reports it to a watchdog, to a reporter from the provider, and
 * to a latency recorder keyed by startup kind. One of h(), i() or j() runs first on the executor
 * and, under the lock on o, fixes the startup kind in q and the start time in p. c(), b() and d()
 * then report time to initial display, full display and map load for that kind, setting r, s and
 * t, and k() returns to the untracked state once all three are set. Static methods build counter
 * clients and client info messages, and keep a shared metrics result in c that decides whether
 * histograms are sent.
 */
package com.google.android.libraries.navigation.internal.add;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.abb.s_2.e_2;
import com.google.android.libraries.navigation.internal.ada.p_2;
import com.google.android.libraries.navigation.internal.adc.w_2;
import com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.ail.aa_2;
import com.google.android.libraries.navigation.internal.ail.h;
import com.google.android.libraries.navigation.internal.ail.i_2;
import com.google.android.libraries.navigation.internal.ail.t_2;
import com.google.android.libraries.navigation.internal.ml.g_2;
import com.google.android.libraries.navigation.internal.availability.aw_2;
import com.google.android.libraries.navigation.internal.nv.m_2;
import com.google.android.libraries.navigation.internal.nv.o_2;
import com.google.android.libraries.navigation.internal.ny.n_2;
import com.google.android.libraries.navigation.internal.ny.s_2;
import com.google.android.libraries.navigation.internal.ny.z_2;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Class for tracking startup of the map. Used for marking and reporting specific events during
 * startup.
 */
public class hd_2 {
  /**
   * Log tag passed to p_2.a together with a log level.
   */
  private static final String a = "hd";

  /**
   * Shared clock: the factory gives it to every instance as k, and hy_2 reporters receive it too.
   */
  private static final com.google.android.libraries.navigation.internal.ob.a_2 b =
      new com.google.android.libraries.navigation.internal.od.b_2();

  // Cached metrics result that is set during startup. While it is not available, startup
  // events are dropped instead of reported.
  private static final AtomicReference<o_2<n_2>> c =
      new AtomicReference<>(null);

  // Holder of the cached result that keeps c up to date.
  private static final AtomicReference<z_2> d =
      new AtomicReference<>(null);

  /**
   * Runs all reporting and state work; each task that touches q, p, r, s or t takes the lock on o
   * first.
   */
  private final ExecutorService j;
  private final com.google.android.libraries.navigation.internal.ob.a_2 k;
  /**
   * Supplies the reporter; b(), d(), g() and i() call it each time and skip reporter work when it
   * returns null.
   */
  private final cc_2<com.google.android.libraries.navigation.internal.pb.d_2> h_3;

  /**
   * Set once time to initial display has been reported for the current startup; r, s and t change
   * only inside blocks locked on o.
   */
  @VisibleForTesting
  private boolean r = false;
  /**
   * Set once full display has been reported for the current startup.
   */
  @VisibleForTesting
  private boolean s = false;
  /**
   * Set once map load has been reported for the current startup.
   */
  @VisibleForTesting
  private boolean t = false;

  /**
   * Clock time of the last i() call made while a reporter was present; d() measures the reporter's
   * map-load delta from it, and i() copies it into p when it starts a cold start.
   */
  private long m;
  /**
   * Clock time of the last g() call made while a reporter was present; b() measures the reporter's
   * delta from it, and it is 0 until g() has run.
   */
  private long n;
  /**
   * Start time of the tracked startup, set together with q; the latency recorder deltas in b(),
   * c() and d() are measured from it.
   */
  private long p;

  /**
   * Startup states of the map.
   *
   * <p>{@code a} means that no startup is tracked. {@code i()} moves it to {@code b} or
   * {@code c}, {@code j()} to {@code d} and {@code h()} to {@code e}. Once initial display, full
   * display and map load have all been reported, {@code k()} resets it to {@code a}.
   */
  @VisibleForTesting
  static final class a_2 {
    /** No startup method assigned yet. */
    public static final int a = 1;

    public static final int b = 2; // Cold start with caches, set in i().
    public static final int c = 3; // Cold start without caches, set in i().
    public static final int d = 4; // Warm start, set in j().
    public static final int e = 5; // Hot start, set in h().

    private static final int[] f = a();

    /** Returns all state values. */
    private static int[] a() {
      return new int[] {
        a, b, c, d, e,
      };
    }
  }

  /**
   * Current startup kind, one of the a_2 values; only the first of h(), i() or j() to run while it
   * is a_2.a moves it on.
   */
  @VisibleForTesting private int q = a_2.a;

  // For the null-able fields below, any method depending on them should handle the null case.
  @Nullable private final Context f_2;
  /**
   * Watchdog; null when no MAPS_API counter client could be created, in which case h() and j() do
   * nothing and watchdog calls are skipped.
   */
  @Nullable private final hw_2 g;
  @Nullable private final hr_2 e;
  /**
   * Latency recorder, also used as the lock object for all startup state; the factory accepts null
   * here.
   */
  private final com.google.android.libraries.navigation.internal.wm.d_2 o;
  private final gb_2 i;
  private final if_ l;

  @VisibleForTesting
  private hd_2(
      @Nullable hr_2 metricsRecorder,
      @Nullable hw_2 watchdog,
      cc_2<com.google.android.libraries.navigation.internal.pb.d_2> reporterProvider,
      gb_2 options,
      ExecutorService executor,
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      if_ session,
      @Nullable Context applicationContext,
      com.google.android.libraries.navigation.internal.wm.d_2 latencyRecorder) {
    this.e = metricsRecorder;
    this.g = watchdog;
    this.h_3 = reporterProvider;

    this.i = options;
    this.j = executor;
    this.k = clock;
    this.l = session;
    this.f_2 = applicationContext;
    this.o = latencyRecorder;
  }

  // Resets the startup state once initial display, full display and map load have all been
  // reported.
  private void k() {
    // All three must be set; while any one is missing the kind stays, so the remaining report is
    // still filed under the current kind.
    if (r
        && s
        && t) {
      q = a_2.a;
      r = false;
      s = false;
      t = false;
    }
  }

  /**
   * Marks full display. The reporter receives the time since g(); when aa_2.b() holds, the latency
   * recorder also receives the time since p under the kind in q, once per startup. Example: p =
   * 1000 and now = 1750 with q = a_2.d records MAP_WARM_START_TO_FULL_DISPLAY with 750.
   */
  public final void b() {
    if (g != null) {
      g.a();
    }
    // The reporter is looked up again inside the task rather than captured here.
    if (h_3.a() != null) {
      // Compute the elapsed time before handing the work to the executor.
      long now = k.b();
      // Taken before execute so time spent waiting in the executor queue is not counted.
      long deltaMillis = now - n;
      this.j.execute(
          () -> {
            h_3
                .a()
                .a(
                    deltaMillis,
                    bw_2.b(i, null, l.a(), f_2.getPackageName()));
            // Latency reporting needs both aa_2.b() and a latency recorder; the reporter call
            // above runs without them.
            if (aa_2.b() && this.o != null) {
              long fullDisplayDeltaFromOnCreateMs = now - p;
              // Locking o serializes all state changes on q, r, s and t across executor tasks; o
              // is checked for null before the lock is taken.
              synchronized (this.o) {
                  // Check if tracking has been initialized.
                if (q == a_2.a) {
                  return;
                }
                // If there is no latency recorder, then return.
                if (this.o == null) {
                  return;
                }
                // A second full-display call for the same startup records nothing, but still lets
                // k() reset if the other two reports are done.
                if (s == true) {
                // Full display already reported.
                  k();
                  return;
                }

                // q is one of a_2.b to a_2.e here, since a_2.a returned above; the int cast keeps
                // only the low 32 bits of the delta.
                switch(q) {
                  case a_2.b:
                    this.o.a(
                          a_4.MAP_COLD_START_WITH_CACHES_TO_FULL_DISPLAY,
                          (int) fullDisplayDeltaFromOnCreateMs,
                          0);
                    break;
                  case a_2.c:
                    this.o.a(
                          a_4.MAP_COLD_START_WITHOUT_CACHES_TO_FULL_DISPLAY,
                          (int) fullDisplayDeltaFromOnCreateMs,
                          0);
                    break;
                  case a_2.d:
                    this.o.a(
                        a_4.MAP_WARM_START_TO_FULL_DISPLAY,
                        (int) fullDisplayDeltaFromOnCreateMs,
                        0);
                    break;
                  case a_2.e:
                    this.o.a(
                        a_4.MAP_HOT_START_TO_FULL_DISPLAY,
                        (int) fullDisplayDeltaFromOnCreateMs,
                        0);
                    break;
                }

                // Set inside the lock, so a later full-display task for this startup sees it and
                // records nothing.
                s = true;
                k();
              }
            }
          });
    }
  }

  /**
   * Marks initial display; unlike b() and d() it needs neither a reporter nor aa_2.b(), only a
   * latency recorder.
   */
  public final void c() {
    if (o != null) {
      // Compute the elapsed time before handing the work to the executor.
      long now = k.b();
      this.j.execute(
          () -> {
            synchronized (o) {
              // p is read inside the lock because h(), i() and j() set it from executor tasks
              // under the same lock.
              long deltaMillis = now - p;
              // Check if tracking has been initialized.
              if (q == a_2.a) {
                return;
              }
              if (r) {
                // Initial display already reported.
                k();
                return;
              }

              switch(q) {
                case a_2.b:
                  o.a(
                        a_4.MAP_COLD_START_WITH_CACHES_TO_INITIAL_DISPLAY,
                        (int) deltaMillis,
                        0);
                  break;
                case a_2.c:
                  o.a(
                        a_4.MAP_COLD_START_WITHOUT_CACHES_TO_INITIAL_DISPLAY,
                        (int) deltaMillis,
                        0);
                  break;
                case a_2.d:
                  o.a(
                      a_4.MAP_WARM_START_TO_INITIAL_DISPLAY,
                      (int) deltaMillis,
                      0);
                  break;
                case a_2.e:
                  o.a(
                      a_4.MAP_HOT_START_TO_INITIAL_DISPLAY,
                      (int) deltaMillis,
                      0);
                  break;
              }

              r = true;
              k();
            }
          });
    }
  }

  /**
   * Marks map load: the reporter gets the time since i() recorded m, and the latency recorder the
   * time since p under the current kind, once per startup.
   */
  public final void d() {
    if (g != null) {
      g.b();
    }
    if (this.h_3.a() != null) {
      // Compute the elapsed time before handing the work to the executor.
      long now = k.b();
      long deltaMillis = now - m;
      this.j.execute(
          () -> {
            h_3
                .a()
                .b(
                    deltaMillis,
                    bw_2.b(i, null, l.a(), f_2.getPackageName()));
            if (aa_2.b() && this.o != null) {
              long mapLoadDeltaFromOnCreateMs = now - p;
              synchronized (this.o) {
                // Check if tracking has been initialized.
                if (q == a_2.a) {
                  return;
                }
                if (t) {
                  // Map load already reported.
                  k();
                  return;
                }
                // If there is no latency recorder, nothing is reported.
                if (this.o == null) {
                  k();
                  return;
                }
                // Example: after the first i() with no marker, q = a_2.c, so with p = 200 and now
                // = 1400 MAP_COLD_START_WITHOUT_CACHES_TO_MAP_LOAD gets 1200.
                switch(q) {
                  case a_2.b:
                    this.o.a(
                          a_4.MAP_COLD_START_WITH_CACHES_TO_MAP_LOAD,
                          (int) mapLoadDeltaFromOnCreateMs,
                          0);
                    break;
                  case a_2.c:
                    this.o.a(
                          a_4.MAP_COLD_START_WITHOUT_CACHES_TO_MAP_LOAD,
                          (int) mapLoadDeltaFromOnCreateMs,
                          0);
                    break;
                  case a_2.d:
                    this.o.a(
                        a_4.MAP_WARM_START_TO_MAP_LOAD,
                        (int) mapLoadDeltaFromOnCreateMs,
                        0);
                    break;
                  case a_2.e:
                    this.o.a(
                        a_4.MAP_HOT_START_TO_MAP_LOAD,
                        (int) mapLoadDeltaFromOnCreateMs,
                        0);
                    break;
                }

                t = true;
                k();
              }
            }
          });
    }
  }

  public final void e() {
    if (g != null) {
      g.c();
    }
  }

  /**
   * Starts the reporter's full-display clock; without a reporter n keeps its earlier value, so a
   * later b() measures from that.
   */
  public final void g() {
    if (g != null) {
      g.d();
    }

    if (this.h_3.a() != null) {
      n = k.b();
    }
  }

  /**
   * Marks a hot start. It returns early without a watchdog or latency recorder, so hot starts are
   * tracked only when a MAPS_API counter client existed.
   */
  public final void h() {
    if (g == null || o == null) {
      return;
    }

    final long now = k.b();
    this.j.execute(
        () -> {
          synchronized (o) {
            // The first start marker wins; once q leaves a_2.a, later h(), i() or j() calls change
            // nothing until k() resets it.
            if (q == a_2.a) {
              p = now;
              q = a_2.e;
            }
          }
        });
  }

  /**
   * Marks a cold start: records m and, when aa_2.b() holds and a latency recorder exists, chooses
   * between cold start with and without caches from a marker in shared preferences.
   */
  public final void i() {
    if (g != null) {
      g.e();
    }
    if (this.h_3.a() != null) {
      m = k.b();

      if (aa_2.b() && this.o != null) {
        this.j.execute(
            () -> {
              synchronized (this.o) {
                // Check if tracking has been initialized.
                if (this.q == a_2.a) {
                  // Reads the field m when the task runs, not the value this call stored, so a
                  // later i() before the task runs changes the start time.
                  this.p = this.m;

                  // Determine if this is a cached start or not.
                  SharedPreferences sharedPreferences =
                      ContextHookHelper.getSharedPreferences(f_2,
                          "com.google.maps.api.android.lib6.ul.PREFERENCES_FILE",
                          Context.MODE_PRIVATE);

                  // A missing or false marker means a cold start without caches; the marker is
                  // then written, so later cold starts with the same app data count as with
                  // caches.
                  if (sharedPreferences.getBoolean("isCachedStartupMarker", false) == true) {
                    this.q = a_2.b;
                  } else {
                    this.q = a_2.c;
                    // commit() writes synchronously on the executor thread, so the marker is
                    // stored before the lock is released.
                    sharedPreferences.edit().putBoolean("isCachedStartupMarker", true).commit();
                  }
                }
              }
            });
      }
    }
  }

  /**
   * Marks a warm start, with the same guards and first-wins rule as h().
   */
  public final void j() {
    if (g == null || o == null) {
      return;
    }

    final long now = k.b();

    this.j.execute(
        () -> {
          synchronized (o) {
            if (q == a_2.a) {
              p = now;
              q = a_2.d;
            }
          }
        });
  }

  @SuppressLint("RestrictedApi")
  @Nullable
  private static g_2 a(Context context, String service) {
    // Counter clients are created only when the Play services API level is at least 7300000; below
    // that callers get null and skip the matching metrics.
    long playServicesApiLevel =
        com.google.android.libraries.navigation.internal.mo.l_2.a.a(context);
    if (playServicesApiLevel < 7300000) {
      return null;
    }

    return g_2.a(context, service).a();
  }

  @Nullable
  public static o_2<n_2> a() {
    // Null until a(Context, boolean) has installed the cached result.
    return c.get();
  }

  @Nullable
  static com.google.android.libraries.navigation.internal.pb.d_2 a(
      Context context, gb_2 mapOptions, ExecutorService executorService) {
    // Create a counter client for GMM_REALTIME_COUNTERS, configured with the feature ids from
    // mapOptions.
    g_2 gmmCounterClient = a(context, "GMM_REALTIME_COUNTERS");
    // No reporter is built when the Play services level is too low for a counter client.
    if (gmmCounterClient == null) {
      return null;
    }
    return a(context, mapOptions, executorService, gmmCounterClient);
  }

  @VisibleForTesting
  private static com.google.android.libraries.navigation.internal.pb.d_2 a(
      Context context,
      gb_2 mapOptions,
      ExecutorService executorService,
      g_2 gmmCounterClient) {
    // Configures the client with the feature ids taken from the map options; options without g
    // give an empty id list.
    gmmCounterClient.a(r -> r.a(a(mapOptions)));
    return new hy_2(context, b, executorService, gmmCounterClient);
  }

  @VisibleForTesting
  private static e_2 a(
      Context context,
      String rendererType,
      if_ session,
      aw_2 isTablet,
      com.google.android.libraries.navigation.internal.mo.l_2 playServices,
      int appVersion,
      @Nullable UUID smartProfilingUuid) {
    // Builds the client info message sent with each histogram; each field write also sets that
    // field's presence bit in b.
    ap_2.b_2 clientInfoBuilder = (e_2.a_2) e_2.a.o();

    // Every field write first makes sure the builder holds a mutable message.
    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    // clientInfo is re-read from the builder after every possible o() call, since o() may leave a
    // different message in b.
    e_2 clientInfo = (e_2) clientInfoBuilder.b;
    clientInfo.b |= 2;
    clientInfo.d = "3.1.0";

    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    clientInfo = (e_2) clientInfoBuilder.b;
    clientInfo.b |= 1;
    clientInfo.c = 1;

    // The UUID field and its 0x400000 bit are set only when a UUID is given.
    if (smartProfilingUuid != null) {
      String uuidString = smartProfilingUuid.toString();
      if (!clientInfoBuilder.b.y()) {
        clientInfoBuilder.o();
      }
      clientInfo = (e_2) clientInfoBuilder.b;
      clientInfo.b |= 0x400000;
      clientInfo.t = uuidString;
    }

    final com.google.android.libraries.navigation.internal.abb.s_2.f.a_2 stylingModeBuilder =
        (com.google.android.libraries.navigation.internal.abb.s_2.f.a_2)
            com.google.android.libraries.navigation.internal.abb.s_2.f.a.o();
    if (t_2.b()) {
      i_2.b();
    }
    h.d();
    e_2.c_2 renderer;
    // Renderer codes are single letters; any other value maps to UNKNOWN_RENDERER, and "L" and "H"
    // also call h.I().
    switch (rendererType) {
      case "L":
        h.I();
        renderer = e_2.c_2.LITE_MODE;
        break;
      case "P":
        renderer = e_2.c_2.PHOENIX;
        break;
      case "G":
        renderer = e_2.c_2.GMM6;
        break;
      case "H":
        h.I();
        renderer = e_2.c_2.HENNA;
        break;
      default:
        renderer = e_2.c_2.UNKNOWN_RENDERER;
        break;
    }
    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    clientInfo = (e_2) clientInfoBuilder.b;
    // The enum's number f is stored, not the enum itself.
    clientInfo.e = renderer.f;
    clientInfo.b |= 4;

    String apiPackageName = context.getPackageName();
    PackageInfo apiPackageInfo = w_2.a(context, apiPackageName);
    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    clientInfo = (e_2) clientInfoBuilder.b;
    clientInfo.b |= 8;
    clientInfo.f = apiPackageName;

    int versionCode = apiPackageInfo.versionCode;
    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    clientInfo = (e_2) clientInfoBuilder.b;
    clientInfo.b |= 0x10;
    clientInfo.g = versionCode;

    String packageDetail =
        com.google.android.libraries.navigation.internal.ada.d_2.a.a(context, apiPackageName);
    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    clientInfo = (e_2) clientInfoBuilder.b;
    clientInfo.b |= 0x100;
    clientInfo.j = packageDetail;

    e_2.b_2 deviceType;
    // Wearable takes precedence over tablet, and phone is the fallback.
    if (com.google.android.libraries.navigation.internal.ada.g_2.h) {
      deviceType = e_2.b_2.WEARABLE;
    } else {
      if (com.google.android.libraries.navigation.internal.ada.g_2.a) {
        deviceType = e_2.b_2.TABLET;
      } else {
        deviceType = e_2.b_2.PHONE;
      }
    }
    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    clientInfo = (e_2) clientInfoBuilder.b;
    clientInfo.k = deviceType.d;
    clientInfo.b |= 0x200;

    // Stores whatever aw_2 returns for the package name.
    boolean packageFlag = isTablet.a(apiPackageName);
    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    clientInfo = (e_2) clientInfoBuilder.b;
    clientInfo.b |= 0x800;
    clientInfo.l = packageFlag;

    int sessionValue = session.a;
    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    clientInfo = (e_2) clientInfoBuilder.b;
    clientInfo.b |= 0x20;
    clientInfo.h = sessionValue;

    int playServicesVersion = playServices.a(context);
    if (!clientInfoBuilder.b.y()) {
      clientInfoBuilder.o();
    }
    clientInfo = (e_2) clientInfoBuilder.b;
    clientInfo.b |= 0x40;
    clientInfo.i = playServicesVersion;

    // Zero means no app version, so the field and its 0x20000 bit stay unset; the factory always
    // passes 0.
    if (appVersion != 0) {
      if (!clientInfoBuilder.b.y()) {
        clientInfoBuilder.o();
      }
      clientInfo = (e_2) clientInfoBuilder.b;
      clientInfo.b |= 0x20000;
      clientInfo.p = appVersion;
    }

    // m() finishes the builder into the message.
    return (e_2) clientInfoBuilder.m();
  }

  public static hd_2 a(
      Context context,
      if_ session,
      String rendererType,
      cc_2<com.google.android.libraries.navigation.internal.pb.d_2> reporterProvider,
      gb_2 mapOptions,
      ExecutorService executorService,
      @Nullable UUID smartProfilingUuid,
      @Nullable com.google.android.libraries.navigation.internal.wm.d_2 latencyRecorder) {
    // Install the shared metrics cache if it is not there yet.
    a(context, false);

    // Create a counter client for MAPS_API.
    g_2 mapsApiCounterClient = a(context, "MAPS_API");

    // The watchdog and the recorder exist only if a counter client could be created.
    hw_2 watchdog = null;
    hr_2 recorder = null;
    // Without a MAPS_API client the instance gets a null recorder and watchdog, and every method
    // that needs them skips that work.
    if (mapsApiCounterClient != null) {
      hu_2 counterProvider = hu_2.a(mapsApiCounterClient);
      session.a();
      p_2.a(a, 3);

      // The recorder takes a supplier of client info, a sink that sends collected histograms
      // through the MAPS_API client, and 2000L; the supplier builds a fresh message whenever it is
      // invoked.
      recorder =
          hr_2.a(
              () -> {
                com.google.android.libraries.navigation.internal.mo.l_2 playServices =
                    com.google.android.libraries.navigation.internal.mo.l_2.a;
                return a(
                    context,
                    rendererType,
                    session,
                    aw_2.a(context),
                    playServices,
                    0,
                    smartProfilingUuid);
              },
              histograms ->
                  a(context, histograms, mapsApiCounterClient),
              2000L);
      // The watchdog works over the same client's counters, with 30000L.
      watchdog = hw_2.a(counterProvider, 30000L);
    }

    // k is always the shared static clock b for instances built here.
    return new hd_2(
        recorder,
        watchdog,
        reporterProvider,
        mapOptions,
        executorService,
        b,
        session,
        context,
        latencyRecorder);
  }

  /** Records an {@link a_4} event with the metrics recorder, if there is one. */
  public final synchronized void a(a_4 event) {
    if (p_2.a(a, 3)) {
      String.valueOf(event);
    }
    // Events are dropped when there is no recorder.
    if (this.e != null) {
      e.a(event);
    }
  }

  /** Accepts an {@link a_4} event with details; the details are not recorded. */
  public final synchronized void a(
      a_4 event, com.google.android.libraries.navigation.internal.abb.s_2.d_2 eventDetails) {
    // Neither argument reaches the recorder; with a recorder present only h.q() runs.
    if (this.e != null) {
      h.q();
    }
  }

  static void a(Context context, boolean shouldCheckMigration) {
    // Install the cached result once; later calls return here.
        if(!hg_2.a(
            d, null, s_2.a(context))) {
          return;
        }
    // Keep c in sync with the cached result.
    z_2 synchronizingCachedResult =
        d.get();
    // c is filled at once so histograms are not dropped while waiting for the first change.
    c.set(synchronizingCachedResult.a());
    // The listener re-reads the holder on each change, keeping c equal to its current result.
    synchronizingCachedResult.a(() -> {
      c.set(synchronizingCachedResult.a());
    });
  }

  @VisibleForTesting
  private static void a(
      Context context, List<e_2> clientInfoHistograms, g_2 gmmCounterClient) {
    com.google.android.libraries.navigation.internal.of.n_2 uiProtocol =
        new com.google.android.libraries.navigation.internal.abb.t_2();
    // uiProtocol is created once per call and shared by every histogram in the list.
    for (e_2 clientInfo : clientInfoHistograms) {
      o_2<n_2> metrics = c.get();
      // With no cached result yet, the histogram is dropped, matching the rule on c.
      if (metrics != null) {
          metrics.a(
              (m_2<n_2>) result -> {
                // Sent only when the metrics result reports success; h.e() chooses between passing
                // the UI data in the call and setting it on the request's o field before e().
                if (result.a()) {
                  if (h.e()) {
                    gmmCounterClient
                        .a(
                            clientInfo,
                            com.google.android.libraries.navigation.internal.oi.e_2.a(
                                context, uiProtocol))
                        .e();
                  } else {
                    com.google.android.libraries.navigation.internal.ml.l_2 gmmHistogramRequest =
                          gmmCounterClient.a(clientInfo);
                      gmmHistogramRequest.o =
                          com.google.android.libraries.navigation.internal.oi.e_2.a(
                              context, uiProtocol);
                      gmmHistogramRequest.e();
                  }
                  p_2.a(a, 4);
                } else {
                  p_2.a(a, 4);
                }
              });
      }
    }
  }

  private static int[] a(gb_2 mapOptions) {
    // Options without g mean no feature ids.
    if (mapOptions.g == null) {
      return new int[0];
    }
    return com.google.android.libraries.navigation.internal.abk.l_2.a(mapOptions.g.i);
  }
}
