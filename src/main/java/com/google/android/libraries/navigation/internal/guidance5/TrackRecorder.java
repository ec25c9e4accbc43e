/*
 * Lets a separate driver module control event recording in this app through broadcasts scoped to
 * the app's package. Once onAccepted registers the receiver, start and stop broadcasts switch the
 * request dispatcher's recording mode. A collect broadcast writes a snapshot to a temp file on the
 * scheduler and answers with its path or a failure broadcast. A handshake broadcast marks the
 * driver connected and sends a reply. Without a handshake within 30 seconds, the timeout calls
 * onDeclined, which unregisters the receiver and resets the state.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.android.libraries.navigation.internal.context.AppContext;
import com.google.android.libraries.navigation.internal.flogger.GoogleLogger;
import com.google.android.libraries.navigation.internal.recording.RecordingLimit;
import com.google.android.libraries.navigation.internal.recording.RecordingMode;
import com.google.android.libraries.navigation.internal.recording.RequestDispatcher;

import java.io.File;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts and stops event track recording in response to broadcasts from the driver module.
 *
 * <p>The receiver registration stays alive only while the driver module is connected; without a
 * handshake it is dropped after a timeout.
 */
public final class TrackRecorder implements TermsCallback {
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/xc/e");

  public final RequestDispatcher recorder;

  public final Context context;

  public final ScheduledExecutorService scheduler;

  private final String packageName;

  private final TempFileFactory dumpProvider;

  /**
   * Set by onAccepted and cleared by onDeclined; compareAndSet lets only one caller in each
   * direction do the setup or teardown work.
   */
  private final AtomicBoolean started = new AtomicBoolean(false);

  // Driver module status. Will be set through broadcasts received from the driver module.
  public volatile boolean driverConnected = false;

  /**
   * Pending 30-second timeout; it is null when none is scheduled, after it has fired, or after it
   * has been cancelled.
   */
  private volatile ScheduledFuture<?> dumpTimeoutTask = null;

  private final BroadcastReceiver eventReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context receivedContext, Intent intent) {
          String action = intent.getAction();
          switch (action) {
            case "com.google.android.libraries.navigation.EVENT_TRACK_START_RECORDING":
              // A missing extra defaults to 1, which recordingLimitFor maps to DEFAULT.
              RecordingLimit recordingLimit =
                  recordingLimitFor(
                      intent.getIntExtra(
                          "RECORDING_LIMIT_EXTRA", 1));

              recorder.setRecordingLimit(recordingLimit);
              recorder.setRecordingMode(RecordingMode.EXTERNAL_AND_INTERNAL_EVENTS);
              break;
            case "com.google.android.libraries.navigation.EVENT_TRACK_STOP_RECORDING":
              recorder.setRecordingMode(RecordingMode.NONE);
              break;
            case "com.google.android.libraries.navigation.EVENT_TRACK_COLLECT_DUMP":
              // Dump creation is moved off the broadcast receiver onto the scheduler.
              scheduler.execute(() -> sendDump());
              break;
            case "com.google.android.libraries.navigation.EVENT_TRACK_HANDSHAKE_DRIVER":
              // Once this is true, scheduleDumpTimeout does nothing, and a timeout that fires
              // leaves the receiver registered.
              driverConnected = true;
              context.sendBroadcast(
                  createIntent("com.google.android.libraries.navigation.EVENT_TRACK_HANDSHAKE_NAV"));
              break;
          }
        }
      };

  public TrackRecorder(
      Context context,
      RequestDispatcher recorder,
      TempFileFactory dumpProvider,
      ScheduledExecutorService scheduler) {
    this.recorder = recorder;
    this.dumpProvider = dumpProvider;
    this.scheduler = scheduler;
    this.context = AppContext.get(context);
    packageName = this.context.getPackageName();
  }

  @Override
  public final void onAccepted() {
    if (started.compareAndSet(false, true)) {
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.google.android.libraries.navigation.EVENT_TRACK_HANDSHAKE_DRIVER");
      filter.addAction("com.google.android.libraries.navigation.EVENT_TRACK_START_RECORDING");
      filter.addAction("com.google.android.libraries.navigation.EVENT_TRACK_STOP_RECORDING");
      filter.addAction("com.google.android.libraries.navigation.EVENT_TRACK_COLLECT_DUMP");
      try {
        // Registration and the timeout setup share the try; if either throws a RuntimeException,
        // the method returns without further action.
        ContextCompat.registerReceiver(this.context, eventReceiver, filter, 4);
        scheduleDumpTimeout();
      } catch (RuntimeException throwable) {
        return;
      }
    }
  }

  /**
   * Arms the handshake timeout only while started and not yet connected, cancelling an earlier
   * unfinished timeout first so at most one is pending.
   */
  private synchronized void scheduleDumpTimeout() {
    if (driverConnected) {
      return;
    }

    if (!started.get()) {
      return;
    }
    try {
      if (dumpTimeoutTask != null && !dumpTimeoutTask.isDone()) {
        dumpTimeoutTask.cancel(false);
      }
      dumpTimeoutTask = scheduler.schedule(this::onDumpTimeout, 30L, TimeUnit.SECONDS);
    } catch (RejectedExecutionException e) {
    }
  }

  final Intent createIntent(String action) {
    // setPackage limits delivery of every outgoing broadcast to this app's own package.
    return new Intent(action).setPackage(packageName);
  }

  @Override
  public final void onDeclined() {
    // Only a started recorder tears down; the finally block resets the connection flag and timeout
    // even if unregisterReceiver throws.
    if (started.compareAndSet(true, false)) {
      try {
        context.unregisterReceiver(eventReceiver);
      } catch (RuntimeException ignore) {
      } finally {
        driverConnected = false;
        ScheduledFuture<?> pendingTimeout = dumpTimeoutTask;
        if (pendingTimeout != null) {
          pendingTimeout.cancel(false);
        }
        dumpTimeoutTask = null;
      }
    }
  }

  final void sendDump() {
    // The dump provider writes the dispatcher's snapshot; a null file means it could not be
    // created, and a failure broadcast is sent instead.
    File dump = dumpProvider.createTempFile(recorder.snapshot());

    if (dump == null) {
      context.sendBroadcast(
          createIntent("com.google.android.libraries.navigation.EVENT_TRACK_DUMP_COLLECTED_FAILURE"));
      return;
    }

    Intent successIntent =
        createIntent("com.google.android.libraries.navigation.EVENT_TRACK_DUMP_COLLECTED");
    // The driver module reads the dump's absolute path from the filePath extra.
    successIntent.putExtra("filePath", dump.getAbsolutePath());
    context.sendBroadcast(successIntent);
  }

  /**
   * Synchronized with scheduleDumpTimeout; a handshake that arrived before the timer fired keeps
   * the receiver registered.
   */
  final synchronized void onDumpTimeout() {
    if (!driverConnected) {
      onDeclined();
    }

    dumpTimeoutTask = null;
  }

  /**
   * Maps the broadcast's limit extra: 2 gives SMALL, 3 gives HUGE, and any other value, including
   * the default 1, gives DEFAULT.
   */
  static RecordingLimit recordingLimitFor(int limitType) {
    switch (limitType) {
      case 2:
        return RecordingLimit.SMALL;
      case 3:
        return RecordingLimit.HUGE;
      default:
        return RecordingLimit.DEFAULT;
    }
  }
}
