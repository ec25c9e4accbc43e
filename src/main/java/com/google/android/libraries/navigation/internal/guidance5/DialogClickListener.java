/*
 * Dialog listener that calls exitApp on the TermsDialogFragment given at construction, whichever
 * button was pressed.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.DialogInterface;

public final class DialogClickListener
    implements DialogInterface.OnClickListener {

  private TermsDialogFragment owner;

  public DialogClickListener(TermsDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    owner.exitApp();
  }
}
