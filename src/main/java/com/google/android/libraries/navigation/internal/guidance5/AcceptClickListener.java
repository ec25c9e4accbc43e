/*
 * Dialog button handler that reports acceptance: any click, whatever the button index, calls the
 * owning fragment's onConsentResult with true.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.DialogInterface;

public final class AcceptClickListener implements DialogInterface.OnClickListener {
  private TermsDialogFragment owner;

  public AcceptClickListener(TermsDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    owner.onConsentResult(true);
  }
}
