/*
 * Admits prompt requests through three gate checks, then plays them with one prompt held in z and
 * at most one waiting in A; a request that arrives while one plays cancels and replaces the
 * waiting one. Slot bookkeeping happens under this object's monitor, while starts and stops are
 * posted to two executors and callbacks learn NEVER_PLAYED or CANCELLED outcomes. h() promotes the
 * waiting prompt after noting the current prompt's request, and g(), the mute switch and handle
 * cancels drop prompts. The setup method taking a clock must run before anything plays, since it
 * installs the session u that h() and a(bi_2) read.
 */
package com.google.android.libraries.navigation.internal.tn;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Vibrator;

import com.didiglobal.driver.core.support.util.hook.ReceiverHook;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.navstate2.h;
import com.google.android.libraries.navigation.internal.guidance6.j_2;
import com.google.android.libraries.navigation.internal.tq.f;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Schedules guidance prompts, keeping one prompt playing and at most one pending.
 */
public class c_2
        implements com.google.android.libraries.navigation.internal.to.a_2 {
    private static final g_2 h_3 = g_2.a("com/google/android/libraries/navigation/internal/tn/c");
    /**
     * Shared handle returned whenever a request is null or refused before a clip is built, so
     * cancelling it through a(handle) matches neither slot and does nothing.
     */
    private static final com.google.android.libraries.navigation.internal.to.a_2.a_3 i = new l_2();

    private final Application j;
    private final j_2 k;
    private final com.google.android.libraries.navigation.internal.je.d_2 n;
    private final h l;
    private final bf_2 r;
    private final com.google.android.libraries.navigation.internal.aig.a_2<bs_2> x;
    private final com.google.android.libraries.navigation.internal.aig.a_2<? extends bt_2> w;
    private final com.google.android.libraries.navigation.internal.hl.b_2 m;
    private final com.google.android.libraries.navigation.internal.to.g_2 o;
    private final com.google.android.libraries.navigation.internal.to.l_2 s;
    private final f p;
    public final com.google.android.libraries.navigation.internal.uj.b_2 e;
  private final bf_2 q;
    private final av_2 t;
    public final p_2 b;
    public final p_2 c;
    public final p_2 d;
    public final cm_2 f_2;
    public static final Set<com.google.android.libraries.navigation.internal.tr.c_2> a = EnumSet.of(
            com.google.android.libraries.navigation.internal.tr.c_2.PREPARE,
            com.google.android.libraries.navigation.internal.tr.c_2.ACT,
            com.google.android.libraries.navigation.internal.tr.c_2.SUCCESS,
            com.google.android.libraries.navigation.internal.tr.c_2.OTHER_WITH_LOCALIZED_NAME);
    /**
     * Prompt currently playing, or null when idle; set only in a(bi_2) and cleared by q() or h().
     */
    private bi_2 z;
    /**
     * Prompt waiting behind z; r() clears it and sends CANCELLED before a newer arrival, f(), g(),
     * mute or a handle cancel moves on.
     */
    private bi_2 A;
    /**
     * Request of the last prompt that h() saw finish, used as the comparison reference for new
     * requests while idle; a(boolean) clears it.
     */
    private com.google.android.libraries.navigation.internal.tr.a_2 y;
    private BroadcastReceiver v;
    /**
     * Session installed by a(v_2); h() and a(bi_2) apply levels to it.
     */
    private v_2 u;
    private final com.google.android.libraries.navigation.internal.to.g_2.a_2 B = new k_2(this);

    /**
     * Builds the three players, the last one around the system Vibrator, plus the prompt
     * coordinator; through the private constructor's argument order the bs_2 provider lands in x,
     * the aa_2 provider in w, and navState in l, which p() reads.
     */
    c_2(Application application, j_2 drivingState, bf_2 executor,
                        bf_2 workerExecutor, com.google.android.libraries.navigation.internal.hl.b_2 audioConfig,
                        com.google.android.libraries.navigation.internal.je.d_2 preferences, h navState,
                        com.google.android.libraries.navigation.internal.ob.a_2 clock, av_2 resources,
                        com.google.android.libraries.navigation.internal.jy.c_2 distanceFormatter,
                        com.google.android.libraries.navigation.internal.to.g_2 cancelPolicy,
                        com.google.android.libraries.navigation.internal.to.l_2 settings,
                        com.google.android.libraries.navigation.internal.uj.b_2 eventRecorder,
                        com.google.android.libraries.navigation.internal.aig.a_2<bs_2> queueProvider,
                        com.google.android.libraries.navigation.internal.aig.a_2<aa_2> renderProvider) {
        this(new ao_2(application.getResources(), resources, preferences),
                new bo_2(application.getResources(), resources, preferences),
                new ci_2((Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE)), application,
                drivingState, navState, audioConfig, preferences, cancelPolicy, queueProvider, renderProvider,
  f.a(application, distanceFormatter, clock),
                eventRecorder, executor, workerExecutor, settings,
  new cm_2(audioConfig), resources);
    }
  /**
   * Acts only when the p() flag is on: the first request goes to the x provider's value at SOON
   * priority and the rest at PREFETCH, so three requests get SOON, PREFETCH, PREFETCH, and an
   * empty list does nothing.
   */
  @Override
  public final void a(List<com.google.android.libraries.navigation.internal.tr.a_2> requests) {
    if (p()) {
      for (int i = 0; i < requests.size(); i++) {
        if (i == 0) {
                    this.x.a()
                                       .a(requests.get(i), null, com.google.android.libraries.navigation.internal.uy.b_2.a_2.SOON);
        } else {
                    this.x.a()
                                       .a(requests.get(i), null, com.google.android.libraries.navigation.internal.uy.b_2.a_2.PREFETCH);
        }
      }
    }
  }

    /**
     * Stores collaborators only; no session, receiver or policy listener exists until a(v_2) runs.
     */
    private c_2(p_2 firstPlayer,p_2 secondPlayer,p_2 thirdPlayer,Application application,j_2 drivingState,h featureConfig,com.google.android.libraries.navigation.internal.hl.b_2 audioConfig, com.google.android.libraries.navigation.internal.je.d_2 preferences,com.google.android.libraries.navigation.internal.to.g_2 cancelPolicy,com.google.android.libraries.navigation.internal.aig.a_2<bs_2> renderProvider,com.google.android.libraries.navigation.internal.aig.a_2<? extends bt_2> queueProvider,f promptCoordinator,com.google.android.libraries.navigation.internal.uj.b_2 eventRecorder,bf_2 executor,bf_2 workerExecutor,com.google.android.libraries.navigation.internal.to.l_2 settings,cm_2 textPrompts, av_2 resources) {
        this.j = application;
        this.k = drivingState;
        this.n = preferences;
        this.l = featureConfig;
        this.q = executor;
        this.r = workerExecutor;
        this.p = promptCoordinator;
        this.b = firstPlayer;
        this.c =secondPlayer;
        this.d = thirdPlayer;
        this.f_2 =textPrompts;
        this.e = eventRecorder;
        this.o = cancelPolicy;
        this.m = audioConfig;
        this.x = renderProvider;
        this.w = queueProvider;
        this.s = settings;
        this.t = resources;
    }

    /**
     * Every caller holds the monitor; z is cleared at once and stop is posted to executor q, so a
     * new request sees a free slot even before the stop runs.
     */
    private final void q() {
        final bi_2 prompt = this.z;
        if (prompt != null) {
            this.z = null;
      this.q.execute(() -> prompt.a());
        }
    }

    /**
     * Every caller holds the monitor; the pending callback gets CANCELLED on executor q, and a
     * pending prompt without a callback is dropped silently.
     */
    private final void r() {
        final bi_2 prompt = this.A;
        this.A = null;
        if (prompt != null) {
            final com.google.android.libraries.navigation.internal.to.a_2.b_2 callback = prompt.e;
            if (callback != null) {
          q.execute(() -> callback.a(com.google.android.libraries.navigation.internal.to.b_2.CANCELLED));
            }
        }
    }

  // The keyguard service is looked up, but playback is never blocked by it.
  private final boolean s() {
    KeyguardManager keyguardManager =
        (KeyguardManager) j.getSystemService(Context.KEYGUARD_SERVICE);
        return false;
  }

  /**
   * Returns session u as passed through av_2.a.
   */
  final synchronized v_2 a() {
    return com.google.android.libraries.navigation.internal.aak.av_2.a(this.u);
  }

  /**
   * a(v_2) calls this and c() once on the worker executor right after setup, so both providers are
   * built before first use.
   */
  final bs_2 b() {
        return this.x.a();
  }

  final br_2 c() {
        return this.w.a();
  }

  /**
   * Options of the playing prompt, or null when idle.
   */
  @Override
  public final synchronized com.google.android.libraries.navigation.internal.to.d_2 d() {
    bi_2 prompt = this.z;
    return prompt != null ? prompt.f : null;
  }

  /**
   * The pending prompt is cancelled before the current one is stopped, so nothing is left to
   * promote.
   */
  @Override
  public final synchronized void f() {
    if (this.A != null) {
      r();
    }
    if (this.z != null) {
      q();
    }
  }

  /**
   * Re-checks both slots against the cancel policy: a prompt whose options o.a now reports is
   * dropped, the pending one via r() and the playing one via q(), while the others stay.
   */
  final synchronized void g() {
    bi_2 currentClip = this.z;
    bi_2 pendingClip = this.A;
    if (pendingClip != null && this.o.a(pendingClip.f)) {
      r();
    }
    if (currentClip != null && this.o.a(currentClip.f)) {
      q();
    }
  }

  @Override
  public final synchronized void h() {
    bi_2 currentPrompt = this.z;
    if (currentPrompt != null) {
      // Kept so b(...) can compare new requests with this finished one while nothing is playing.
      this.y = currentPrompt.b;
    }
    bi_2 pendingPrompt = this.A;
    // A pending prompt that may be spoken goes ahead; otherwise the session decides.
    if ((pendingPrompt != null && a(pendingPrompt.f))
        || com.google.android.libraries.navigation.internal.aak.av_2.a(u).a()) {
      // A permitted pending prompt takes over here; a refused one is dropped. z is cleared and
      // the level reset only when none takes over. If neither condition holds, both slots stay as
      // they are.
      bi_2 nextPrompt = this.A;
      if (nextPrompt != null && a(nextPrompt.f)) {
        this.A = null;
        a(nextPrompt);
        return;
      }
      r();
      this.z = null;
      com.google.android.libraries.navigation.internal.aak.av_2.a(u)
          .a(com.google.android.libraries.navigation.internal.to.h.a);
    }
  }

  /**
   * Calls a() on the x provider's value under the monitor, then p.c() outside it, unless the
   * caller already holds the lock, as a(boolean) does.
   */
  @Override
  public final void n() {
    synchronized (this) {
            this.x.a().a();
    }
    this.p.c();
  }

  /**
   * True only when the aX preference holds a non-empty string; the "" default makes an absent
   * preference read as false.
   */
  final boolean o() {
    return !this.n.a(com.google.android.libraries.navigation.internal.je.s_2.aX, "").isEmpty();
  }

  /**
   * Feature switch from the N() config; it gates a(List).
   */
  final boolean p() {
        return this.l.N().c;
  }

  /**
   * Reached only after a gate in the public a(...) has passed. A null request gets NEVER_PLAYED
   * and the shared handle i. Otherwise the new clip is checked by newClip.a against the playing
   * prompt's request, or against y when idle; unless options.i.c is set, a failed check gets
   * NEVER_PLAYED and returns the clip without storing it. An admitted clip starts at once when
   * idle, or replaces the pending one when busy, so of two arrivals during one playback only the
   * later waits. options must be non-null here, since options.i is read.
   */
  private final synchronized com.google.android.libraries.navigation.internal.to.a_2.a_3 b(
      final com.google.android.libraries.navigation.internal.tr.a_2 request,com.google.android.libraries.navigation.internal.to.d_2 options,final com.google.android.libraries.navigation.internal.to.a_2.b_2 callback) {
    if (request == null) {
      if (callback != null) {
        com.google.android.libraries.navigation.internal.jo.bg_2.UI_THREAD.a(true);
        callback.a(com.google.android.libraries.navigation.internal.to.b_2.NEVER_PLAYED);
      }
      return i;
    }
    bi_2 newClip = new bi_2(this.q, this.r, this,
        this.o, request, options, callback, this.j.getApplicationContext(), this.j.getResources(), this.t);
    com.google.android.libraries.navigation.internal.tr.a_2 eventToPlay;
    if (this.z != null) {
      eventToPlay = this.z.b;
    } else {
        eventToPlay = this.y;
    }
    if (!options.i.c && eventToPlay != null && !newClip.a(eventToPlay)) {
      if (callback != null) {
        com.google.android.libraries.navigation.internal.jo.bg_2.UI_THREAD.a(true);
        callback.a(com.google.android.libraries.navigation.internal.to.b_2.NEVER_PLAYED);
      }
      return newClip;
    }
    if (this.z != null) {
      r();
      this.A = newClip;
    } else {
        a(newClip);
    }
    return newClip;
  }

  /**
   * Schedules only when s() is false and at least one of the three gates accepts the options;
   * otherwise the callback gets NEVER_PLAYED and the shared handle i comes back.
   */
  @Override
  public com.google.android.libraries.navigation.internal.to.a_2.a_3 a(
      com.google.android.libraries.navigation.internal.tr.a_2 request,com.google.android.libraries.navigation.internal.to.d_2 options,final com.google.android.libraries.navigation.internal.to.a_2.b_2 callback) {
    if (!s()
        && (a(options) || this.b(options) || this.c(
            options))) {
      return b(request,options,callback);
    }
    a(callback);
    return i;
  }

  /**
   * Gate on flag s.b. Because && binds tighter than ||, the rule reads "not cruising, or options
   * neither GUIDANCE nor CONNECTIVITY": while cruising those two are refused and other types pass,
   * and when not cruising every type passes.
   */
  final boolean c(com.google.android.libraries.navigation.internal.to.d_2 options) {
    return this.s.b && (k.a() != j_2.a_2.CRUISING
        || options != com.google.android.libraries.navigation.internal.to.d_2.GUIDANCE
        && options != com.google.android.libraries.navigation.internal.to.d_2.CONNECTIVITY);
  }

  /**
   * Same cruising rule as c(), but it also needs flag s.a and a device vibrator, which
   * a(Application) checks.
   */
  final boolean b(com.google.android.libraries.navigation.internal.to.d_2 options) {
    return this.s.a && a(this.j) && (k.a()
        != j_2.a_2.CRUISING || options != com.google.android.libraries.navigation.internal.to.d_2.GUIDANCE
        && options != com.google.android.libraries.navigation.internal.to.d_2.CONNECTIVITY);
  }

  /**
   * When muted, drops the pending and playing prompts whose options have i.g unset, and those with
   * i.g set keep going. n() then re-enters this lock, so p.c() and p.b() both run with the monitor
   * held.
   */
  @Override
  public final synchronized void a(boolean muted) {
    if (muted) {
      bi_2 prompt = A;
      if (prompt != null && !prompt.f.i.g) {
        r();
      }
      prompt = z;
      if (prompt != null && !prompt.f.i.g) {
        q();
      }
    }
    // y is cleared in every case, so the next request made while idle skips the reference check.
    y = null;
    n();
    p.b();
  }

    /**
     * Shared refusal path; a null callback is ignored.
     */
    static void a(com.google.android.libraries.navigation.internal.to.a_2.b_2 callback) {
    if (callback != null) {
      com.google.android.libraries.navigation.internal.jo.bg_2.UI_THREAD.a(true);
        callback.a(com.google.android.libraries.navigation.internal.to.b_2.NEVER_PLAYED);
    }
  }

  /**
   * Cancels by identity: a pending handle gets CANCELLED, a playing one is stopped, and any other
   * handle, including i or a refused clip, changes nothing.
   */
  @Override
  public final void a(com.google.android.libraries.navigation.internal.to.a_2.a_3 handle) {
    synchronized(this) {
      if(handle == A) {
        r();
      } else if(z == handle) {
        q();
      }
    }
  }

    /**
     * Installs session u, warms both providers on the worker executor, registers n_2 for locale
     * changes and adds B to the cancel policy; it must run before h() or a(bi_2), which read u.
     */
    private final synchronized void a(v_2 volume) {
    this.u = volume;
    this.r.execute(() -> {
      b();
      c();
    });
        this.v = new n_2(this);
        ReceiverHook.registerReceiver(this.j,this.v, new IntentFilter(
            "android.intent.action.LOCALE_CHANGED"));
    this.o.a(this.B);
  }

  /**
   * The prompt becomes z, the session level is h.c when its options' i.a equals h.e and h.d
   * otherwise, and playback via h() is posted to worker executor r; callers clear A themselves
   * where needed.
   */
  private synchronized void a(bi_2 prompt) {
    this.z = prompt;
    int level = prompt.f.i.a == com.google.android.libraries.navigation.internal.to.h.e
        ? com.google.android.libraries.navigation.internal.to.h.c
        : com.google.android.libraries.navigation.internal.to.h.d;
    com.google.android.libraries.navigation.internal.aak.av_2.a(this.u).a(level);
    this.r.execute(() -> prompt.h());
  }

  @Override
  public final void l() {
        // z is read when the task runs on the worker, not when l() is called; if nothing is
        // playing then, nothing happens.
        this.r.execute(() -> {
      synchronized(this) {
        bi_2 prompt = this.z;
        if(prompt != null) {
          prompt.g();
        }
      }
    });
  }

  @Override
  public final void m() {
        // The default locale is read on the worker when the task runs, then passed to the w
        // provider's value.
        this.r.execute(() -> this.w.a().b(Locale.getDefault()));
  }

  @Override
  public final f e() {
    return this.p;
  }

  /**
   * Passes when the cancel policy does not report the options and the cruising rule of c() allows
   * them; h() also uses it to decide whether the pending prompt is promoted.
   */
  final boolean a(com.google.android.libraries.navigation.internal.to.d_2 type) {
    return !this.o.a(type) && (k.a()
        != j_2.a_2.CRUISING || type != com.google.android.libraries.navigation.internal.to.d_2.GUIDANCE
        && type != com.google.android.libraries.navigation.internal.to.d_2.CONNECTIVITY);
  }

  private static final boolean a(Application context) {
    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    // False when the service is absent or the device has no vibrator.
    return vibrator != null && vibrator.hasVibrator();
  }

  /**
   * Builds the session through x_2.a from stored collaborators and the given clock, map controller
   * and image helper, then runs the a(v_2) setup.
   */
  final void a(com.google.android.libraries.navigation.internal.ob.a_2 clock, final com.google.android.libraries.navigation.internal.lf.l_2 mapController,final com.google.android.libraries.navigation.internal.lf.h fifeImageUrlUtil) {
    a(x_2.a(this.j, this.k, this, this.n, this.m, clock, mapController,
        fifeImageUrlUtil,this.q));
  }

  /**
   * Static accessors that hand other code the w and x providers.
   */
  static com.google.android.libraries.navigation.internal.aig.a_2 a(c_2 controller) {
    return controller.w;
  }

  static com.google.android.libraries.navigation.internal.aig.a_2 b(c_2 controller) {
    return controller.x;
  }
}
