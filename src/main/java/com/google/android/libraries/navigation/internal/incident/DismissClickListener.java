/*
 * Supplies a dialog button listener whose click handler has no side effects of its own.
 */
package com.google.android.libraries.navigation.internal.incident;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Do nothing. Dismisses the dialog.
  }
}
