/*
 * Receives results from the remote side and forwards each one, together with its status, to a
 * single ResponseHandler through ResultDispatcher.dispatch. Callbacks that carry a value pass it
 * as the result. Callbacks with only a status pass null, and onDuration boxes its long. No
 * callback keeps state or does other work, so every method is a direct pass-through to the same
 * handler.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.api.Status2;
import com.google.android.libraries.navigation.internal.calls.ResultDispatcher;
import com.google.android.libraries.navigation.internal.remote.PickUpTipsHandler;
import com.google.android.libraries.navigation.internal.tasks.ResponseHandler;

final class ResultForwarder extends PickUpTipsHandler {
  /**
   * Shared by every callback, so one handler receives whichever result arrives.
   */
  private final ResponseHandler handler;

  ResultForwarder(ResponseHandler responseHandler) {
    handler = responseHandler;
  }

  @Override
  public final void onConfiguration(Status2 status, ConfigurationBundle configurationBundle) {
    ResultDispatcher.dispatch(status, configurationBundle, handler);
  }

  @Override
  public final void onConfigurations(Status2 status, ConfigurationBundle configurationBundle) {
    // Handled exactly like onConfiguration: the bundle is forwarded as the result.
    ResultDispatcher.dispatch(status, configurationBundle, handler);
  }

  @Override
  public final void onCreate(Status2 status) {
    // This callback carries no value, so only the status reaches the handler.
    ResultDispatcher.dispatch(status, null, handler);
  }

  @Override
  public final void onDestroy(Status2 status) {
    ResultDispatcher.dispatch(status, null, handler);
  }

  @Override
  public final void onDuration(Status2 status, long value) {
    // The long is boxed because dispatch takes an object result.
    ResultDispatcher.dispatch(status, Long.valueOf(value), handler);
  }

  @Override
  public final void onFinish(Status2 status) {
    ResultDispatcher.dispatch(status, null, handler);
  }

  @Override
  public final void onPart(Status2 status, DeviceCapability deviceCapability) {
    ResultDispatcher.dispatch(status, deviceCapability, handler);
  }

  @Override
  public final void onPause(Status2 status) {
    ResultDispatcher.dispatch(status, null, handler);
  }

  @Override
  public final void onPayload(Status2 status, Payload payload) {
    ResultDispatcher.dispatch(status, payload, handler);
  }

  /**
   * The ToastManager is forwarded unchanged as the result.
   */
  @Override
  public final void onRecord(Status2 status, ToastManager toastManager) {
    ResultDispatcher.dispatch(status, toastManager, handler);
  }

  @Override
  public final void onReset(Status2 status) {
    ResultDispatcher.dispatch(status, null, handler);
  }

  @Override
  public final void onResume(Status2 status) {
    ResultDispatcher.dispatch(status, null, handler);
  }

  @Override
  public final void onRestart(Status2 status) {
    ResultDispatcher.dispatch(status, null, handler);
  }

  @Override
  public final void onStart(Status2 status) {
    ResultDispatcher.dispatch(status, null, handler);
  }

  @Override
  public final void onStatus(Status2 status, FlagOverrides flagOverrides) {
    // The FlagOverrides object is passed on as the result.
    ResultDispatcher.dispatch(status, flagOverrides, handler);
  }

  @Override
  public final void onStop(Status2 status) {
    ResultDispatcher.dispatch(status, null, handler);
  }
}
