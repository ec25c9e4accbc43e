/*
 * Manages the process-wide navigator lifecycle. The first requestNavigator starts a terms and
 * permission check, whose result comes back through TermsResultDispatcher and ReadyNotifier on the
 * background executor into completeInit. On success completeInit opens a session and builds the
 * navigator. Under the lock it then publishes the navigator and hands queued listeners and ready
 * callbacks to the callback executor. Listeners, pending callbacks, navigator, environment and the
 * requested flag are all guarded by the single lock object.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.environment.EnvironmentComponent;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.startup.StartupTimer;
import com.google.android.libraries.navigation.internal.futures.MainThreadExecutor;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Initialize and manage the Navigator. */
public final class NavigatorManager {
  /**
   * Built on the first getInstance call; the background executor has a single thread, so init work
   * queued by ReadyNotifier runs there one task at a time.
   */
  private static final Lazy<NavigatorManager> instanceHolder =
      Lazy.of(
          () ->
              new NavigatorManager(
                  RouteNavigatorImpl.NAVIGATOR_FACTORY,
                  WaypointSession.FACTORY,
                  MainThreadExecutor.INSTANCE,
                  Executors.newSingleThreadExecutor()));

  private final NavigatorFactory navigatorFactory;
  private final SessionFactory sessionFactory;
  private final Executor callbackExecutor;
  private final Executor backgroundExecutor;
  private final Object lock = new Object();
  private final ArrayList<NavigationApi.NavigatorListener> listeners = new ArrayList<>();
  /**
   * Callbacks added before a navigator exists; they survive a failed init and are drained only
   * once a navigator is built.
   */
  private final ArrayList<ReadyCallback> pendingCallbacks = new ArrayList<>();
  private Navigator navigator;
  private EnvironmentComponent environment;
  /**
   * Set on every requestNavigator call and never reset, so it stays true even when init failed.
   */
  private boolean requested = false;

  private NavigatorManager(
      NavigatorFactory navigatorFactory,
      SessionFactory sessionFactory,
      Executor callbackExecutor,
      Executor backgroundExecutor) {
    this.navigatorFactory = Preconditions.checkNotNull(navigatorFactory);
    this.sessionFactory = Preconditions.checkNotNull(sessionFactory);
    this.callbackExecutor = Preconditions.checkNotNull(callbackExecutor);
    this.backgroundExecutor = Preconditions.checkNotNull(backgroundExecutor);
  }

  public static NavigatorManager getInstance() {
    return instanceHolder.get();
  }

  public final boolean isRequested() {
    synchronized (lock) {
      return requested;
    }
  }

  /** True if the navigator has been initialized and is ready. */
  public final boolean isReady() {
    synchronized (lock) {
      return navigator != null;
    }
  }

  public final void requestNavigator(
      EnvironmentComponent environment,
      TermsChecker termsChecker,
      NavigationApi.NavigatorListener listener,
      TermsAndConditionsCheckOption option) {
    TermsResultDispatcher callback;
    synchronized (lock) {
      requested = true;
      // Already initialized: reply through the callback executor and do not queue the listener.
      if (navigator != null) {
        callbackExecutor.execute(new ListenerNotifier(listener, navigator));
        return;
      }

      listeners.add(listener);
      // Only the first queued listener starts a check; later callers wait for the same result.
      // Because completeInit clears the list, a request after a failed init sees size 1 again and
      // starts a new check.
      if (listeners.size() == 1) {  // start checks only on first call request
        callback = new TermsResultDispatcher(this, environment);
        termsChecker.checkTerms(callback, option);
      }
    }
  }

  /** Remove a ready callback before it runs. */
  public final void removeCallback(ReadyCallback callback) {
    synchronized (lock) {
      pendingCallbacks.remove(callback);
    }
  }

  /**
   * Error code 0 means proceed; any other code leaves nav null, so listeners get onError with that
   * code.
   */
  private final void completeInit(EnvironmentComponent environment, @NavigationApi.ErrorCode int errorCode) {
    Navigator nav = null;
    if (errorCode == 0) {
      // Slow setup runs outside the lock; if the factory throws, nothing below is published.
      Session2 session = sessionFactory.open(environment.sessionConfig(), backgroundExecutor);
      session.initialize(null);
      StartupTimer.mark();
      nav = navigatorFactory.createNavigator(environment, session);
    }

    synchronized (lock) {
      navigator = nav;
      this.environment = environment;
      if (nav != null) {
        // The copy is taken and the original cleared under the lock, so a callback added later
        // finds the navigator set and runs through addCallback instead.
        ArrayList<ReadyCallback> callbackCopy = new ArrayList(pendingCallbacks);
        pendingCallbacks.clear();
        // Posted before the listener notifier below, so ready callbacks are queued ahead of
        // listener delivery.
        callbackExecutor.execute(new PendingCallbacksNotifier(callbackCopy, nav, environment));
      }

      ArrayList<NavigationApi.NavigatorListener> listenerCopy = new ArrayList(listeners);
      listeners.clear();
      callbackExecutor.execute(new ErrorNotifier(listenerCopy, nav, errorCode));
    }
  }

  public final void addCallback(ReadyCallback callback) {
    Navigator nav;
    EnvironmentComponent environment;
    synchronized (lock) {
      nav = navigator;
      environment = this.environment;
      if (nav == null) {
        pendingCallbacks.add(callback);
        return;
      }
    }
    // Runs outside the lock, using the values read inside it.
    callbackExecutor.execute(new ReadyCallbackRunner(callback, nav, environment));
  }

  static Executor getBackgroundExecutor(NavigatorManager manager) {
    return manager.backgroundExecutor;
  }

  /**
   * Entry point for ReadyNotifier, which calls it on the background executor.
   */
  static void notifyReady(NavigatorManager manager, EnvironmentComponent environment, int errorCode) {
    manager.completeInit(environment, errorCode);
  }
}
