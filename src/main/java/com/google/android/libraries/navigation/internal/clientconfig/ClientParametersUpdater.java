package com.google.android.libraries.navigation.internal.clientconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.didiglobal.driver.core.support.util.hook.ReceiverHook;
import com.google.android.libraries.navigation.internal.aak.ap_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.abn.ab_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.messages3.ch_2;
import com.google.android.libraries.navigation.internal.messages6.cw_2;
import com.google.android.libraries.navigation.internal.messages6.r_2;
import com.google.android.libraries.navigation.internal.messages6.s_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.hf.c_2;
import com.google.android.libraries.navigation.internal.clientconfig.k_2;
import com.google.android.libraries.navigation.internal.clientconfig.v_2;
import com.google.android.libraries.navigation.internal.network.p_2;
import com.google.android.libraries.navigation.internal.startup2.n_2;
import com.google.android.libraries.navigation.internal.concurrent.z_2;
import com.google.android.libraries.navigation.internal.metrics2.l_2;
import com.google.android.libraries.navigation.internal.metrics.t_2;
import com.google.android.libraries.navigation.internal.metrics.x_2;
import com.google.android.libraries.navigation.internal.observable.h;
import com.google.android.libraries.navigation.internal.observable.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides periodic refetching of client configuration parameters to keep the current parameters
 * up-to-date.
 */
public class ClientParametersUpdater {

  public static final g_2 LOG = g_2.a(
      "com/google/android/libraries/navigation/internal/ib/bk");

  private final List<Lifecycle> listeners;

  private final k_2 settings;
  private final bf_2 scheduler;

  /**
   * A clock used to determine the current time.
   */
  private final com.google.android.libraries.navigation.internal.ob.a_2 clock;

  private final a_2<com.google.android.libraries.navigation.internal.lv.a_2> statsProvider;
  private final a_2<n_2> flagsProvider;
  private final Object lock = new Object();

  private final Map<p_2, Integer> updateCounts = new HashMap<>();

  private UpdateCallback callback = null;

  /**
   * The account to use.
   */
  private c_2 params = c_2.a;

  private final v_2 config;
  /**
   * The locale to use for updates. It is replaced when the device locale changes (and a new update
   * is scheduled to use it).
   */
  private Locale locale = null;
  /**
   * A reference to the most recently scheduled or running task, used to update params or cancel the
   * next scheduled call.
   */
  private UpdateTask currentTask = null;
  /**
   * The last time an update was performed (that is, when a response was received).
   */
  private long lastUpdateTime = 0;
  /**
   * This is used to record a monotonically increasing number assigned to each response to
   * a request as they are received. Paired with lastAppliedResponse it is used to ensure
   * updates are only applied based on the most recent response received.
   */
  private int responseCount = 0;

  /**
   * The server timestamp of the current parameters, or 0 if none is known.
   */
  private long serverTime = 0;

  /**
   * Whether updates are currently paused.
   */
  private boolean paused = false;
  /**
   * Whether start has been called.
   */
  public final AtomicBoolean started = new AtomicBoolean(false);

  /**
   * The current delay in milliseconds to wait before retrying after an error.
   */
  private int retryDelayMs = RETRY_INITIAL_DELAY_MS;

  private final Object responseLock = new Object();
  /**
   * This is used to ensure that if we have concurrent responses to requests we only apply updates
   * from the most recent response.
   */
  private int lastAppliedResponse = 0;

  /**
   * The maximum refresh interval.
   */
  private static final long MAX_REFRESH_INTERVAL_MS = TimeUnit.HOURS.toMillis(6);

  /**
   * The minimum refresh interval and delay following an update to avoid updating too often.
   */
  private static final long MIN_REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);

  /**
   * Time to wait before the first retry attempt following an error (in milliseconds).
   */
  private static final int RETRY_INITIAL_DELAY_MS = 10000;

  /**
   * Maximum time between retry attempts (in milliseconds).
   */
  private static final int RETRY_MAX_INTERVAL_MS = 1800000;

  /**
   * The multiplier to use for each successive retry attempt (starting from RETRY_INITIAL_DELAY_MS).
   */
  private static final float RETRY_MULTIPLIER = 1.1f;
  /**
   * The current state of the updater.
   */
  private UpdaterState state = UpdaterState.STOPPED;
  private ClientParametersUpdater(
      k_2 settings,
      Context appContext,
      bf_2 scheduler,
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      a_2<com.google.android.libraries.navigation.internal.lv.a_2> statsProvider,
      a_2<n_2> flagsProvider,
      v_2 config,
      List<Lifecycle> listeners) {
    this.listeners = listeners;
    this.settings = settings;
    this.scheduler = scheduler;
    this.clock = clock;
    this.statsProvider = statsProvider;
    this.flagsProvider = flagsProvider;
    this.config = config;
  }

  ClientParametersUpdater(
      k_2 settings,
      Context appContext,
      bf_2 scheduler,
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      a_2<com.google.android.libraries.navigation.internal.lv.a_2> statsProvider,
      a_2<n_2> flagsProvider,
      v_2 config,
      a_2<com.google.android.libraries.navigation.internal.et.c_2> directionsFeatureDataProvider,
      a_2<h<com.google.android.libraries.navigation.internal.aes.a_2>> serverResetEventProvider) {
    this(settings, appContext, scheduler, clock, statsProvider, flagsProvider, config,
        new ArrayList<>());
    this.started.set(false);
    listeners.add(new AccountListener(directionsFeatureDataProvider));
    listeners.add(new LocaleListener(appContext));
    listeners.add(new ServerResetListener(serverResetEventProvider));
  }

  /**
   * Clamps the delay on an update (where the clock starts at lastUpdateTime) to have at least 0
   * delay, and to not exceed refreshIntervalMs.
   */
  private final long clampDelay(long lastUpdateTime,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    // A last update time of 0 or less means no earlier response is known, so the first update runs
    // at once.
    if (lastUpdateTime <= 0) {
      // Special case: do not clamp at all, and leave at 0.
      return 0;
    }

    long refreshIntervalMs = getRefreshInterval();
    // Delay is whatever remains of the interval since the last response. With a 60 min interval, a
    // response 45 min ago gives 15 min, and one 70 min ago gives -10 min, which becomes 0. A last
    // update time later than now gives more than the interval, which is cut back to 60 min.
    long delayMs = refreshIntervalMs - (clock.b() - lastUpdateTime);

    // Clamp at refresh interval so that we honor changes to it.
    return Math.min(refreshIntervalMs, Math.max(0, delayMs));
  }

  /**
   * Gets the client parameter refresh interval, always within the range [MIN_REFRESH_INTERVAL_MS,
   * MAX_REFRESH_INTERVAL_MS].
   */
  private final long getRefreshInterval() {
    // The configured value is in minutes. A value of 0 becomes 1 minute, and 600 becomes 6 hours.
    long configuredIntervalMs =
        TimeUnit.MINUTES.toMillis(config.f().M);
    return Math.max(MIN_REFRESH_INTERVAL_MS, Math.min(MAX_REFRESH_INTERVAL_MS, configuredIntervalMs));
  }

  @Override
  protected void finalize() {
    for (Lifecycle listener : listeners) {
      listener.stop();
    }
  }

  /**
   * Forces an immediate update.
   */
  public final void forceUpdate() {
    synchronized (lock) {
      // The state is checked under lock, so a call racing start() either sees STARTED or is
      // recorded as pending and handled by start().
      if (!UpdaterState.STARTED.equals(state)) {
        // Not started yet; remember the request so that start() updates immediately.
        state = UpdaterState.PENDING_IMMEDIATE_UPDATE_ON_START;
        return;
      }
    }

    scheduleUpdate(
        0, "forced update from " + Thread.currentThread().getName() + " thread");
  }

  /**
   * Records metrics comparing the two capability lists of the first platform entry in the response.
   */
  private final void applyServerFlags(final s_2 response) {
    // Only PLATFORM entries count. A type number that cw_2.b_2.a does not map is treated as
    // UNKNOWN_TYPE and skipped.
    for (cw_2 stop : response.c) {
      cw_2.b_2 stopType = cw_2.b_2.a(stop.i);
      if (stopType == null) {
        stopType = cw_2.b_2.UNKNOWN_TYPE;
      }
      if (stopType != cw_2.b_2.PLATFORM) {
        continue;
      }

      ch_2 prefs = stop.cp;
      // Absent messages fall back to the ch_2.a and ch_2.b_2.a instances, so nothing null is
      // dereferenced here.
      ch_2.b_2 primary = (prefs == null ? ch_2.a : prefs).h;
      List<Integer> primaryList =
          (primary == null ? ch_2.b_2.a : primary).b;
      ch_2.b_2 secondary = (prefs == null ? ch_2.a : prefs).i;
      List<Integer> secondaryList =
          (secondary == null ? ch_2.b_2.a : secondary).b;
      // Each primary value is counted under P if the secondary list holds it and under N if not.
      // Values only in the secondary list go under O. A value in both lists is counted once, by
      // the primary loop. Duplicates within a list are counted each time they appear.
      if (!primaryList.isEmpty() || !secondaryList.isEmpty()) {
        // Record mismatches between the two lists.
        for (int val : primaryList) {
          ((l_2)
              statsProvider.a().a(
                  secondaryList.contains(val)
                      ? x_2.P
                      : x_2.N))
              .b(val);
        }
        for (int val : secondaryList) {
          if (!primaryList.contains(val)) {
            ((l_2)
                    statsProvider.a().a(
                        x_2.O))
                .b(val);
          }
        }
      }

      // Only the first platform entry is processed.
      break;
    }
  }

  /**
   * Schedule an update of client parameters.
   */
  private void scheduleUpdate(long delay, String reason) {
    synchronized (lock) {
      // While paused nothing new is scheduled and any pending task is cancelled.
      if (paused) {
        if (currentTask != null) {
          currentTask.cancel();
        }
        // Record the current time so that we do not immediately update when unpaused.
        lastUpdateTime = clock.b();
        return;
      }
      long now = clock.b();
      // We need to schedule a new update unless the current one (if present) is:
      // - for the same account, AND
      // - for the same locale, AND
      // - an immediate update.
      if (currentTask != null) {
        // An immediate task for these params and this locale already covers the request, so
        // repeated immediate requests collapse into one. A delayed task is always replaced, which
        // lets a later call move the next update earlier or later.
        if (ap_2.a(currentTask.account, params) &&
            currentTask.locale.equals(locale) &&
            currentTask.immediate) {
          return;
        }
        currentTask.cancel();
      }
      // Only a zero delay marks the task immediate. The task keeps params and locale as they are
      // now, so a later change needs a new task.
      currentTask = new UpdateTask(params, locale, reason, delay == 0);
      z_2.a(scheduler.a(currentTask, delay, TimeUnit.MILLISECONDS), scheduler);
      if (delay == 0) {
        // This must match the reason string passed by ServerResetListener exactly, or the metric
        // stops being recorded.
        if ("server reset signal".equals(reason)) {
          this.statsProvider.a().a(x_2.q, 1L);
        }
      }
    }
  }

  private void handleResponse(
      UpdateTask task, r_2 request, s_2 response, p_2 error) {
    g_2.b.a("%s", response == null
        ? "Got null response for update task"
        : "Handling response for update task");
    int currentResponse;
    UpdateCallback callback;

    synchronized (lock) {
      // Make sure this call came from the most recent task.
      if (task.cancelled) {
        // Task was cancelled, probably multiple calls were in-flight and this one was replaced.
        return;
      }
      // A task that was not cancelled is expected to still be currentTask, because scheduleUpdate
      // cancels any task it replaces.
      av_2.a(task == currentTask);
      currentTask = null;

      if (response == null) {
        // After a failure the next attempt first waits out any remaining refresh interval. The
        // retry delays apply only once that is used up.
        long delay = clampDelay(lastUpdateTime, clock);
        if (delay <= 0) {
          // These two statuses retry after the initial delay; other errors back off.
          if (ap_2.a(error, p_2.b) || ap_2.a(error, p_2.j)) {
            delay = RETRY_INITIAL_DELAY_MS;
          } else {
            // Backoff grows by 1.1 per failure: 10000, 11000, 12100, 13310 ms and so on, capped at
            // 1800000 ms. It returns to 10000 after a success.
            delay = retryDelayMs;
            retryDelayMs = Math.min(
                RETRY_MAX_INTERVAL_MS, (int) (retryDelayMs * RETRY_MULTIPLIER));
          }
        }
        scheduleUpdate(delay, "retry");
        return;
      }

      long now = clock.b();

      // If we already updated, then record the time since the last update (in minutes).
      long ageInMillis = now - lastUpdateTime;
      // For example, 90 s since the last response gives 1 minute, and 30 s truncates to 0 and is
      // raised to 1. With no earlier response the value recorded is 0.
      long ageMinutes =
          TimeUnit.MINUTES.convert(ageInMillis, TimeUnit.MILLISECONDS);
      if (lastUpdateTime != 0) {
        ageMinutes = Math.max(1, ageMinutes);  // Round up to at least one minute.
      } else {
        ageMinutes = 0;
      }
      statsProvider.a().a(
          x_2.a, ageMinutes, 1L);
      this.lastUpdateTime = now;

      // serverTime is replaced only when bit value 4 is set in response.b. Otherwise the earlier
      // value stays.
      if ((response.b & 4) != 0) {
        this.serverTime = response.e;
      }

      // The next refresh is scheduled before the callback runs, so a slow or failing callback
      // cannot stop the refresh cycle.
      scheduleUpdate(getRefreshInterval(), "refresh");

      // Reset retry delay after a success.
      this.retryDelayMs = RETRY_INITIAL_DELAY_MS;

      applyServerFlags(response);

      // The sequence number is taken under lock, so it follows the order in which responses were
      // handled here.
      currentResponse = ++responseCount;
      callback = this.callback;
    }

    // We synchronize to ensure that later responses are not overwritten in the case that multiple
    // event handler threads are processing responses concurrently.
    synchronized (responseLock) {
      // A response numbered earlier but arriving here later is dropped, so the callback never gets
      // older parameters after newer ones. The callback runs holding only responseLock, not lock.
      if (currentResponse <= lastAppliedResponse) {
        return;
      }
      lastAppliedResponse = currentResponse;
      av_2.b(task.locale != null);
      // onCacheMiss is always false on this path.
      callback.onResult(
          response,
          false, task.account, task.locale);
    }
  }

  /**
   * Increments the counter metric recorded on locale changes.
   */
  final void flushStats() {
    ((com.google.android.libraries.navigation.internal.lu.m_2)
        statsProvider.a().a(t_2.a))
        .a();
  }


  /**
   * Listener for start and stop lifecycle callbacks.
   */
  interface Lifecycle {
    /**
     * Starts the listener.
     */
    void start();

    /**
     * Stops the listener.
     */
    void stop();
  }

  /**
   * Listener for locale changes.
   */
  class LocaleListener implements Lifecycle {

    LocaleListener(Context context) {
      this.context = context;
      this.receiver = null;
    }

    private BroadcastReceiver receiver;
    private final Context context;

    @Override
    public final synchronized void start() {
      // Each start registers a new receiver. stop unregisters it and clears the field, so a second
      // stop does nothing.
      receiver = new LocaleReceiver(this);
      ReceiverHook.registerReceiver(
          context, receiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"));
    }

    @Override
    public final synchronized void stop() {
      if (receiver != null) {
        context.unregisterReceiver(receiver);
        receiver = null;
      }
    }

    /**
     * Handles a change to a new locale.
     */
    void onLocaleChanged(Locale newLocale) {
      synchronized (lock) {
        // Only language and country are compared, so a change limited to other parts of the locale
        // triggers no update.
        if (locale.getLanguage().equals(newLocale.getLanguage())
            && locale.getCountry().equals(newLocale.getCountry())) {
          return;
        }

        // locale is replaced before scheduleUpdate so that the new task is built with it.
        locale = newLocale;
        flushStats();

        scheduleUpdate(0, "locale change");
      }
    }
  }

  /**
   * Listener for notification of server client parameter reset signals.
   */
  private class ServerResetListener implements Lifecycle,
      m_2<com.google.android.libraries.navigation.internal.aes.a_2> {

    ServerResetListener(
        a_2<h<com.google.android.libraries.navigation.internal.aes.a_2>> provider) {
      this.provider = provider;
    }

    private final a_2<h<com.google.android.libraries.navigation.internal.aes.a_2>> provider;
    private long observedCount = 0;
    private long resetCount = 0;

    @Override
    public final void start() {
      // The subscription is made only through the callback tied to ON_STARTUP_FULLY_COMPLETE, not
      // directly in start().
      flagsProvider.a().a(() -> {
        provider.a().a(this, ab_2.INSTANCE);
      },
          ab_2.INSTANCE,
          n_2.e_2.ON_STARTUP_FULLY_COMPLETE);
    }

    @Override
    public final void stop() {
      provider.a().a(this);
    }

    @Override
    public void a(h<com.google.android.libraries.navigation.internal.aes.a_2> arg) {
      synchronized (lock) {
        ++observedCount;
        com.google.android.libraries.navigation.internal.aes.a_2 timingRecord = arg.d();
        if (timingRecord == null) {
          return;
        }

        // Refetch client parameters if the current client parameter state is older than the
        // signal.
        long timestampMicros = timingRecord.c;
        // serverTime is 0 when unknown, so any positive signal timestamp counts as newer. A signal
        // timestamp of 0 is never newer, records no metric and triggers no update.
        boolean paramsOutdated = serverTime < timestampMicros;

        // Only record whether params are outdated when the signal carries a timestamp.
        if (timestampMicros != 0) {
          statsProvider.a().a(
              x_2.p, paramsOutdated);
        }

        // Only refetch when the reset signal is newer than we've seen.
        if (!paramsOutdated) {
          return;
        }

        ++resetCount;
        scheduleUpdate(0, "server reset signal");
      }
    }
  }

  public interface UpdateCallback {
    void onResult(
        s_2 response,
        boolean onCacheMiss,
        c_2 account,
        Locale locale);
  }

  /**
   * The state of the updater.
   */
  private enum UpdaterState {
    /**
      * We do not have a start call yet, and immediate update on start has not been requested yet.
     */
    STOPPED,
    /**
      * The updater is stopped, but request an immediate update when it is started.
     */
    PENDING_IMMEDIATE_UPDATE_ON_START,
    /**
      * The updater is started.
     */
    STARTED
  }

  /**
   * Starts periodic refreshing of client configuration parameters.
   */
  public void start(UpdateCallback callback,
      c_2 account,
      Locale locale,
      long lastServerUpdateTime) {
    long elapsedTime;
    synchronized (lock) {
      // Only the first call takes effect. Later calls log and return without touching callback,
      // params or locale.
      if (started.getAndSet(true)) {
        com.google.android.libraries.navigation.internal.jm.m_2.b(
            "ClientParametersUpdater start() already called.");
        return;
      }
      this.callback = callback;


      // Set current parameters and time before starting.
      this.params = account;
      this.locale = locale;
      this.lastUpdateTime = lastServerUpdateTime;
      this.serverTime = config.U();

      // A forceUpdate made before start makes the first update immediate. Otherwise the wait is
      // the rest of the refresh interval counted from lastServerUpdateTime.
      elapsedTime = UpdaterState.PENDING_IMMEDIATE_UPDATE_ON_START.equals(state)
          ? 0L
          : clampDelay(lastServerUpdateTime, clock);
      scheduleUpdate(elapsedTime, "initial refresh");
      // The state is set inside lock after the initial task is scheduled, so forceUpdate cannot
      // see STARTED before that task exists.
      state = UpdaterState.STARTED;
      // Listeners start last, so their first events are compared against the params and locale set
      // above.
      for (Lifecycle listener : listeners) {
        listener.start();
      }
    }
  }

  /**
   * Listener for notification of account change.
   */
  class AccountListener implements Lifecycle,
      m_2<c_2> {

    private final a_2<com.google.android.libraries.navigation.internal.et.c_2> provider;

    AccountListener(a_2<com.google.android.libraries.navigation.internal.et.c_2> provider) {
      this.provider = provider;
    }

    @Override
    public final void start() {
      provider.a().c().a(this, ab_2.INSTANCE);
    }

    @Override
    public final void stop() {
      provider.a().c().a(this);
    }

    @Override
    public void a(h<c_2> arg) {
      c_2 account = arg.d();
      synchronized (lock) {
        // An unchanged account causes no update.
        if (ap_2.a(params, account)) {
          return;
        }

        params = account;
        params.b();

        // Schedule an immediate update for this account.
        scheduleUpdate(0, "account change");
      }
    }
  }

  class UpdateTask implements Runnable {

    UpdateTask(c_2 account, Locale locale, String reason, boolean immediate) {
      this.account = account;
      this.locale = locale;
      this.reason = reason;
      this.immediate = immediate;
    }

    /**
     * Volatile because cancel runs under lock while run reads the flag without it.
     */
    public volatile boolean cancelled = false;
    /**
     * The account to retrieve configuration for.
     */
    public final c_2 account;
    /**
     * The locale to retrieve configuration for.
     */
    public final Locale locale;
    /**
     * The reason for this update.
     */
    public final String reason;
    /**
     * Whether this update was scheduled without delay.
     */
    public final boolean immediate;

    /**
     * The current outgoing RPC call, used to cancel the call if this task is cancelled. Set only
     * after run is called.
     */
    private volatile com.google.android.libraries.navigation.internal.il.c_2 primaryCall;
    private volatile com.google.android.libraries.navigation.internal.il.c_2 secondaryCall;

    final void cancel() {
      // The flag is set before the calls are cancelled, so a response reported during cancellation
      // is dropped by handleResponse.
      this.cancelled = true;
      if (primaryCall != null) {
        primaryCall.a();
      }
      if (secondaryCall != null) {
        secondaryCall.a();
      }
    }

    @Override
    public void run() {
      // A task cancelled before it runs starts no calls. One cancelled later has its calls
      // cancelled and its response ignored.
      if (cancelled) {
        // The task was cancelled before it ran, so we should do nothing.
        return;
      }
      com.google.android.libraries.navigation.internal.il.f<r_2, s_2> listener =
          new com.google.android.libraries.navigation.internal.il.f<r_2, s_2>() {
            @Override
            public void a(com.google.android.libraries.navigation.internal.il.k_2<r_2> request,
                p_2 error) {
              // Failures are counted per error value, and the map is guarded by itself because
              // callbacks may arrive on several threads. The first occurrence is stored as 0 and
              // then raised to 1.
              synchronized (updateCounts) {
                if (!updateCounts.containsKey(error)) {
                  updateCounts.put(error, 0);
                }
                updateCounts.put(error, updateCounts.get(error) + 1);
              }

              Throwable cause = error.q;
              handleResponse(UpdateTask.this, request.a, null, error);
            }

            @Override
            public void a(com.google.android.libraries.navigation.internal.il.k_2<r_2> request,
                s_2 response) {
              handleResponse(UpdateTask.this, request.a, response, null);
            }
          };

      // Only the primary call reports to listener. The secondary call gets no listener, so its
      // result never reaches handleResponse.
      primaryCall = settings.a(account, locale, listener);
      if (config.f().S) {
        secondaryCall = settings.b(account, locale, null);
      }

    }
  }

}
