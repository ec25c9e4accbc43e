/*
 * Creates the process-wide navigation environment on first request and sends startup reports.
 * getOrCreate registers a ClientCrashCallback with sn.e_2 when none is set, then returns the
 * instance that holder provides. The callback's a() checks for a crash loop, builds the
 * environment, and then submits report tasks to the environment's J() executor. These are a
 * startup report, a crash-loop report with a CLEAR_SDK_DATA recovery record when a loop was
 * detected, and a previous-crash report when the crash directory check passes. reportingEnabled
 * gates the first two but not the previous-crash report.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

import com.google.android.libraries.navigation.UsedByReflection;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.actions.bk_2;
import com.google.android.libraries.navigation.internal.actions.bp_2;
import com.google.android.libraries.navigation.internal.actions.l_2;
import com.google.android.libraries.navigation.internal.navstate.d_2;
import com.google.android.libraries.navigation.internal.style.ap_2;

/**
 * Manager for the environment instance associated with this process.
 *
 * <p>Accessed via reflection.
 */
@UsedByReflection
public class NavApiEnvironmentManager {
  public static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a(
          "com/google/android/libraries/navigation/environment/NavApiEnvironmentManager");
  /**
   * Global switch read by logStartupReports and sendCrashLoopReport; clearing it before the
   * environment is built suppresses their report tasks.
   */
  public static boolean reportingEnabled = true;

  /** Returns the environment, creating it on first use. */
  @UsedByReflection
  public static p_2 getOrCreate(final Application application) {
    // When e_2.b() returns true, no callback is registered, so the application argument of that
    // call is not used.
    if (!com.google.android.libraries.navigation.internal.sn.e_2.b()) {
      com.google.android.libraries.navigation.internal.sn.e_2.a(new ClientCrashCallback(application));
    }
    return (p_2) com.google.android.libraries.navigation.internal.sn.e_2.a();
  }

  private NavApiEnvironmentManager() {} // this class should not be instantiated

  /** Constructs the SDK environment for an application. */
  static class ClientCrashCallback
      implements com.google.android.libraries.navigation.internal.sn.c_2 {
    private final Application application;

    public ClientCrashCallback(final Application application) {
      this.application = application;
    }

    /**
     * Builds a current-session report that also carries a recovery record, with trigger
     * CLIENT_CRASH_LOOP_DETECTION and action CLEAR_SDK_DATA, nesting a crash-loop record with c =
     * 2 and type JAVA_CRASH. Every field write is preceded by the same y()/o() check, and b is
     * read again after it rather than kept, so writes go to whatever b holds after o().
     */
    private static d_2.a_2.b_2 buildCrashLoopReport(final p_2 environment) {
      final ap_2.b_2 crashLoopRecordBuilder =
          (com.google.android.libraries.navigation.internal.abd.p_2.b_2)
              com.google.android.libraries.navigation.internal.abd.p_2.a.o();
      if (!crashLoopRecordBuilder.b.y()) {
        crashLoopRecordBuilder.o();
      }
      com.google.android.libraries.navigation.internal.abd.p_2 crashLoopFields =
          (com.google.android.libraries.navigation.internal.abd.p_2) crashLoopRecordBuilder.b;
      // Each field is written together with a bit in b; after both writes here and below, b is 1 |
      // 2 = 3.
      crashLoopFields.b |= 1;
      crashLoopFields.c = 2;
      final com.google.android.libraries.navigation.internal.abd.p_2.a_2 crashType =
          com.google.android.libraries.navigation.internal.abd.p_2.a_2.JAVA_CRASH;
      if (!crashLoopRecordBuilder.b.y()) {
        crashLoopRecordBuilder.o();
      }
      crashLoopFields =
          (com.google.android.libraries.navigation.internal.abd.p_2) crashLoopRecordBuilder.b;
      // The record stores the enum's g number, not the enum object.
      crashLoopFields.d = crashType.g;
      crashLoopFields.b |= 2;
      final com.google.android.libraries.navigation.internal.abd.p_2 crashLoopRecord =
          (com.google.android.libraries.navigation.internal.abd.p_2) crashLoopRecordBuilder.m();

      final ap_2.b_2 recoveryConfigBuilder = (bk_2.b_2) bk_2.a.o();
      final bk_2.c_2 trigger = bk_2.c_2.CLIENT_CRASH_LOOP_DETECTION;
      if (!recoveryConfigBuilder.b.y()) {
        recoveryConfigBuilder.o();
      }
      bk_2 recoveryFields = (bk_2) recoveryConfigBuilder.b;
      recoveryFields.c = trigger.b;
      recoveryFields.b |= 1;
      final bk_2.a_2 action = bk_2.a_2.CLEAR_SDK_DATA;
      if (!recoveryConfigBuilder.b.y()) {
        recoveryConfigBuilder.o();
      }
      recoveryFields = (bk_2) recoveryConfigBuilder.b;
      recoveryFields.d = action.b;
      // After the trigger, the action and the nested record are set, b is 1 | 2 | 4 = 7.
      recoveryFields.b |= 2;
      if (!recoveryConfigBuilder.b.y()) {
        recoveryConfigBuilder.o();
      }
      recoveryFields = (bk_2) recoveryConfigBuilder.b;
      // getClass() serves as a null check: it throws NullPointerException before a null record
      // could be stored.
      crashLoopRecord.getClass();
      recoveryFields.e = crashLoopRecord;
      recoveryFields.b |= 4;
      final bk_2 recoveryConfig = (bk_2) recoveryConfigBuilder.m();

      // The recovery record is attached to an ordinary current-session report, so crash-loop
      // reports carry the same base fields as startup reports.
      final d_2.a_2.b_2 builder = buildSessionReport(environment, true);
      if (!builder.b.y()) {
        builder.o();
      }
      final d_2.a_2 sessionFields = (d_2.a_2) builder.b;
      recoveryConfig.getClass();
      sessionFields.n = recoveryConfig;
      sessionFields.c |= 0x2000000;
      return builder;
    }

    /**
     * The report is built and passed to bg().c inside a task on J(), not on the caller's thread;
     * nothing is submitted when reportingEnabled is false.
     */
    private static void sendCrashLoopReport(final p_2 environment) {
      if (!reportingEnabled) {
        return;
      }
      environment
          .J()
          .execute(
              () ->
                  environment
                      .bg()
                      .c((d_2.a_2) buildCrashLoopReport(environment).m()));
    }

    /**
     * Startup order matters here. The crash-loop check runs first, before any environment exists.
     * Then come process setup, building the environment from the application and its package name,
     * wiring it into hs.b_2.a, and starting the background work. The report steps come last
     * because they need the built environment and the controller.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.sn.d_2 a() {
      // The result is only used later, to decide whether to submit the crash-loop report.
      final boolean crashloopDetected = isCrashLoopDetected();
      com.google.android.libraries.navigation.internal.oz.a_2.a.set(2);
      com.google.android.libraries.navigation.internal.ov.b_2.a(application);
      final s_2 environment = e_2.a().a(application)
          .a(application.getPackageName()).a();
      // This is a static global, so a second call to a() would overwrite it with a b_2 wrapping
      // the newer environment.
      com.google.android.libraries.navigation.internal.hs.b_2.a = new b_2(environment);
      environment.aw().a();
      com.google.android.libraries.navigation.internal.mo.ak_2.a();
      // bm().a(null) runs on the J() executor, so a() returns without waiting for it.
      environment.J().execute(() -> environment.bm().a(null));

      // The controller's a field is the directory that reportPreviousCrash inspects.
      final c_2 controller =
          c_2.a(environment.i(), environment.v(), environment.bc());
      logStartupReports(environment, controller);
      // The crash-loop task is submitted after the startup report task.
      if (crashloopDetected) {
        sendCrashLoopReport(environment);
      }
      reportPreviousCrash(environment, controller);
      return environment;
    }

    /**
     * Checks the controller's directory path with oz.c_2.b. When that returns true, one task on
     * J() sends a current-session report through bg().d and then calls oz.c_2.a with the same path
     * and a fixed name prefix. This path does not check reportingEnabled.
     */
    private static void reportPreviousCrash(final p_2 environment, final c_2 controller) {
      String dirpath = controller.a.getAbsolutePath();
      if (com.google.android.libraries.navigation.internal.oz.c_2.b(dirpath)) {
        environment
            .J()
            .execute(
                () -> {
                  environment
                      .bg()
                      .d((d_2.a_2) buildSessionReport(environment, true).m());
                  // This runs in the same task after the report call, so an exception from bg().d
                  // skips it.
                  com.google.android.libraries.navigation.internal.oz.c_2.a(
                      dirpath, "_google_maps_sdk_crash_");
                });
      }
    }

    /**
     * Builds a pc.a_2 from SavedParametersCleaner and q_2, in that order, and asks it about this
     * application. SavedParametersCleaner deletes the saved client parameters file.
     */
    private final boolean isCrashLoopDetected() {
      final com.google.android.libraries.navigation.internal.pc.a_2 listener =
          new com.google.android.libraries.navigation.internal.pc.a_2(
              eb_2.a(new SavedParametersCleaner(), new q_2()));
      return listener.a(application);
    }

    /**
     * Fills the common report fields: build type RELEASE, surface NAV_SDK, the version string, h =
     * true and the package name from environment.i(). It adds at().B() data only when B() is
     * non-null, and adds the session steps from bd() only when that list is non-empty. current =
     * true picks the b steps and false picks a.
     */
    private static d_2.a_2.b_2 buildSessionReport(
        final p_2 environment, final boolean current) {
      d_2.a_2.b_2 sessionState = (d_2.a_2.b_2) d_2.a_2.a.o();
      final d_2.a_2.c_2 buildType = d_2.a_2.c_2.RELEASE;
      if (!sessionState.b.y()) {
        sessionState.o();
      }
      d_2.a_2 fields = (d_2.a_2) sessionState.b;
      fields.f_2 = buildType.c;
      fields.b |= 0x20;
      final d_2.a_2.d_3 clientSurface = d_2.a_2.d_3.NAV_SDK;
      if (!sessionState.b.y()) {
        sessionState.o();
      }
      fields = (d_2.a_2) sessionState.b;
      fields.j = clientSurface.c;
      fields.c |= 0x200000;
      if (!sessionState.b.y()) {
        sessionState.o();
      }
      fields = (d_2.a_2) sessionState.b;
      fields.c |= 0x400000;
      fields.l = "5.2.4";

      if (environment.at().B() != null) {
        sessionState.a(environment.at().B().i);
        l_2 info = environment.at().B().n;
        // A null n falls back to l_2.a, so the getClass() null check below cannot throw.
        if (info == null) {
          info = l_2.a;
        }
        if (!sessionState.b.y()) {
          sessionState.o();
        }
        fields = (d_2.a_2) sessionState.b;
        info.getClass();
        fields.i = info;
        fields.c |= 0x80000;
      }

      if (!sessionState.b.y()) {
        sessionState.o();
      }
      fields = (d_2.a_2) sessionState.b;
      fields.c |= 0x10000;
      fields.h = true;
      String packageName = environment.i().getPackageName();
      if (!sessionState.b.y()) {
        sessionState.o();
      }
      fields = (d_2.a_2) sessionState.b;
      // Throws NullPointerException if getPackageName() returned null, rather than storing null.
      packageName.getClass();
      fields.d |= 0x200;
      fields.s = packageName;

      com.google.android.libraries.navigation.internal.ij.b_2 gmmSessionId = environment.bd();
      if (gmmSessionId != null) {
        bp_2 steps = current ? gmmSessionId.b : gmmSessionId.a;
        // Null or empty steps leave field p unset, together with the 0x8000000 bit written with
        // it.
        if (steps != null && !steps.b.isEmpty()) {
          if (!sessionState.b.y()) {
            sessionState.o();
          }
          fields = (d_2.a_2) sessionState.b;
          fields.p = steps;
          fields.c |= 0x8000000;
        }
      }
      return sessionState;
    }

    /**
     * Passes the controller to jm.m_2.a even when reporting is off. If reporting is on, it submits
     * a current-session report to bg().b and registers a callback with pb.b_2 that, when invoked,
     * submits a report with current = false to bg().a.
     */
    private final void logStartupReports(final p_2 environment, final c_2 controller) {
      com.google.android.libraries.navigation.internal.jm.m_2.a(controller);
      if (!reportingEnabled) {
        return;
      }
      environment
          .J()
          .execute(
              () ->
                  environment
                      .bg()
                      .b((d_2.a_2) buildSessionReport(environment, true).m()));
      final com.google.android.libraries.navigation.internal.pb.b_2 pending =
          com.google.android.libraries.navigation.internal.pb.b_2.a();
      // This only registers the callback; the deferred report is built when pb.b_2 invokes it, not
      // now.
      pending.a(
          () ->
              environment
                  .J()
                  .execute(
                      () ->
                          environment
                              .bg()
                              .a(
                                  (d_2.a_2)
                                      buildSessionReport(environment, false).m())));
      // pending.a(application) runs on the si.c_2.a executor rather than J() or the caller's
      // thread.
      com.google.android.libraries.navigation.internal.si.c_2.a.execute(
          () ->
              pending.a(application));
    }
  }
}
