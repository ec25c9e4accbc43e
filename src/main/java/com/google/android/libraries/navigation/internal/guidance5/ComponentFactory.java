/*
 * Builds the guidance objects of this package and returns collaborators that were fixed at
 * construction. The environment is returned unchanged by the first override. It also supplies the
 * executor, event bus, position, UI state delegate and location source for each NavigationSession,
 * which is then wrapped in a SessionAdapter. Each NavigationSession and FollowModeController is
 * passed to sessionRegistry.a before it is returned. Several overrides ignore their arguments and
 * return fixed results.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.add.f;
import com.google.android.libraries.navigation.internal.add.fc_2;
import com.google.android.libraries.navigation.internal.add.hd_2;
import com.google.android.libraries.navigation.internal.add.if_;
import com.google.android.libraries.navigation.internal.pe.d_2;
import com.google.android.libraries.navigation.internal.pj.k_2;

public final class ComponentFactory extends com.google.android.libraries.navigation.internal.adi.be_2
    implements com.google.android.libraries.navigation.internal.add.cj_2 {
  /**
   * Source of every dependency handed to new sessions, and the value returned directly by the
   * first a overload.
   */
  private final com.google.android.libraries.navigation.environment.p_2 environment;
  private final SharedState sharedState;
  /**
   * Shared by every FollowModeListener this factory returns.
   */
  private final FollowLocationController sessionStore;
  /**
   * Stored from the constructor's sessionCallbacks parameter, and given each NavigationSession and
   * FollowModeController through its a method.
   */
  private final FollowModeCallbacks sessionRegistry;

  public ComponentFactory(
      com.google.android.libraries.navigation.environment.p_2 environment,
      SharedState sharedState,
      FollowLocationController sessionStore,
      FollowModeCallbacks sessionCallbacks) {
    this.environment = environment;
    this.sharedState = sharedState;
    this.sessionStore = sessionStore;
    this.sessionRegistry = sessionCallbacks;
  }

  /**
   * The arguments are ignored, so every caller gets the same environment instance.
   */
  @Override
  public com.google.android.libraries.navigation.internal.pp.m_2 a(
      com.google.android.libraries.navigation.internal.add.bc_2 settingsProvider,
      f context2,
      hd_2 startupTracker) {
    return environment;
  }

  /**
   * The session is registered with sessionRegistry inside this method, before the caller ever sees
   * it.
   */
  private NavigationSession createSession(
      Context context2,
      com.google.android.libraries.navigation.internal.add.aa_2 observer,
      d_2 uiStateDelegate,
      com.google.android.libraries.navigation.internal.qa.h locationProviderCallback) {
    DisplayMetrics displayMetrics = context2.getResources().getDisplayMetrics();
    k_2 lookAheadCallback =
        environment.A().a();
    // A new camera is built on each call from the display metrics and the value from
    // environment.A().a().a(), so sessions never share one camera.
    com.google.android.libraries.navigation.internal.pu.k_2 reactiveCamera =
        new com.google.android.libraries.navigation.internal.pu.k_2(
            new com.google.android.libraries.navigation.internal.pu.q_2(displayMetrics, lookAheadCallback.a()));
    NavigationSession session =
        new NavigationSession(
            environment.aY(),
            locationProviderCallback,
            environment.m(),
            environment.z(),
            environment.aq(),
            environment.ap(),
            uiStateDelegate,
            reactiveCamera,
            observer);
    this.sessionRegistry.a(session);
    return session;
  }

  /**
   * All arguments are ignored, so listeners from separate calls all wrap the same sessionStore.
   */
  @Override
  public com.google.android.libraries.navigation.internal.add.br_2 a(
      Context context2,
      com.google.android.libraries.navigation.internal.ox.b_2 position,
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      com.google.android.libraries.navigation.internal.add.aa_2 surface,
      com.google.android.libraries.navigation.internal.pd.h mapCallback,
      float pxInDp) {
    return new FollowModeListener(sessionStore);
  }

  @Override
  public com.google.android.libraries.navigation.internal.add.bu_2 a(
      com.google.android.libraries.navigation.internal.add.ac_2 databinding,
      com.google.android.libraries.navigation.internal.add.aa_2 surface,
      com.google.android.libraries.navigation.internal.add.br_2 listable,
      com.google.android.libraries.navigation.internal.add.fe_2 follower) {
    // Controllers from separate calls share the same sharedState, and each is registered before
    // being returned.
    FollowModeController controller =
        new FollowModeController(databinding, surface, listable, follower, sharedState);
    sessionRegistry.a(controller);
    return controller;
  }

  @Override
  public com.google.android.libraries.navigation.internal.add.dm_2 a(Context context2, if_ sessionInfo) {
    // Always the shared NoOpCallback instance, whatever the context and session info.
    return NoOpCallback.INSTANCE;
  }

  @Override
  public boolean a() {
    return false;
  }

  @Override
  public com.google.android.libraries.navigation.internal.add.dz_2 a(
      com.google.android.libraries.navigation.internal.pp.m_2 kernel,
      com.google.android.libraries.navigation.internal.adj.q_2 coordinateSystem,
      String partitionId,
      @Nullable Integer integer,
      boolean isGuideView,
      @Nullable com.google.android.libraries.navigation.internal.wm.d_2 requestManager,
      com.google.android.libraries.navigation.internal.add.bc_2 callback) {
    // The third argument comes from the kernel itself, as kernel.d().b() cast to the expected
    // type, and a value of another type throws ClassCastException here. The fourth argument is
    // fixed to null. Only callback.d() is passed on, not the callback itself.
    com.google.android.libraries.navigation.internal.pp.a_2 partition =
        com.google.android.libraries.navigation.internal.pp.a_2.a(kernel,
            coordinateSystem,
            (com.google.android.libraries.navigation.internal.qe.m_2) kernel.d().b(),
            null,
            partitionId,
            integer,
            isGuideView,
            requestManager,
            callback.d());
    return new com.google.android.libraries.navigation.internal.adi.an(partition);
  }

  @Override
  public com.google.android.libraries.navigation.internal.add.fe_2 a(
      @NonNull com.google.android.libraries.navigation.internal.add.bc_2 settings,
      @NonNull com.google.android.libraries.navigation.internal.add.aa_2 surface,
      @NonNull fc_2 clock,
      @NonNull com.google.android.libraries.navigation.internal.add.ff_2 callback,
      @NonNull com.google.android.libraries.navigation.internal.no.o_2 mapDelegate,
      @NonNull hd_2 startupTracker,
      @NonNull com.google.android.libraries.navigation.internal.aak.cc_2<com.google.android.libraries.navigation.internal.adc.p_2> camera,
      @Nullable com.google.android.libraries.navigation.internal.add.br_2 mapActivityCallback) {
    // A new DrivingSession on each call, given the environment so it can subscribe to and
    // unsubscribe from the event bus as it starts and stops.
    return new DrivingSession(settings, surface, clock, callback, mapDelegate, startupTracker, camera, mapActivityCallback, environment);
  }

  @Override
  public com.google.android.libraries.navigation.internal.add.ff_2 a(
      com.google.android.libraries.navigation.internal.pi.ab_2 position,
      com.google.android.libraries.navigation.internal.add.bc_2 settings,
      com.google.android.libraries.navigation.internal.adi.ak_2 mapService,
      com.google.android.libraries.navigation.internal.pk.f labelStyleSpecBitmapUtil,
      com.google.android.libraries.navigation.internal.add.aa_2 surface,
      d_2 eventParamsFactory,
      com.google.android.libraries.navigation.internal.qa.h mapCallback) {
    // settings.a is the Context whose display metrics size the camera, and callers reach the new
    // session only through the adapter.
    return new SessionAdapter(createSession(settings.a, surface, eventParamsFactory, mapCallback));
  }
}
