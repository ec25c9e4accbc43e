/*
 * Handler for the negative button of the terms dialog; any click reports consent as false to the
 * owning fragment's onConsentResult.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.DialogInterface;

public final class DeclineClickListener implements DialogInterface.OnClickListener {

  private TermsDialogFragment owner;

  public DeclineClickListener(TermsDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    owner.onConsentResult(false);
  }
}
