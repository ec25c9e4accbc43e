/*
 * Links camera moves to registered observers and to at most one pending cancelable command. The
 * controller registers itself with callback only while a command is pending or an observer exists,
 * and updateRegistration recomputes this after every change to either. Camera changes are posted
 * to the executor, which notifies observers and then finishes the pending command; onCancel
 * cancels it instead. cancelAndMove cancels any earlier command, stores and starts the new one,
 * then runs the mover. cancellationDepth rejects a move begun while a cancel is running.
 */
package com.google.android.libraries.navigation.internal.stroke;

import android.view.View;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aak.cn_2;
import com.google.android.libraries.navigation.internal.camera2.CameraMoveListener;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.camera2.TimeFormatter;
import com.google.android.libraries.navigation.internal.cameraevents.CameraListener;
import com.google.android.libraries.navigation.internal.cameraevents.Callback;
import com.google.android.libraries.navigation.internal.cameraevents.Cancelable;
import com.google.android.libraries.navigation.internal.cameraevents.LogUtils;
import com.google.android.libraries.navigation.internal.cameraposition.CameraPosition2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class CameraController implements CameraListener {
  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a(
          "com/google/android/libraries/navigation/internal/qg/n");
  public final View view;
  public final MapState camera;
  public final Callback callback;
  /**
   * Adapter wrapping this controller; it is the listener handed to each mover in cancelAndMove.
   */
  private final CameraMoveListener listener = new MapViewAdapter(this);

  // Registered camera listeners, or null when there are none.
  private Set<LogUtils> listeners;

  private final Executor executor;

  // The pending command, or null.
  private Cancelable pendingCancelable = null;

  // If >= 1, we are in the middle of cancelling a GmmCamera move.
  private int cancellationDepth;

  CameraController(View view, MapState camera, Callback callback, Executor executor) {
    this.view = view;
    this.camera = camera;
    this.callback = callback;
    this.executor = executor;
  }

  public final void addListener(LogUtils listener) {
    if (listeners == null) {
      listeners = new HashSet<>();
    }
    // Only a newly added observer triggers re-registration; adding one already in the set changes
    // nothing.
    if (listeners.add(listener)) {
      updateRegistration();
    }
  }

  public void removeListener(LogUtils listener) {
    if (listeners == null) {
      return;
    }
    listeners.remove(listener);
    // Resetting an empty set to null keeps "listeners != null" meaning at least one observer,
    // which updateRegistration depends on.
    if (listeners.isEmpty()) {
      listeners = null;
    }
    updateRegistration();
  }

  @Override
  public final void onCameraChanged(final CameraPosition2 position) {
    // Observers and the pending command's finish run on the executor, not on the thread that
    // delivered the change.
    executor.execute(
        () -> {
          notifyListeners(position);
        });
  }

  @Override
  public final void onCancel() {
    // takePending clears the field before cancel runs, so re-entrant code inside cancel never sees
    // the same command again.
    final Cancelable cp = takePending();
    if (cp != null) {
      cp.cancel();
    }
  }

  final void notifyListeners(CameraPosition2 position) {
    // Notify normal listeners
    if (listeners != null) {
      for (LogUtils listener : listeners) {
        listener.onCameraMoved();
      }
    }

    // Finish the pending command, if any.
    final Cancelable cp = takePending();
    if (cp != null) {
      cp.finish();
    }
  }

  private final void updateRegistration() {
    boolean havePending = pendingCancelable != null;
    boolean haveObservers = listeners != null;
    boolean active = havePending || haveObservers;
    // Passing null unregisters the controller once nothing is pending and no observer remains.
    CameraListener l = active ? this : null;
    callback.setListener(l);
  }

  /**
   * Reads and clears the pending command in one synchronized step, then re-registers, which may
   * unregister this controller.
   */
  private final synchronized Cancelable takePending() {
    Cancelable result = pendingCancelable;
    pendingCancelable = null;
    updateRegistration();
    return result;
  }

  private void setPendingCancelable(Cancelable cp) {
    // A new command must not be stored from inside cancelPending.
    cn_2.a(cancellationDepth == 0);
    // Cancel the previous command before storing the new one.
    cancelPending();
    pendingCancelable = cp;
    updateRegistration();
  }

  private final void cancelPending() {
    if (pendingCancelable != null) {
      // While the depth is above zero, the cancellationDepth == 0 conditions in cancelAndMove and
      // setPendingCancelable are false for any move started from cp.cancel().
      ++cancellationDepth;
      try {
        final Cancelable cp = takePending();
        if (cp != null) {
          cp.cancel();
        }
      } finally {
        // The finally block restores the depth even when cancel throws.
        --cancellationDepth;
      }
    }
  }

  public final void cancelAndMove(TimeFormatter mover, Cancelable cancelable) {
    av_2.b(
        cancellationDepth == 0,
        "GmmCamera moved during a cancellation");

    // The earlier command is cancelled before the new one is stored and started. The mover runs
    // last, so the camera change it causes finishes this command in notifyListeners.
    setPendingCancelable(cancelable);
    // A null cancelable is allowed: the previous command is still cancelled and the move runs with
    // nothing pending.
    if (cancelable != null) {
      cancelable.start();
    }
    mover.execute(listener);
  }
}
