/*
 * Collects process-lifecycle and crash telemetry and sends it through a StatsDelegate built in the
 * constructor. onApplicationStartup registers this object as a listener, then queues a
 * monitoring-initialized event and a crash-loop-monitor event on the executor. The first created
 * activity queues a first-launch event, and resume and pause keep track of the current activity. A
 * native crash builds a fatal report, adds loop info when loop monitoring is on, and sends it with
 * a blocking wait. The same thread then sends the pending lifecycle events itself, using the
 * shared counters and flags so that no event is sent twice.
 */
package com.google.android.libraries.performance.primes.metrics.crash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.abn.ab_2;
import com.google.android.libraries.navigation.internal.abn.ax_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.activity.ActivityLifecycle;
import com.google.android.libraries.navigation.internal.activity.ActivityListener;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityUtil;
import com.google.android.libraries.navigation.internal.device.DeviceInfoProvider;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleListener;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleRegistrar;
import com.google.android.libraries.navigation.internal.pages.PageList;
import com.google.android.libraries.navigation.internal.process.ProcessNames;
import com.google.android.libraries.navigation.internal.providers.FutureHandler;
import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.sampling.Sampler;
import com.google.android.libraries.navigation.internal.sampling.SamplerFactory;
import com.google.android.libraries.navigation.internal.session.SessionInfo;
import com.google.android.libraries.navigation.internal.stats.MetricsRequest;
import com.google.android.libraries.navigation.internal.stats.MetricsRequestBuilder;
import com.google.android.libraries.navigation.internal.stats.StatsDelegate;
import com.google.android.libraries.navigation.internal.stats.StatsFactory;
import com.google.android.libraries.navigation.internal.stats.StatsListener;
import com.google.android.libraries.navigation.internal.threads.ThreadAssertions;
import com.google.android.libraries.navigation.internal.tracing2.ExtensionProto.Extension;
import com.google.android.libraries.navigation.internal.tracing2.ExtraProtos;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.ClientEvent;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.CrashReport;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.CrashReport.CrashType;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.CrashReport.LoopInfo;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.CrashReport.LoopInfo.LoopState;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.ProcessState;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.ProcessState.ProcessEvent;
import config.EmptyMessage;
import config.RoutingConfig;
import config.ServingConfig;
import config.Task2;

import java.io.File;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** A crash monitor that automates crash data collection for an application. */
final class CrashMonitor extends CrashListener
    implements
        ActivityListener, LifecycleListener, StatsListener {
  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a(
          "com/google/android/libraries/performance/primes/metrics/crash/t");
  private final Context context;
  private final StatsDelegate metricsSender;
  private final Executor executor;
  private final CrashReporter crashReporter;

  /**
   * Written by the resume and pause callbacks and read on whichever thread handles a crash, so it
   * is volatile; null means no activity is currently resumed.
   */
  @Nullable private volatile SpanName currentActivity;
  /**
   * Each of these three counters is raised once per queued lifecycle event and lowered by
   * whichever side claims the event first: the executor task or flushPendingEvents on the crash
   * path.
   */
  private final AtomicInteger pendingMonitorInits = new AtomicInteger();
  private final AtomicInteger pendingActivityLaunches = new AtomicInteger();
  private final AtomicInteger pendingCustomLaunches = new AtomicInteger();
  private final AtomicBoolean firstActivitySeen = new AtomicBoolean(false);
  /**
   * Set by the first successful getAndSet(true), so the crash-loop-monitor event is sent at most
   * once, by either scheduleCrashLoopMonitor or flushPendingEvents.
   */
  private final AtomicBoolean loopMonitorStarted = new AtomicBoolean(false);
  private final com.google.android.libraries.navigation.internal.aig.a_2<CrashConfig> configProvider;
  private final as_2<
          com.google.android.libraries.navigation.internal.ajg.a_2<CrashListenerRegistry>>
      nativeListenerProvider;
  private final LifecycleRegistrar activityLifecycleRegistrar;
  private final ActivityLifecycle appLifecycleRegistrar;
  private final SamplerFactory sampler;
  private final DeviceInfoProvider deviceInfoProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<RoutingConfig> timeoutsProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<ServingConfig>
      crashLoopConfigProvider;

  /** Creates a new {@link CrashMonitor} for an application. */
  CrashMonitor(
      StatsFactory clientFactory,
      Context context,
      Executor executor,
      com.google.android.libraries.navigation.internal.aig.a_2<CrashConfig> configProvider,
      as_2<com.google.android.libraries.navigation.internal.ajg.a_2<CrashListenerRegistry>>
          nativeListenerProvider,
      LifecycleRegistrar activityListenerRegistrar,
      ActivityLifecycle appLifecycleRegistrar,
      SamplerFactory sampler,
      com.google.android.libraries.navigation.internal.aig.a_2<Set<Object>>
          customRangeFactoryProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<RoutingConfig> timeoutsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<EmptyMessage> EmptyMessageProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<ServingConfig>
          crashLoopConfigProvider,
      CrashReporterFactory crashReporterFactory,
      DeviceInfoProvider deviceInfoProvider) {
    this.configProvider = configProvider;
    this.nativeListenerProvider = nativeListenerProvider;
    this.activityLifecycleRegistrar = activityListenerRegistrar;
    this.appLifecycleRegistrar = appLifecycleRegistrar;
    this.sampler = sampler;
    this.deviceInfoProvider = deviceInfoProvider;
    // Built once from the factory and shared by every send; getSessionInfo is also read from it
    // when a crash report is sent.
    metricsSender = clientFactory.create(ab_2.INSTANCE, configProvider, null);
    this.context = context;
    this.executor = executor;
    this.timeoutsProvider = timeoutsProvider;
    this.crashLoopConfigProvider = crashLoopConfigProvider;

    // The reporter gets providers rather than values, so the crash directory and process name are
    // looked up only when the reporter asks for them.
    crashReporter =
        crashReporterFactory.createReporter(
            new CrashDirectoryProvider(context), new ProcessNameProvider(context));
  }

  /**
   * Turns the config's whole-number percentage into a fraction; for example, 25 becomes 0.25.
   */
  private bb_2<Void> sampleAndSendEvent(ProcessEvent event, CrashConfig config) {
    float samplingRate = ((float) config.getSamplePercentage()) / 100f;
    return sendEvent(event, config, samplingRate);
  }

  /**
   * Takes an explicit rate so that the crash-loop-monitor event can use the served config ratio
   * instead of the crash config percentage.
   */
  private bb_2<Void> sendEvent(
      ProcessEvent event, CrashConfig config, float samplingRate) {
    // If the config is disabled, or the sampler does not sample, this returns ax_2.a and nothing
    // is sent.
    if (!config.isEnabled()) {
      return (bb_2<Void>) ax_2.a;
    }

    Sampler sampler =
        this.sampler.createSampler(samplingRate);
    if (!sampler.shouldSample()) {
      return (bb_2<Void>) ax_2.a;
    }

    StatsDelegate metricsSender = this.metricsSender;
    MetricsRequestBuilder requestBuilder = MetricsRequest.newBuilder();
    ClientEvent.Builder clientEvent = ClientEvent.newBuilder();

    // Records the inverse of the sampling rate, truncated to an int; a rate of 0.25 gives 4, and a
    // rate of 0.3 gives 3.
    int schemaVersion = (int) (1 / samplingRate);
    clientEvent.setProcessState(
        ProcessState.newBuilder()
            .setRestartCount(event.getNumber())
            .setSchemaVersion(schemaVersion)
            .m());
    requestBuilder.setMetric(clientEvent.m());
    return metricsSender.send(requestBuilder.build());
  }

  /**
   * Raises the counter before queueing, so a crash that happens before the task runs can still see
   * the event as pending and send it from flushPendingEvents.
   */
  private bb_2<Void> sendLimitedEvent(
      ProcessEvent event, AtomicInteger pendingCounter) {
    pendingCounter.getAndIncrement();
    return com.google.android.libraries.navigation.internal.abn.ap_2.a(
        (com.google.android.libraries.navigation.internal.abn.p_2<Void>)
            () -> {
              // Skips the event if it was already flushed synchronously.
              if (pendingCounter.getAndDecrement() <= 0) {
                // A value of zero or less means flushPendingEvents has already claimed this event.
                return ax_2.a;
              }
              CrashConfig config = configProvider.a();
              return sampleAndSendEvent(event, config);
            },
        executor);
  }

  /**
   * Runs on the thread that reports the crash and blocks there until the send completes or times
   * out.
   */
  private void processCrashReport(CrashReport crash) {

    // Relaxes StrictMode for the thread and the VM so that the blocking wait below does not trip
    // policy checks.
    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
    StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    CrashConfig config = configProvider.a();

    if (!config.isEnabled()) {
      return;
    }

    SessionInfo sessionInfo = metricsSender.getSessionInfo();
    com.google.android.libraries.navigation.internal.ajg.a_2<Extension> extensionProvider =
        config.getExtensionProvider();
    // Stays null unless the provider exists, returns without throwing, and returns something other
    // than the default Extension; an empty extension is never attached.
    Extension extension = null;
    if (extensionProvider != null) {
      try {
        extension = extensionProvider.a();
      } catch (RuntimeException e) {
        // A failing extension provider leaves the extension unset.
      }
      if (Extension.getDefaultInstance().equals(extension)) {
        extension = null;
      }
    }

    // Stays false when loop monitoring is off, so in that case the report carries no loop info and
    // no loop breaking is attempted.
    boolean loopDetected = false;
    if (isCrashLoopMonitorEnabled()) {
      LoopInfo loop = crashReporter.getLoopInfo();
      // Rebuilds the report from a builder seeded with the original crash, so that the loop info
      // can be added.
      CrashReport.Builder crashWithLoop =
          (CrashReport.Builder) ((ap_2.b_2) crash.a(ap_2.g_2.e, null)).a(crash);
      crashWithLoop.setLoop(loop);
      crash = crashWithLoop.m();
      // If forNumber finds no matching state it returns null, which is treated as
      // LOOP_STATE_UNSPECIFIED; only LOOP_DETECTED sets the flag.
      LoopState loopState = LoopState.forNumber(loop.getIterations());
      loopDetected = (loopState == null ? LoopState.LOOP_STATE_UNSPECIFIED : loopState) == LoopState.LOOP_DETECTED;
    }

    try {
      // Chooses the main-thread or background timeout from RoutingConfig according to the thread
      // that is reporting the crash.
      long waitTimeMillis =
          ThreadAssertions.isMainThread(Thread.currentThread())
              ? timeoutsProvider.a().mainThreadTimeoutMillis
              : timeoutsProvider.a().backgroundTimeoutMillis;
      metricsSender
          .send(
              MetricsRequest.newBuilder()
                  .setMetric(ClientEvent.newBuilder().setCrash(crash).m())
                  .setExtension(extension)
                  .setSessionInfo(sessionInfo)
                  .setMetadata(config.getMetadata())
                  .build())
          .get(waitTimeMillis, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      // Restores the interrupt flag that get() cleared, so callers further up can still see it.
      Thread.currentThread().interrupt();
    } catch (Throwable t) {
      // Sending the crash event is best effort.
    }

    // Pending events are flushed after the crash event has been sent.
    flushPendingEvents(config);

    // Best effort attempt to break the crash loop.
    if (loopDetected && config.getCrashLoopTask().c()) {
      try {
        // Only runs when a loop was detected and config.getCrashLoopTask().c() holds; the breaker
        // is given the loop's maximum iterations before the configured Task2 runs.
        new DefaultCrashLoopBreaker()
            .withIterations(crash.getLoop().getMaxIterations())
            .breakLoop();
        ((Task2) config.getCrashLoopTask().a()).run();
      } catch (Throwable t) {
        // Ignored; breaking the loop is best effort.
      }
    }
  }

  /**
   * Each loop lowers its counter once more on the final failing check, so a counter of 1 sends one
   * event and ends at -1. The queued task for that event then sees a value of zero or less and
   * skips it. The crash-loop event shares loopMonitorStarted with scheduleCrashLoopMonitor.
   */
  private void flushPendingEvents(CrashConfig config) {
    // Pending events are sent directly on the calling thread rather than through the executor.
    while (pendingMonitorInits.getAndDecrement() > 0) {
      FutureHandler.handle(
          sampleAndSendEvent(ProcessEvent.PRIMES_CRASH_MONITORING_INITIALIZED, config));
    }
    if (isCrashLoopMonitorEnabled() && !loopMonitorStarted.getAndSet(true)) {
      FutureHandler.handle(
          sendEvent(
              ProcessEvent.PRIMES_CRASH_LOOP_MONITOR_INITIALIZED,
              config,
              crashLoopConfigProvider.a().ratio));
    }
    while (pendingActivityLaunches.getAndDecrement() > 0) {
      FutureHandler.handle(
          sampleAndSendEvent(ProcessEvent.PRIMES_FIRST_ACTIVITY_LAUNCHED, config));
    }
    while (pendingCustomLaunches.getAndDecrement() > 0) {
      FutureHandler.handle(
          sampleAndSendEvent(ProcessEvent.PRIMES_CUSTOM_LAUNCHED, config));
    }
  }

  /**
   * Each report is marked fatal. When no activity is resumed, the name is null and the process
   * name is left unset.
   */
  private CrashReport.Builder createCrashReportBuilder() {
    CrashReport.Builder builder = CrashReport.newBuilder().setFatal(true);

    String name = SpanName.toName(currentActivity);
    if (name != null) {
      builder.setProcessName(name);
    }

    // If the device info provider throws a RuntimeException, the report is still sent, just
    // without extras.
    try {
      builder.setExtras(
          ExtraProtos.Wrapper.newBuilder()
              .setDeviceInfo(deviceInfoProvider.getDeviceInfo(context))
              .m());
    } catch (RuntimeException e) {
      // Device info is optional.
    }
    return builder;
  }

  /**
   * The enabled check and the flag claim run inside the executor task, so config is read when the
   * task runs rather than when it is scheduled.
   */
  private void scheduleCrashLoopMonitor() {
    FutureHandler.handle(
        com.google.android.libraries.navigation.internal.abn.ap_2.a(
            (com.google.android.libraries.navigation.internal.abn.p_2<Void>)
                () -> {
                  if (isCrashLoopMonitorEnabled() && !loopMonitorStarted.getAndSet(true)) {
                    CrashConfig config = configProvider.a();
                    return sendEvent(
                        ProcessEvent.PRIMES_CRASH_LOOP_MONITOR_INITIALIZED,
                        config,
                        crashLoopConfigProvider.a().ratio);
                  }
                  return ax_2.a;
                },
            executor));
  }

  private boolean isCrashLoopMonitorEnabled() {
    // Both configs are read again on every call, so a change to either provider takes effect on
    // the next check; either one can turn loop monitoring on.
    return crashLoopConfigProvider.a().enabled || configProvider.a().isLoopMonitoringEnabled();
  }

  @Override
  public void onActivityCreated(Activity activity, @Nullable Bundle bundle) {
    // Only the first activity created over the life of this monitor queues the first-launch event.
    if (!firstActivitySeen.getAndSet(true)) {
      FutureHandler.handle(
          sendLimitedEvent(ProcessEvent.PRIMES_FIRST_ACTIVITY_LAUNCHED, pendingActivityLaunches));
    }
  }

  @Override
  void onNativeCrash(@Nullable PageList pages) {
    // The report's count is set to NATIVE_CRASH's enum number; when pages is null, memory info is
    // left unset.
    CrashReport.Builder report =
        createCrashReportBuilder().setCount(CrashType.NATIVE_CRASH.getNumber());
    if (pages != null) {
      report.setMemoryInfo(pages);
    }
    processCrashReport(report.m());
  }

  @Override
  public void onAppToBackground(Activity activity) {
    // Each move to the background queues a crash-loop state update.
    reportCrashLoop();
  }

  @Override
  public void onApplicationStartup() {
    // The native crash registry is only joined when nativeListenerProvider.c() holds; otherwise
    // onNativeCrash is only called by other means.
    if (nativeListenerProvider.c()) {
      nativeListenerProvider.a().a().register(this);
    }
    activityLifecycleRegistrar.register(this);
    appLifecycleRegistrar.register(this);
    // The event is queued after registration, so activity and lifecycle callbacks are already
    // wired when it runs.
    FutureHandler.handle(
        sendLimitedEvent(ProcessEvent.PRIMES_CRASH_MONITORING_INITIALIZED, pendingMonitorInits));
    scheduleCrashLoopMonitor();
  }

  @Override
  public void onActivityPaused(Activity activity) {
    currentActivity = null;
  }

  @Override
  void reportCrashLoop() {
    FutureHandler.handle(
        com.google.android.libraries.navigation.internal.abn.ap_2.a(
            (com.google.android.libraries.navigation.internal.abn.p_2<Void>)
                () -> {
                  // Checked when the task runs, so the crash reporter's loop state is untouched
                  // while loop monitoring is off.
                  if (isCrashLoopMonitorEnabled()) {
                    crashReporter.updateCrashLoopState();
                  }
                  return ax_2.a;
                },
            executor));
  }

  @Override public void onActivityResumed(Activity activity) {
    // Only the activity's class is recorded, which becomes the process name on any crash report
    // built while it stays resumed.
    currentActivity = SpanName.create(null, activity.getClass());
  }

  @Override
  public void onTrimMemory(int level) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  @Override
  public void onAppToForeground(Activity activity) {}

  private static final class CrashDirectoryProvider implements cc_2<as_2<File>> {
    private final Context context;

    CrashDirectoryProvider(Context context) {
      this.context = context;
    }

    private as_2<File> crashDirectory() {
      // On a restricted context, no directory is given and aak.a_2.a is returned; otherwise the
      // directory is primes/crash under the app's files directory.
      if (ConnectivityUtil.isRestricted(context)) {
        return (as_2<File>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
      }
      return as_2.c(new File(context.getFilesDir(), "primes/crash"));
    }

    @Override
    public as_2<File> a() {
      return crashDirectory();
    }
  }

  private static final class ProcessNameProvider implements cc_2<as_2<String>> {
    private final Context context;

    ProcessNameProvider(Context context) {
      this.context = context;
    }

    /**
     * Reads the process name again each time a() is called, and wraps the result with as_2.b.
     */
    private as_2<String> processName() {
      return as_2.b(ProcessNames.getProcessName(context));
    }

    @Override public as_2<String> a() {
      return processName();
    }
  }
}
