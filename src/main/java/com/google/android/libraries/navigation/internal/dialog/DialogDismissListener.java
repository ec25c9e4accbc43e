package com.google.android.libraries.navigation.internal.dialog;

import android.content.DialogInterface;

import com.google.android.libraries.navigation.internal.bindings.ViewController2;

/** Listener that releases the dialog's view controller when the dialog is dismissed. */
final class DialogDismissListener implements DialogInterface.OnDismissListener {
  private final ViewController2 controller;

  DialogDismissListener(ViewController2 controller) {
    this.controller = controller;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Called once for each dismiss, so the controller is released exactly when its dialog goes
    // away.
    controller.release();
  }
}
